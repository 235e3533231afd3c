/*
 * Holds an ISaveStateHandle property whose setter is marked deprecated, while the getter is not.
 */
package com.gallarex.core.itf

interface IHolderSavedStateHandler {

    @set:Deprecated("过期")
    var holderSavedStateHandle: ISaveStateHandle

}
