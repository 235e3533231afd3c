/*
 * Maps each incoming value, null included, with convertMethod once per call, then saves the
 * converted result under key to the local handle or to the holder, as islocal selects.
 */
package com.gallarex.core

import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler

/**
 * 先用 convertMethod 转换，再保存转换后的结果
 */
class ExtensionCoreMethodRemoteLoadAndSetLivedataByConvertSave<T,G>(
    private val islocal: Boolean,
    private val key: String,
    private val holder: IHolderAnySaveStateHandler,
    private val convertMethod: (T?) -> G?
) : (T?) -> Unit {
    override fun invoke(value: T?)
    {
        if (islocal) {
            saveStateChange(key,holder.localSavedStateHandle,convertMethod.invoke(value))
        } else {
            // This cast throws ClassCastException unless holder also implements
            // IHolderSavedStateHandler.
            saveStateChange(key,holder as IHolderSavedStateHandler,convertMethod.invoke(value))
        }
    }
}
