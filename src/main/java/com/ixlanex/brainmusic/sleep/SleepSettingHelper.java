/*
 * Stores the sleep hard mode and vibration-detection switches in shared preferences.
 */
package com.ixlanex.brainmusic.sleep;

import android.os.Build;

import com.ixlanex.brainmusic.base.BaseApplicationLike;

public class SleepSettingHelper {

    public static boolean isHardMode() {
        // Until set, hard mode defaults to on below Android 9 (API 28, P) and off from P up.
        return BaseApplicationLike.getInstance().sp.getBoolean("sleep.hard.mode",Build.VERSION.SDK_INT < Build.VERSION_CODES.P);
    }

    public static void setHardMode(boolean enable){
        BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.hard.mode",enable).apply();
    }

    public static void setDetectVibration(boolean enable){
        BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.detect.vibration.enable",enable).apply();
    }

    public static boolean isDetectVibration(){
        // Vibration detection counts as on only while hard mode is on; its own flag defaults to
        // true.
        return isHardMode() && BaseApplicationLike.getInstance().sp.getBoolean("sleep.detect.vibration.enable",true);
    }
}
