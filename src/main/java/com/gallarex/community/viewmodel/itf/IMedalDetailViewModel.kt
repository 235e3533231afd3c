package com.gallarex.community.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenroren.commonlib.bean.MedalLevelInfo
import com.fenroren.commonlib.bean.MyWearMedalInfo
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.itf.IHolderSavedStateHandler

/**
 * A medal's detail: the medal id and level id the page was opened with (its arguments), every level
 * of the medal and the level shown, all kept in this holder's saved state.
 */
interface IMedalDetailViewModel : IHolderSavedStateHandler {

    companion object {
        const val MADEL_ID_KEY = "MADEL_ID_KEY"

        const val MEDAL_LEVEL_ID_KEY = "MEDAL_LEVEL_ID_KEY"

        const val MADEL_LEVEL_INFO_KEY = "MADEL_LEVEL_INFO_KEY"

        const val MEDAL_ALL_LEVEL_INFO_KEY = "MEDAL_ALL_LEVEL_INFO_KEY"
    }

    /** Loads every level of the medal. */
    fun loaderUserMedalDetailInfo(medal: Int)

    /** The level asked for; -1 when none was given. */
    var medalLevelId: Int
        get() = ExtensionCoreMethod.getSaveStateValue(MEDAL_LEVEL_ID_KEY, this) ?: -1
        set(value) {
            ExtensionCoreMethod.saveStateChange(MEDAL_LEVEL_ID_KEY, this, value)
        }

    var medalAllLevelInfo: MyWearMedalInfo?
        get() = ExtensionCoreMethod.getSaveStateValue(MEDAL_ALL_LEVEL_INFO_KEY, this)
        set(value) {
            ExtensionCoreMethod.saveStateChange(MEDAL_ALL_LEVEL_INFO_KEY, this, value)
        }

    /** The level shown (at first the one the page was opened with, if any). */
    var medalInfo: MedalLevelInfo?
        get() = ExtensionCoreMethod.getSaveStateValue(MADEL_LEVEL_INFO_KEY, this)
        set(value) {
            ExtensionCoreMethod.saveStateChange(MADEL_LEVEL_INFO_KEY, this, value)
        }

    fun observerMedalId(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        ExtensionCoreMethod.liveSaveStateObserver(MADEL_ID_KEY, lifecycleOwner, this, observer)
    }

    fun observerMedalDetailInfo(lifecycleOwner: LifecycleOwner, observer: Observer<MyWearMedalInfo>) {
        ExtensionCoreMethod.liveSaveStateObserver(MEDAL_ALL_LEVEL_INFO_KEY, lifecycleOwner, this, observer)
    }

    fun observerUserMedalInfo(lifecycleOwner: LifecycleOwner, observer: Observer<MedalLevelInfo?>) {
        ExtensionCoreMethod.liveSaveStateObserver(MADEL_LEVEL_INFO_KEY, lifecycleOwner, this, observer)
    }
}
