/*
 * A view instance that supplies its own local ISaveStateHandle; the return type allows no null.
 */
package com.gallarex.core.itf

interface ISavedViewInstance : IViewInstance {
    fun getMyLocalSaveStateHandle() : ISaveStateHandle
}
