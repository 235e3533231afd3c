/*
 * Subscribes observers to saved-state keys, bound to a lifecycle owner, by handing each call to
 * liveSaveStateObserver. Global lookups pass this object itself as the state handle, while local
 * lookups and the screen-change watch pass localSavedStateHandle.
 */
package com.gallarex.core.itf.holder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gallarex.core.itf.IHolderLocaSavedStateHandler
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.liveSaveStateObserver

/**
 * 当前对象持有：全局 + 局部 最新状态存储对象
 * 支持：添加保存 + LiveData订阅获取
 */
interface IHolderAnySaveStateHandler : IHolderSavedStateHandler, IHolderLocaSavedStateHandler {
    @JvmDefault
    fun <T> observerByKey(
        key: String,
        lifecycleOwner: LifecycleOwner,
        observer: Observer<T>
    ) {
        liveSaveStateObserver(key, lifecycleOwner, this, observer)
    }

    @JvmDefault
    fun <T> observerLocalByKey(
        key: String,
        lifecycleOwner: LifecycleOwner,
        observer: Observer<T>
    ) {
        liveSaveStateObserver(key, lifecycleOwner, localSavedStateHandle, observer)
    }

    /**
     * 监听屏幕变化
     */
    @JvmDefault
    fun observerScreenChange(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        // The screen-change key is always read from the local handle and delivers Int values.
        liveSaveStateObserver<Int>(SCREEN_CHANGE_KEY_L, lifecycleOwner, localSavedStateHandle,observer)
    }

    companion object {
        const val SCREEN_CHANGE_KEY_L: String = "SCREEN_CHANGE_KEY_L"
        const val SCREEN_P: Int = 1
        const val SCREEN_L: Int = 2
    }
}
