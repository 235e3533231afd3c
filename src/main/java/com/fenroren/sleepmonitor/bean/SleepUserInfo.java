/*
 * Holds a user's profile and sleep-session preferences as a plain bean, with a getter and setter
 * for each field and no logic of its own. No constructor is declared, so a new instance starts
 * with 0, false and null values until the setters are called.
 */
package com.fenroren.sleepmonitor.bean;

import java.util.List;

public class SleepUserInfo {
    private long userId;
    private int age;
    private int sex;
    /**
     * The boolean field is itself named isOther, so its accessors are isOther and setOther rather
     * than isIsOther and setIsOther.
     */
    private boolean isOther;
    private boolean breatheTrain; //呼吸训练
    private boolean sleepPrepare; // 睡眠准备
    private int alarmTime; // 闹钟时间
    private int musicPlayTime; // 播放时间
    /**
     * The list is stored and returned by reference, so edits made through either side change the
     * same list.
     */
    private List<String> regularData;

    /**
     * reportConfig and reportConfigVer are set independently; nothing here keeps the version in
     * step with the text.
     */
    private String reportConfig;
    private long reportConfigVer;

    private int sleepGoodCount; // 睡眠良好标准次数

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isBreatheTrain() {
        return breatheTrain;
    }

    public void setBreatheTrain(boolean breatheTrain) {
        this.breatheTrain = breatheTrain;
    }

    public boolean isSleepPrepare() {
        return sleepPrepare;
    }

    public void setSleepPrepare(boolean sleepPrepare) {
        this.sleepPrepare = sleepPrepare;
    }

    public int getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(int alarmTime) {
        this.alarmTime = alarmTime;
    }

    public int getMusicPlayTime() {
        return musicPlayTime;
    }

    public void setMusicPlayTime(int musicPlayTime) {
        this.musicPlayTime = musicPlayTime;
    }

    public boolean isOther() {
        return isOther;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    public List<String> getRegularData() {
        return regularData;
    }

    public void setRegularData(List<String> regularData) {
        this.regularData = regularData;
    }

    public String getReportConfig() {
        return reportConfig;
    }

    public void setReportConfig(String reportConfig) {
        this.reportConfig = reportConfig;
    }

    public int getSleepGoodCount() {
        return sleepGoodCount;
    }

    public void setSleepGoodCount(int sleepGoodCount) {
        this.sleepGoodCount = sleepGoodCount;
    }

    public long getReportConfigVer() {
        return reportConfigVer;
    }

    public void setReportConfigVer(long reportConfigVer) {
        this.reportConfigVer = reportConfigVer;
    }
}
