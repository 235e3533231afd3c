/*
 * Holds the post-list state shared by post view models as default interface members. An
 * empty-state tip, a refresh value and head information are kept in localSavedStateHandle under
 * string keys through ExtensionCoreMethod. Each observer method binds a LifecycleOwner-scoped
 * Observer to the same key as its property.
 */
package com.gallarex.community.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.itf.IAgent
import com.gallarex.core.itf.IHolderLocaSavedStateHandler
import com.gallarex.core.itf.IHolderSavedStateHandler
import java.io.Serializable

/**
 * Inherits both holder interfaces, so implementers supply localSavedStateHandle and also the plain
 * holder that IPostsDetailViewModel reaches by casting.
 */
interface IPostsEngineViewModel : IPostsOperateViewModel, IAgent, IHolderLocaSavedStateHandler,
    IHolderSavedStateHandler {

    companion object{
        /**
         * 空信息
         */
        private const val EMPTY_TIP_KEY_L = "EMPTY_TIP_KEY"

        const val HEADINFO_HOT_TOPICE_INFO_KEY = "HEADINFO_HOT_TOPICE_INFO_KEY"
        const val HEADINFO_ANY_LISTEN_TITLE_KEY = "HEADINFO_ANY_LISTEN_TITLE_KEY"
        const val HEADINFO_ANY_LISTEN_INFO_KEY = "HEADINFO_ANY_LISTEN_KEY"

        /**
         * 头部信息
         */
        private const val HEAD_INFO_KEY_L = "HEAD_INFO_KEY_L"

        /**
         * Private, so the refresh value can be reached only through refresh and observerRefresh.
         */
        private const val REFRESH_KEY = "IPostsEngineViewModel_REFRESH"
    }
    /**
     * 改变页码
     */
    fun changeCommentPage(page: Int)

    /**
     * The getter falls back to an empty string when nothing is stored, so callers need no null
     * check.
     */
    var emptyTip: String
        get() = (ExtensionCoreMethod.getSaveStateValue<String>(EMPTY_TIP_KEY_L, localSavedStateHandle)) ?: ""
        set(tip) {
            ExtensionCoreMethod.saveStateChange(EMPTY_TIP_KEY_L, localSavedStateHandle, tip)
        }

    /**
     * Reads -1 when nothing is stored; observerRefresh sees only values that were actually stored,
     * not this default.
     */
    var refresh: Int
        get() = (ExtensionCoreMethod.getSaveStateValue<Int>(REFRESH_KEY, localSavedStateHandle)) ?: -1
        set(value) {
            ExtensionCoreMethod.saveStateChange(REFRESH_KEY, localSavedStateHandle, value)
        }

    fun observerEmptyTip(lifecycleOwner: LifecycleOwner,
                          observer: Observer<String>) {
        return ExtensionCoreMethod.liveSaveStateObserver(EMPTY_TIP_KEY_L, lifecycleOwner, localSavedStateHandle, observer)
    }

    /**
     * Delivers head info as a map of Serializable values kept under the private HEAD_INFO_KEY_L.
     */
    fun observerHeadInfo(lifecycleOwner: LifecycleOwner,
                            observer: Observer<Map<String, Serializable>>) {
        return ExtensionCoreMethod.liveSaveStateObserver(HEAD_INFO_KEY_L, lifecycleOwner, localSavedStateHandle, observer)
    }

    fun observerRefresh(lifecycleOwner: LifecycleOwner,
                        observer: Observer<Int>) {
        return ExtensionCoreMethod.liveSaveStateObserver(REFRESH_KEY, lifecycleOwner, localSavedStateHandle, observer)
    }

}
