/*
 * Holds user and sleep-setting values for the SimpleUserInfoHelper base type. Callers fill it
 * through the setters, and the overridden accessors hand the values back to code that reads the
 * base type. Only monitorMode() computes anything, by remapping the stored mode. Every other
 * getter returns the field as set, or the Java default (0, false, null) if it was never set.
 */
package com.ixlanex.brainmusic.sleep;

import com.fenroren.sleepmonitor.SimpleUserInfoHelper;

import java.util.List;

public class SleepUserInfoModel extends SimpleUserInfoHelper {
    private long userId;
    private int age;
    private int sex;
    private boolean breatheTrain;
    private boolean sleepPrepare;
    private int alarmTime;
    private int musicPlayTime;
    private boolean isOther;
    private String sleepPrepareData;
    private String musicPlayData;
    private int monitorMode;
    private long alarmClock;

    private String reportConfig;//睡眠报告配置
    private long reportConfigVer;//睡眠报告配置的版本
    private int sleepGoodCount;//睡眠质量好的数量

    public void setAlarmClock(long alarmClock) {
        this.alarmClock = alarmClock;
    }

    public void setReportConfig(String reportConfig) {this.reportConfig = reportConfig;}

    public void setReportConfigVer(long reportConfigVer) {this.reportConfigVer = reportConfigVer;}

    public void setSleepGoodCount(int sleepGoodCount) {this.sleepGoodCount = sleepGoodCount;}

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBreatheTrain(boolean breatheTrain) {
        this.breatheTrain = breatheTrain;
    }

    public void setSleepPrepare(boolean sleepPrepare) {
        this.sleepPrepare = sleepPrepare;
    }

    public void setAlarmTime(int alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setMusicPlayTime(int musicPlayTime) {
        this.musicPlayTime = musicPlayTime;
    }

    /**
     * Sets the isOther field, which isOther() reads back.
     */
    public void setOther(boolean other) {
        isOther = other;
    }

    public void setSleepPrepareData(String sleepPrepareData) {
        this.sleepPrepareData = sleepPrepareData;
    }

    public void setMusicPlayData(String musicPlayData) {
        this.musicPlayData = musicPlayData;
    }

    /**
     * The caller's list is stored directly, so later changes to it show through regularData().
     */
    public void setRegularData(List<String> regularData) {
        this.regularData = regularData;
    }

    /**
     * Null until setRegularData is called.
     */
    private List<String> regularData;

    /**
     * Returns the raw stored mode, unlike monitorMode(), which remaps it; e.g. a stored 0 reads 0
     * here but 2 there.
     */
    public int getMonitorMode() {
        return monitorMode;
    }

    public void setMonitorMode(int monitorMode) {
        this.monitorMode = monitorMode;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    @Override
    public int getAge() {
        return age;
    }

    @Override
    public int getSex() {
        return sex;
    }

    @Override
    public boolean breatheTrain() {
        return breatheTrain;
    }

    @Override
    public boolean sleepPrepare() {
        return sleepPrepare;
    }

    @Override
    public int alarmTime() {
        return alarmTime;
    }

    @Override
    public int musicPlayTime() {
        return musicPlayTime;
    }

    @Override
    public boolean isOther() {
        return isOther;
    }

    @Override
    public String sleepPrepareData() {
        return sleepPrepareData;
    }

    @Override
    public String musicPlayData() {
        return musicPlayData;
    }

    @Override
    public long getAlarmClock() {
        return alarmClock;
    }

    @Override
    public List<String> regularData() {
        return regularData;
    }

    // 1 映射为 1，其余值均映射为 2
    @Override
    public int monitorMode() {
        // A never-set field holds 0 and so also yields 2.
        if (0 == monitorMode) {
            return 2;
        } else if (1 == monitorMode) {
            return 1;
        } else {
            return 2;
        }
    }
    /**
     * Returns the value passed to setReportConfig.
     */
    @Override
    public String reportConfigOL() {
        return reportConfig;
    }
    @Override
    public long reportConfigVer() {
        return reportConfigVer;
    }
    @Override
    public int sleepGoodCount() {
        return sleepGoodCount;
    }
}
