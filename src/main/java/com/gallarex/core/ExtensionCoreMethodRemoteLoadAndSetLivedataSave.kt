/*
 * Saves each incoming value unchanged under key through saveStateChange; islocal, fixed at
 * construction, chooses the holder's local SavedStateHandle over the holder itself.
 */
package com.gallarex.core

import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler

/**
 * 保存数据：islocal 为 true 时存到 holder 的本地 SavedStateHandle，否则存到 holder 本身
 */
class ExtensionCoreMethodRemoteLoadAndSetLivedataSave(
    private val islocal: Boolean,
    private val key: String,
    private val holder: IHolderAnySaveStateHandler
) : (Any?) -> Unit {
    override fun invoke(value: Any?)
    {
        if (islocal) {
            saveStateChange(key,holder.localSavedStateHandle,value)
        } else {
            // Requires holder to implement IHolderSavedStateHandler, otherwise ClassCastException.
            saveStateChange(key,holder as IHolderSavedStateHandler,value)
        }
    }
}
