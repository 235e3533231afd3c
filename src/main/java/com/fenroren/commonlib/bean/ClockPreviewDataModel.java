/*
 * Serializable snapshot of eight settings. All eight are filled in at once by the only
 * constructor, then read or changed through getters and setters.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

public class ClockPreviewDataModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances loadable after compatible
     * changes to the class. Changing this number makes old streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3812502012002080132L;
    private int type;
    private String remark;
    private String ringInfo;
    private int ringVolume;
    private int alarmDelayTime;
    /**
     * These three fields are public while the other five are private, so they can be changed
     * directly as well as through their accessors.
     */
    public boolean vibrate;
    public int noPainWakeTime;
    public boolean alwaysPlayOutsideSound;

    /**
     * There is no no-argument constructor, so every instance needs all eight values up front. Java
     * deserialization still works, because it uses Object's constructor. Int arguments are stored
     * unchecked, so a negative ringVolume is kept as given.
     */
    public ClockPreviewDataModel(int type, String remark, String ringInfo, int ringVolume, int alarmDelayTime, boolean vibrate, int noPainWakeTime, boolean alwaysPlayOutsideSound) {
        this.type = type;
        this.remark = remark;
        this.ringInfo = ringInfo;
        this.ringVolume = ringVolume;
        this.alarmDelayTime = alarmDelayTime;
        this.vibrate = vibrate;
        this.noPainWakeTime = noPainWakeTime;
        this.alwaysPlayOutsideSound = alwaysPlayOutsideSound;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRingInfo() {
        return ringInfo;
    }

    public void setRingInfo(String ringInfo) {
        this.ringInfo = ringInfo;
    }

    public int getRingVolume() {
        return ringVolume;
    }

    public void setRingVolume(int ringVolume) {
        this.ringVolume = ringVolume;
    }

    public int getAlarmDelayTime() {
        return alarmDelayTime;
    }

    public void setAlarmDelayTime(int alarmDelayTime) {
        this.alarmDelayTime = alarmDelayTime;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public int getNoPainWakeTime() {
        return noPainWakeTime;
    }

    public void setNoPainWakeTime(int noPainWakeTime) {
        this.noPainWakeTime = noPainWakeTime;
    }

    public boolean isAlwaysPlayOutsideSound() {
        return alwaysPlayOutsideSound;
    }

    public void setAlwaysPlayOutsideSound(boolean alwaysPlayOutsideSound) {
        this.alwaysPlayOutsideSound = alwaysPlayOutsideSound;
    }
}
