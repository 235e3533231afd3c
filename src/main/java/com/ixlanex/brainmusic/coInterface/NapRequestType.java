/*
 * Nap variant of the music request contract. It holds the latest NapSettingConfig and updates it
 * from the picker result and the switches. After each change it puts the config's committed JSON
 * into the activity result under "NAP_SETTING_DATA". selectHelpMusic opens the "/select/music"
 * route with the stored ids, so the picker's answer returns to the activity under the given
 * request code.
 */
package com.ixlanex.brainmusic.coInterface;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvitor.xinchao.selectmusicmodule.alarm.SelectMusicResult;
import com.ixlanex.brainmusic.model.NapSettingConfig;

public class NapRequestType implements HelpMusicRequestTypeInterface {
    private static final String SELECT_MUSIC_TITLE = "select.music.title";

    /**
     * May be null when no config is available. Every public method then returns early or a neutral
     * value, and saveConfig relies on that check.
     */
    private NapSettingConfig mNapSettingConfig;

    public NapRequestType() {
        mNapSettingConfig = NapSettingConfig.getLatestInstance();
    }

    @Override
    public void resetValue(Activity activity, SelectMusicResult resultUI) {
        if (mNapSettingConfig == null) {
            return;
        }

        // Timing can only be set when exactly three music models were selected; any other count,
        // including zero, clears it.
        mNapSettingConfig.setCanSetTimingSecond(resultUI.getSelectMusicModels().size() == 3);

        mNapSettingConfig.setHelpSleepMusicName(resultUI.getName());

        mNapSettingConfig.setHelpSleepMID(resultUI.getId());

        mNapSettingConfig.setHelpSleepMusicId(resultUI.getFunc_id());

        mNapSettingConfig.setHelpSleepMusicType(resultUI.getFunc_type());

        mNapSettingConfig.setHelpSleepMusicTab(resultUI.getTab());

        mNapSettingConfig.setHelpSleepMusicModels(resultUI.getSelectMusicModels());

        saveConfig(activity);
    }

    @Override
    public boolean isAutoPlayMusic() {
        if (mNapSettingConfig == null) return false;
        return mNapSettingConfig.isAutoPlayMusic();
    }

    @Override
    public boolean isCanSetTimingSecond() {
        if (mNapSettingConfig == null) return false;
        return mNapSettingConfig.isCanSetTimingSecond();
    }

    @Override
    public int getTimingSecond() {
        if (mNapSettingConfig == null) return 0;
        // A stored zero means unset and is reported as 60, so a stored 0 reads as 60 while a
        // stored 30 reads as 30.
        return mNapSettingConfig.getTimingSecond() == 0 ? 60 : mNapSettingConfig.getTimingSecond();
    }

    @Override
    public String getHelpSleepMusicName() {
        if (mNapSettingConfig == null) return "";
        return mNapSettingConfig.getHelpSleepMusicName();
    }

    @Override
    public void toggleAutoPlayMusic(Activity activity, boolean isChecked) {
        if (mNapSettingConfig == null) return;
        mNapSettingConfig.setAutoPlayMusic(isChecked);
        saveConfig(activity);
    }

    @Override
    public void setTimingSecond(Activity activity, int i) {
        if (mNapSettingConfig == null) return;
        mNapSettingConfig.setTimingSecond(i);
        saveConfig(activity);
    }

    @Override
    public void selectHelpMusic(Activity activity, int tag, boolean isSleepHintMusic) {
        if (mNapSettingConfig == null) return;
        // Scene 2 distinguishes this request from the sleep flow, which sends 1.
        ARouter.getInstance().build("/select/music")
                .withInt("select.music.func.id", mNapSettingConfig.getHelpSleepMusicId())
                .withInt("select.music.func.type", mNapSettingConfig.getHelpSleepMusicType())
                .withInt("select.music.tab", mNapSettingConfig.getHelpSleepMusicTab())
                .withString(SELECT_MUSIC_TITLE, "助眠音")
                .withInt("select.music.scene", 2)
                .withInt("select.music.id", mNapSettingConfig.getHelpSleepMID())
                .navigation(activity, tag);
    }

    private void saveConfig(Activity activity) {
        // commit returns the config as JSON, which the caller of this activity receives as the
        // result extra.
        String json = mNapSettingConfig.commit();
        Intent intent = new Intent();
        intent.putExtra("NAP_SETTING_DATA", json);
        activity.setResult(Activity.RESULT_OK, intent);
    }
}
