/*
 * Sleep variant of the music request contract, backed by a SleepSettingConfig loaded with the
 * application context. Each change is committed through the config's own commit(activity). The
 * activity result is then set to RESULT_OK with an empty intent, so the caller learns only that
 * something changed. selectHelpMusic opens the "/select/music" route with the stored ids, scene 1
 * and a dark-mode flag.
 */
package com.ixlanex.brainmusic.coInterface;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.utils.ContextUtils;
import com.zenvitor.xinchao.selectmusicmodule.alarm.SelectMusicResult;
import com.ixlanex.brainmusic.model.SleepSettingConfig;

public class SleepRequestType implements HelpMusicRequestTypeInterface {
    private static final String SELECT_MUSIC_TITLE = "select.music.title";
    private static final String FORCE_DARK_MODE = "force.dark.mode";

    /**
     * Null when no config can be loaded; each public method then returns early or a neutral value.
     */
    private SleepSettingConfig sleepSettingConfig;

    public SleepRequestType() {
        sleepSettingConfig = SleepSettingConfig.getLatestInstance(ContextUtils.getApp());
    }

    @Override
    public void resetValue(Activity activity, SelectMusicResult resultUI) {
        if (sleepSettingConfig == null) {
            return;
        }
        // Exactly three selected models enable timing; any other count disables it.
        sleepSettingConfig.setCanSetTimingSecond(resultUI.getSelectMusicModels().size() == 3);

        sleepSettingConfig.setHelpSleepMusicName(resultUI.getName());

        sleepSettingConfig.setHelpSleepMID(resultUI.getId());

        sleepSettingConfig.setHelpSleepMusicID(resultUI.getFunc_id());

        sleepSettingConfig.setHelpSleepMusicType(resultUI.getFunc_type());

        sleepSettingConfig.setHelpSleepMusicTab(resultUI.getTab());

        sleepSettingConfig.setHelpSleepMusicModels(resultUI.getSelectMusicModels());

        // Persists first and then flags the result, so the stored config is current when the
        // caller reacts.
        sleepSettingConfig.commit(activity);

        saveConfig(activity);
    }

    @Override
    public boolean isAutoPlayMusic() {
        if (sleepSettingConfig == null) return false;
        return sleepSettingConfig.isAutoPlayMusic();
    }

    @Override
    public boolean isCanSetTimingSecond() {
        if (sleepSettingConfig == null) return false;
        return sleepSettingConfig.isCanSetTimingSecond();
    }

    @Override
    public int getTimingSecond() {
        if (sleepSettingConfig == null) return 0;
        // The stored noise play time is returned as is, so zero stays zero, unlike the nap
        // variant's fallback to 60.
        return sleepSettingConfig.getNoiseMusicPlayTime();
    }

    @Override
    public String getHelpSleepMusicName() {
        if (sleepSettingConfig == null) return "";
        return sleepSettingConfig.getHelpSleepMusicName();
    }

    @Override
    public void toggleAutoPlayMusic(Activity activity, boolean isChecked) {
        if (sleepSettingConfig == null) return;
        sleepSettingConfig.setAutoPlayMusic(isChecked);
        sleepSettingConfig.commit(activity);
        saveConfig(activity);
    }

    @Override
    public void setTimingSecond(Activity activity, int i) {
        if (sleepSettingConfig == null) return;
        // The timing value is stored as the noise music play time.
        sleepSettingConfig.setNoiseMusicPlayTime(i);
        sleepSettingConfig.commit(activity);
        saveConfig(activity);
    }

    @Override
    public void selectHelpMusic(Activity activity, int tag, boolean isSleepHintMusic) {
        if (sleepSettingConfig == null) return;
        // isSleepHintMusic is passed as the force-dark-mode flag, and scene 1 separates this
        // request from the nap flow's 2.
        ARouter.getInstance().build("/select/music")
                .withInt("select.music.id", sleepSettingConfig.getHelpSleepMID())
                .withInt("select.music.func.id", sleepSettingConfig.getHelpSleepMusicID())
                .withInt("select.music.func.type", sleepSettingConfig.getHelpSleepMusicType())
                .withString(SELECT_MUSIC_TITLE, "助眠音")
                .withInt("select.music.scene", 1)
                .withInt("select.music.tab", sleepSettingConfig.getHelpSleepMusicTab())
                .withBoolean(FORCE_DARK_MODE, isSleepHintMusic)
                .navigation(activity, tag);
    }

    private void saveConfig(Activity activity) {
        // Carries no extras; only RESULT_OK reaches the caller.
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
    }
}
