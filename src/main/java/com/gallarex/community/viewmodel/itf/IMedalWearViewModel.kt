package com.gallarex.community.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenroren.commonlib.bean.MedalLevelInfo
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.itf.IHolderSavedStateHandler

/**
 * The medal level chosen to wear, kept in this holder's saved state; each choice (also null, for
 * none) reaches the observers.
 */
interface IMedalWearViewModel : IHolderSavedStateHandler {

    companion object {
        const val CHOOSE_WEAR_MEDAL_KEY = "CHOOSE_WEAR_MEDAL_KEY"
    }

    var chooseWearMedalInfo: MedalLevelInfo?
        get() = ExtensionCoreMethod.getSaveStateValue(CHOOSE_WEAR_MEDAL_KEY, this)
        set(value) {
            ExtensionCoreMethod.saveStateChange(CHOOSE_WEAR_MEDAL_KEY, this, value)
        }

    fun observerWearMedalInfo(lifecycleOwner: LifecycleOwner, observer: Observer<MedalLevelInfo?>) {
        ExtensionCoreMethod.liveSaveStateObserver(CHOOSE_WEAR_MEDAL_KEY, lifecycleOwner, this, observer)
    }
}
