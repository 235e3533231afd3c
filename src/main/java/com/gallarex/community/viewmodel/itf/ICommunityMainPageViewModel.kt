/*
 * Adds a parent page index to the square view model, stored in localSavedStateHandle under
 * PARENT_PAGE_INDEX_KEY_L. The property writes the index with saveStateChange, and
 * observerParentPageIndex delivers its changes to an observer tied to a lifecycle owner.
 */
package com.gallarex.community.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.gallarex.core.ExtensionCoreMethod

/**
 *  description : 首页二级
 */
interface ICommunityMainPageViewModel : ICommunitySquareViewModel {

    var parentPageIndex: Int
        get() {
            // Falls back to 0 when no index has been saved yet.
            return ExtensionCoreMethod.getSaveStateValue(PARENT_PAGE_INDEX_KEY_L, localSavedStateHandle)
                ?: 0
        }
        set(value) {
            ExtensionCoreMethod.saveStateChange(PARENT_PAGE_INDEX_KEY_L, localSavedStateHandle, value)
        }

    fun observerParentPageIndex(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        ExtensionCoreMethod.liveSaveStateObserver(
            PARENT_PAGE_INDEX_KEY_L,
            lifecycleOwner,
            localSavedStateHandle,
            observer
        )
    }

    companion object {
        const val PARENT_PAGE_INDEX_KEY_L = "PARENT_PAGE_INDEX_KEY_L"
    }
}
