/*
 * Runs each loaded value, possibly null, through convertMethod, then hands the result under key to
 * saveStateChange, aimed at either the holder's local SavedStateHandle or the holder itself.
 */
package com.gallarex.core

import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler

/**
 * 先用 convertMethod 转换，再保存转换后的结果
 */
class ExtensionCoreMethodRemoteLoadAndSetLivedataByConvertErrorSave<T,G>(
    private val islocal: Boolean,
    private val key: String,
    private val holder: IHolderAnySaveStateHandler,
    private val convertMethod: (T?)-> G?
) : (T?) -> Unit {
    override fun invoke(value: T?)
    {
        if (islocal) {
            saveStateChange(key,holder.localSavedStateHandle,convertMethod.invoke(value))
        } else {
            // Here the holder must also implement IHolderSavedStateHandler, or this cast throws
            // ClassCastException.
            saveStateChange(key,holder as IHolderSavedStateHandler,convertMethod.invoke(value))
        }
    }
}
