package com.ixlanex.brainmusic.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

import java.util.List;

import io.realm.Realm;

/**
 * Nap settings, stored as one JSON string under the shared-preference key "NAP_SETTING".
 */
public class NapSettingConfig {
    private int mWakeUpMusicId;
    private int mWakeUpMusicType;
    private boolean isVibration;
    private int mNoPainWakeUpTime;
    private int mQuickNapType;
    private boolean isLaiBed;
    private boolean mHeadPhoneEnable;

    /**
     * Private, so outside code gets instances only through getLatestInstance.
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

    /**
     * Loads the saved config, or builds defaults when nothing is stored. It then overrides the
     * wake-up music from the alarm table and saves the result before returning it.
     */
    public static NapSettingConfig getLatestInstance() {
        BaseApplicationLike mainApp = BaseApplicationLike.getInstance();
        String tempConfigStr = mainApp.sp.getString("NAP_SETTING", "");
        NapSettingConfig tempConfig = null;
        if (!TextUtils.isEmpty(tempConfigStr)) {
            tempConfig = JSON.parseObject(tempConfigStr, NapSettingConfig.class);
        } else {
            // Defaults are headphones on, isLaiBed off, quick nap type 1, no wake-up music (-1)
            // and type 0. Vibration stays false and the no-pain wake-up time stays 0.
            tempConfig = new NapSettingConfig();
            tempConfig.setHeadPhoneEnable(true);
            tempConfig.setLaiBed(false);
            tempConfig.setQuickNapType(1);
            tempConfig.setWakeUpMusicId(-1);
            tempConfig.setWakeUpMusicType(0);
        }
        Realm realm = Realm.getDefaultInstance();
        List<AlarmTimerMusicModel> list = realm.copyFromRealm(realm.where(AlarmTimerMusicModel.class).findAll());
        // Every alarm row is visited, so the last row that has music or a collect decides the
        // values. Type 0 marks music and type 1 a collect. Rows with neither leave the values
        // unchanged.
        for (AlarmTimerMusicModel alarmTimerMusicModel : list) {
            if (alarmTimerMusicModel.getMusicRealm() != null) {
                tempConfig.setWakeUpMusicId(alarmTimerMusicModel.getMusicRealm().getId());
                tempConfig.setWakeUpMusicType(0);
            } else if (alarmTimerMusicModel.getCollect() != null) {
                tempConfig.setWakeUpMusicId(alarmTimerMusicModel.getCollect().getId());
                tempConfig.setWakeUpMusicType(1);
            }
        }
        // copyFromRealm returned detached copies, so the list can still be read after the Realm is
        // closed.
        realm.close();
        String tmpConfigJsonStr = JSON.toJSONString(tempConfig);
        mainApp.saveSharePreference("NAP_SETTING", tmpConfigJsonStr);
        return tempConfig;
    }

    /**
     * Saves this instance under the same key that getLatestInstance reads, and returns the JSON
     * that was written.
     */
    public String commit() {
        String tmpConfigJsonStr = JSON.toJSONString(this);
        BaseApplicationLike.getInstance().saveSharePreference("NAP_SETTING", tmpConfigJsonStr);
        return tmpConfigJsonStr;
    }
}
