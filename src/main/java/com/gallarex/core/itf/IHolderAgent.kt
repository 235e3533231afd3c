/*
 * Returns the held agent view of type V, which is bounded to IViewInstance.
 */
package com.gallarex.core.itf

interface IHolderAgent<V : IViewInstance> {

    fun getHalderAgent(): V
}
