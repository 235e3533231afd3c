/*
 * Keeps one target NotifycationBean in the local saved-state handle under a private key. The
 * targetNotifycationBean property reads and writes that entry, and observerTargetNotifycationBean
 * lets a lifecycle owner watch it.
 */
package com.gallarex.community.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gallarex.community.bean.NotifycationBean
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.itf.IAgent
import com.gallarex.core.itf.IHolderLocaSavedStateHandler

interface INotifyDataSetChangedViewModel:IAgent, IHolderLocaSavedStateHandler {
    companion object {
        private const val NOTIFYCATION_POSTION_KEY_L = "NOTIFYCATION_POSTION_KEY_L"
    }

    @JvmDefault
    fun observerTargetNotifycationBean(lifecycleOwner: LifecycleOwner,observer: Observer<NotifycationBean?>) {
        ExtensionCoreMethod.liveSaveStateObserver(NOTIFYCATION_POSTION_KEY_L, lifecycleOwner, localSavedStateHandle, observer)
    }

    /**
     * Shares its key with observerTargetNotifycationBean. Because the key is private to the
     * companion, other code can reach this entry only through these two members.
     */
    var targetNotifycationBean: NotifycationBean?
        get() = ExtensionCoreMethod.getSaveStateValue(NOTIFYCATION_POSTION_KEY_L, localSavedStateHandle)
        set(value) {
            ExtensionCoreMethod.saveStateChange(NOTIFYCATION_POSTION_KEY_L, localSavedStateHandle, value)
        }

}
