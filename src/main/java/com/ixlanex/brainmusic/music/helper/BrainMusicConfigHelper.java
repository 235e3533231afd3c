/*
 * Stores user playback settings in the application's preferences. These are a custom timer
 * (default 90 minutes), a default timer (default 30 minutes) that is also pushed to the music
 * controller, and a reverb level (default 0) whose positive values count as enabled.
 */
package com.ixlanex.brainmusic.music.helper;

import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

public class BrainMusicConfigHelper {
    public static int getUserCustomTimerMinute(){
        return BaseApplicationLike.getInstance().sp.getInt("userCustomPlayTime", 90);
    }

    public static void setUserCustomTimerMinute(int minute){
        BaseApplicationLike.getInstance().sp.edit().putInt("userCustomPlayTime", minute).apply();
    }

    public static int getDefaultTimerMinute() {
        return BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
    }

    /**
     * The value is saved before the controller call, so it persists even when that call throws and
     * the exception is only printed.
     */
    public static void setDefaultTimerMinute(int minute) {
        BaseApplicationLike.getInstance().sp.edit().putInt("brainDefaultPlayTime", minute).apply();
        try {
            XinChaoMusicHelper.musicController.setBrainDefaultTime(minute);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only levels above zero count as enabled, so both 0 and negative levels read as disabled.
     */
    public static boolean isPresetReverbEnable() {
        return getPresetReverbLevel() >0;
    }

    /**
     * The getter reads this exact key, so both strings must stay identical.
     */
    public static void setPresetReverbLevel(int level) {
        BaseApplicationLike.getInstance().sp.edit().putInt(" audioEffect3DLevel_5_0", level).apply();
    }

    public static int getPresetReverbLevel() {
        return BaseApplicationLike.getInstance().sp.getInt(" audioEffect3DLevel_5_0", 0);
    }


}
