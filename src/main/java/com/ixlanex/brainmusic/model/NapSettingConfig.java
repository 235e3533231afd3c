/*
 * Keeps the nap settings (wake-up ring, vibration, nap type, headphone and help-sleep music
 * choices, timing) as one object, saved as JSON under the shared-preferences key NAP_SETTING.
 * getLatestInstance loads or creates the object, overwrites its wake-up music from the alarm music
 * rows stored in Realm, writes the result straight back and returns it. commit writes the current
 * state under the same key. Setters change only memory, so other code must call commit for changes
 * to persist. fastjson maps accessor names to JSON keys, so renaming an accessor stops older saved
 * data from loading into that field.
 */
package com.ixlanex.brainmusic.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.zenvitor.xinchao.selectmusicmodule.alarm.SelectMusicResult;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

public class NapSettingConfig {
    private int mWakeUpMusicId;
    private int mWakeUpMusicType;
    private boolean isVibration;
    private int mNoPainWakeUpTime;
    private int mQuickNapType;
    private boolean isLaiBed;
    private boolean mHeadPhoneEnable;
    // wake-up ring as picked (the picker's id, name, tab and models) and its play mode
    private int mWakeUpMID = -1;
    private String mWakeUpMusicName;
    private int mWakeUpMusicTab;
    /**
     * Starts as an empty list, but setWakeUpMusicModels stores whatever reference it is given,
     * including null.
     */
    private List<SelectMusicResult.SelectMusicModel> mWakeUpMusicModels = new ArrayList<>();
    private boolean isAlarmMode;
    // help-sleep music of the nap (as SleepSettingConfig keeps it for the night)
    private int mHelpSleepMID = -1;
    private int mHelpSleepMusicId = -1;
    private int mHelpSleepMusicType = -1;
    private int mHelpSleepMusicTab;
    private String mHelpSleepMusicName;
    private List<SelectMusicResult.SelectMusicModel> mHelpSleepMusicModels = new ArrayList<>();
    private boolean isAutoPlayMusic;
    /**
     * Starts true, unlike the other booleans, which start false.
     */
    private boolean canSetTimingSecond = true;
    private int mTimingSecond;

    /**
     * Private, so other classes cannot call new; getLatestInstance is the way to get an instance.
     */
    private NapSettingConfig() {

    }

    public int getWakeUpMusicId() {
        return mWakeUpMusicId;
    }

    public void setWakeUpMusicId(int mWakeUpMusicId) {
        this.mWakeUpMusicId = mWakeUpMusicId;
    }

    public boolean isVibration() {
        return isVibration;
    }

    public void setVibration(boolean vibration) {
        isVibration = vibration;
    }

    public int getNoPainWakeUpTime() {
        return mNoPainWakeUpTime;
    }

    public void setNoPainWakeUpTime(int mNoPainWakeUpTime) {
        this.mNoPainWakeUpTime = mNoPainWakeUpTime;
    }

    public int getQuickNapType() {
        return mQuickNapType;
    }

    public void setQuickNapType(int mQuickNapType) {
        this.mQuickNapType = mQuickNapType;
    }

    public boolean isLaiBed() {
        return isLaiBed;
    }

    public void setLaiBed(boolean laiBed) {
        isLaiBed = laiBed;
    }

    public boolean isHeadPhoneEnable() {
        return mHeadPhoneEnable;
    }

    public void setHeadPhoneEnable(boolean mHeadPhoneEnable) {
        this.mHeadPhoneEnable = mHeadPhoneEnable;
    }

    public int getWakeUpMusicType() {
        return mWakeUpMusicType;
    }

    public void setWakeUpMusicType(int mWakeUpMusicType) {
        this.mWakeUpMusicType = mWakeUpMusicType;
    }

    public int getWakeUpMID() {
        return mWakeUpMID;
    }

    public void setWakeUpMID(int wakeUpMID) {
        mWakeUpMID = wakeUpMID;
    }

    public String getWakeUpMusicName() {
        return mWakeUpMusicName;
    }

    public void setWakeUpMusicName(String wakeUpMusicName) {
        mWakeUpMusicName = wakeUpMusicName;
    }

    public int getWakeUpMusicTab() {
        return mWakeUpMusicTab;
    }

    public void setWakeUpMusicTab(int wakeUpMusicTab) {
        mWakeUpMusicTab = wakeUpMusicTab;
    }

    public List<SelectMusicResult.SelectMusicModel> getWakeUpMusicModels() {
        return mWakeUpMusicModels;
    }

    public void setWakeUpMusicModels(List<SelectMusicResult.SelectMusicModel> wakeUpMusicModels) {
        mWakeUpMusicModels = wakeUpMusicModels;
    }

    public boolean isAlarmMode() {
        return isAlarmMode;
    }

    public void setAlarmMode(boolean alarmMode) {
        isAlarmMode = alarmMode;
    }

    public int getHelpSleepMID() {
        return mHelpSleepMID;
    }

    public void setHelpSleepMID(int helpSleepMID) {
        mHelpSleepMID = helpSleepMID;
    }

    public int getHelpSleepMusicId() {
        return mHelpSleepMusicId;
    }

    public void setHelpSleepMusicId(int helpSleepMusicId) {
        mHelpSleepMusicId = helpSleepMusicId;
    }

    public int getHelpSleepMusicType() {
        return mHelpSleepMusicType;
    }

    public void setHelpSleepMusicType(int helpSleepMusicType) {
        mHelpSleepMusicType = helpSleepMusicType;
    }

    public int getHelpSleepMusicTab() {
        return mHelpSleepMusicTab;
    }

    public void setHelpSleepMusicTab(int helpSleepMusicTab) {
        mHelpSleepMusicTab = helpSleepMusicTab;
    }

    public String getHelpSleepMusicName() {
        return mHelpSleepMusicName;
    }

    public void setHelpSleepMusicName(String helpSleepMusicName) {
        mHelpSleepMusicName = helpSleepMusicName;
    }

    public List<SelectMusicResult.SelectMusicModel> getHelpSleepMusicModels() {
        return mHelpSleepMusicModels;
    }

    public void setHelpSleepMusicModels(List<SelectMusicResult.SelectMusicModel> helpSleepMusicModels) {
        mHelpSleepMusicModels = helpSleepMusicModels;
    }

    public boolean isAutoPlayMusic() {
        return isAutoPlayMusic;
    }

    public void setAutoPlayMusic(boolean autoPlayMusic) {
        isAutoPlayMusic = autoPlayMusic;
    }

    public boolean isCanSetTimingSecond() {
        return canSetTimingSecond;
    }

    public void setCanSetTimingSecond(boolean canSetTimingSecond) {
        this.canSetTimingSecond = canSetTimingSecond;
    }

    public int getTimingSecond() {
        return mTimingSecond;
    }

    public void setTimingSecond(int timingSecond) {
        mTimingSecond = timingSecond;
    }

    /**
     * Uses both the application's preferences and the default Realm, so both must be ready before
     * this is called. Example: with nothing saved and no usable alarm rows, the result has
     * headphones on, lie-in off, nap type 1, wake-up id -1 and type 0.
     */
    public static NapSettingConfig getLatestInstance() {
        BaseApplicationLike mainApp = BaseApplicationLike.getInstance();
        String tempConfigStr = mainApp.sp.getString("NAP_SETTING", "");
        NapSettingConfig tempConfig = null;
        // A missing or empty value falls back to the defaults. Any other text goes to fastjson,
        // and no exception from parseObject is caught here, so it reaches the caller.
        if (!TextUtils.isEmpty(tempConfigStr)) {
            tempConfig = JSON.parseObject(tempConfigStr, NapSettingConfig.class);
        } else {
            tempConfig = new NapSettingConfig();
            tempConfig.setHeadPhoneEnable(true);
            tempConfig.setLaiBed(false);
            tempConfig.setQuickNapType(1);
            tempConfig.setWakeUpMusicId(-1);
            tempConfig.setWakeUpMusicType(0);
        }
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the rows so they can still be read after realm.close below.
        List<AlarmTimerMusicModel> list = realm.copyFromRealm(realm.where(AlarmTimerMusicModel.class).findAll());
        // Each row overwrites the wake-up id and type, so with several rows the last one that
        // holds music wins. A row with a music object gives type 0, a row with only a collect
        // entry gives type 1, and a row with neither leaves the values unchanged. Example: rows
        // [music id 7, collect id 3] end as id 3, type 1.
        for (AlarmTimerMusicModel alarmTimerMusicModel : list) {
            if (alarmTimerMusicModel.getMusicRealm() != null) {
                tempConfig.setWakeUpMusicId(alarmTimerMusicModel.getMusicRealm().getId());
                tempConfig.setWakeUpMusicType(0);
            } else if (alarmTimerMusicModel.getCollect() != null) {
                tempConfig.setWakeUpMusicId(alarmTimerMusicModel.getCollect().getId());
                tempConfig.setWakeUpMusicType(1);
            }
        }
        realm.close();
        // The merged result is saved at once, so even a plain read updates the stored JSON.
        String tmpConfigJsonStr = JSON.toJSONString(tempConfig);
        mainApp.saveSharePreference("NAP_SETTING", tmpConfigJsonStr);
        return tempConfig;
    }

    /**
     * Serializes the whole object, including both music model lists, and returns the same JSON
     * string it stored.
     */
    public String commit() {
        String tmpConfigJsonStr = JSON.toJSONString(this);
        BaseApplicationLike.getInstance().saveSharePreference("NAP_SETTING", tmpConfigJsonStr);
        return tmpConfigJsonStr;
    }
}
