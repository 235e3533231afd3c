/*
 * Each of the three keys has a getter, a setter and an observer. All of them go through
 * ExtensionCoreMethod against this holder's saved state, so a value set here reaches any observer
 * of the same key and survives with that state. The implementer supplies only the saved-state
 * handle from IHolderSavedStateHandler. Every default method is built on it.
 */
package com.gallarex.community.viewmodel.itf;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenroren.commonlib.bean.MedalLevelInfo;
import com.fenroren.commonlib.bean.MedalUserSimpleInfo;
import com.gallarex.core.ExtensionCoreMethod;
import com.gallarex.core.itf.IHolderSavedStateHandler;

import java.util.List;

/**
 * The user's recent achievements, the one selected in the pager and the user's medal count with the
 * worn medal, all kept in this holder's saved state.
 */
public interface IMedalAchieveViewModel extends IHolderSavedStateHandler {

    /**
     * The key strings are what the saved state is stored under. Changing one drops values saved
     * under the old string, and two equal keys would share one value.
     */
    String ACHIVEVES_CHANGE_KEY = "ACHIVEVES_CHANGE_KEY";

    String ACHIEVE_POSTION_KEY = "ACHIEVE_POSTION_KEY";

    String CURRENT_MEDAL_INFO_KEY = "CURRENT_MEDAL_INFO_KEY";

    /** Null when the user has no achievements. */
    default List<MedalLevelInfo> getAchievesInfos() {
        // The stored value is returned as the declared list type with no check. Storing another
        // type under this key would fail only where the list is read.
        return ExtensionCoreMethod.getSaveStateValue(ACHIVEVES_CHANGE_KEY, this);
    }

    default void setAchievesInfos(List<MedalLevelInfo> infos) {
        ExtensionCoreMethod.saveStateChange(ACHIVEVES_CHANGE_KEY, this, infos);
    }

    /**
     * The observer is tied to lifecycleOwner, so it stops receiving values when that owner is
     * destroyed.
     */
    default void observserAchievesInfos(LifecycleOwner lifecycleOwner, Observer<List<MedalLevelInfo>> observer) {
        ExtensionCoreMethod.liveSaveStateObserver(ACHIVEVES_CHANGE_KEY, lifecycleOwner, this, observer);
    }

    /** The pager position selected; null before the pager is built. */
    default Integer getAchievePostion() {
        return ExtensionCoreMethod.getSaveStateValue(ACHIEVE_POSTION_KEY, this);
    }

    default void setAchievePostion(Integer postion) {
        ExtensionCoreMethod.saveStateChange(ACHIEVE_POSTION_KEY, this, postion);
    }

    default void observserAchievePostion(LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        ExtensionCoreMethod.liveSaveStateObserver(ACHIEVE_POSTION_KEY, lifecycleOwner, this, observer);
    }

    /**
     * The user's medal count and worn medal. This is null until something has been set.
     */
    default MedalUserSimpleInfo getCurrentMedalLevelInfo() {
        return ExtensionCoreMethod.getSaveStateValue(CURRENT_MEDAL_INFO_KEY, this);
    }

    default void setCurrentMedalLevelInfo(MedalUserSimpleInfo info) {
        ExtensionCoreMethod.saveStateChange(CURRENT_MEDAL_INFO_KEY, this, info);
    }

    /**
     * The observer name differs from the other two observers here, but it watches
     * CURRENT_MEDAL_INFO_KEY in the same way.
     */
    default void observerCurrentMedalInfo(LifecycleOwner lifecycleOwner, Observer<MedalUserSimpleInfo> observer) {
        ExtensionCoreMethod.liveSaveStateObserver(CURRENT_MEDAL_INFO_KEY, lifecycleOwner, this, observer);
    }
}
