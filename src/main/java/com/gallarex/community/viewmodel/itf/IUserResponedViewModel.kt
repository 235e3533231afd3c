/*
 * Exposes one saved-state slot, keyed by USER_DETAILE_KEY_L, that holds the user detail.
 * observerThisUserInfo watches that slot through a lifecycle owner, and userInfo reads or writes
 * it directly; both reach it through the local saved-state handle.
 */
package com.gallarex.community.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.gallarex.community.bean.responed.UserDetailResponed
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.itf.ISaveStateHandle
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler

interface IUserResponedViewModel : IHolderAnySaveStateHandler {

    companion object {
        const val USER_DETAILE_KEY_L: String = "USER_DETAILE_KEY_L"
    }

    /**
     * The key argument is ignored, so every key resolves to the single no-argument local handle.
     */
    fun getLocalSavedStateHandle(key: String): ISaveStateHandle {
        return getLocalSavedStateHandle()
    }

    /**
     * This also ignores its key and returns the holder's handle instead of the local one.
     */
    fun getRemoteavedStateHandle(key: String): ISaveStateHandle {
        return holderSavedStateHandle
    }


    fun observerThisUserInfo(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<UserDetailResponed>
    ) {
        with(ExtensionCoreMethod) {
            USER_DETAILE_KEY_L.liveSaveStateObserver(
                lifecycleOwner, getLocalSavedStateHandle(USER_DETAILE_KEY_L), observer
            )
        }

    }

    /**
     * This reads and writes the same slot that observerThisUserInfo watches.
     */
    var userInfo: UserDetailResponed?
        get() = with(ExtensionCoreMethod) {
            USER_DETAILE_KEY_L.getSaveStateValue(getLocalSavedStateHandle(USER_DETAILE_KEY_L))
        }
        set(value) {
            with(ExtensionCoreMethod) {
                USER_DETAILE_KEY_L.saveStateChange(getLocalSavedStateHandle(USER_DETAILE_KEY_L), value)
            }
        }


}
