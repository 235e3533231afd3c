/*
 * Contract the nap and sleep request types share: reading their settings, saving a picker result
 * or toggled values, and opening the music picker for a result.
 */
package com.ixlanex.brainmusic.coInterface;

import android.app.Activity;

import com.zenvitor.xinchao.selectmusicmodule.alarm.SelectMusicResult;

public interface HelpMusicRequestTypeInterface {
    void resetValue(Activity activity, SelectMusicResult resultUI);
    boolean isAutoPlayMusic();
    boolean isCanSetTimingSecond();
    int getTimingSecond();
    String getHelpSleepMusicName();
    void toggleAutoPlayMusic(Activity activity, boolean isChecked);
    void setTimingSecond(Activity activity, int i);
    void selectHelpMusic(Activity activity, int tag, boolean isSleepHintMusic);
}
