/*
 * Gathers one monitoring session in a single object: user id, age, gender, an interruption count,
 * an extra string and an auto-end flag, plus sleep and voice statistics, lists of period,
 * interruption, voice and snore entries, a report string and an SDK version. Fields are public and
 * mirrored by getters and setters that only read or assign them.
 */
package com.zentador.comonitor.bean;

import java.util.List;

public class MonitorInfo {
    public String uId;
    public int age;
    public int gender;
    /**
     * intrNum is kept apart from interuptInfos; nothing here keeps it equal to that list's size.
     */
    public int intrNum;
    public String extra;
    public boolean isAutoEnd;

    public List<PeriodInfo> getPeriodInfos() {
        return periodInfos;
    }

    public void setPeriodInfos(List<PeriodInfo> periodInfos) {
        this.periodInfos = periodInfos;
    }

    public List<PeriodInfo> periodInfos;

    public List<InteruptInfo> getInteruptInfos() {
        return interuptInfos;
    }

    public void setInteruptInfos(List<InteruptInfo> interuptInfos) {
        this.interuptInfos = interuptInfos;
    }

    public List<InteruptInfo> interuptInfos;

    public SleepStat sleepStat;
    public List<VoiceInfo> VoiceInfoarray;
    public List<SnoreInfo> snoreInfos;
    /**
     * 睡眠报告
     */
    public String sleepReportData;
    /**
     * SDK版本
     */
    public int sdkVersion;

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIntrNum() {
        return intrNum;
    }

    public void setIntrNum(int intrNum) {
        this.intrNum = intrNum;
    }

    public SleepStat getSleepStat() {
        return sleepStat;
    }

    public void setSleepStat(SleepStat sleepStat) {
        this.sleepStat = sleepStat;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public List<VoiceInfo> getVoiceInfoarray() {
        return VoiceInfoarray;
    }

    /**
     * Assigns the capitalised field directly; the parameter name differs in case, so no this
     * prefix is needed.
     */
    public void setVoiceInfoarray(List<VoiceInfo> voiceInfoarray) {
        VoiceInfoarray = voiceInfoarray;
    }

    public List<SnoreInfo> getSnoreInfos() {
        return snoreInfos;
    }

    public void setSnoreInfos(List<SnoreInfo> snoreInfos) {
        this.snoreInfos = snoreInfos;
    }

    public String getSleepReportData() {
        return sleepReportData;
    }

    public void setSleepReportData(String sleepReportData) {
        this.sleepReportData = sleepReportData;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public VoiceStat voiceStat;

    public boolean isAutoEnd() {
        return isAutoEnd;
    }

    public void setAutoEnd(boolean autoEnd) {
        isAutoEnd = autoEnd;
    }

    public VoiceStat getVoiceStat() {
        return voiceStat;
    }

    public void setVoiceStat(VoiceStat voiceStat) {
        this.voiceStat = voiceStat;
    }

    /**
     * The empty constructor leaves references null, numbers zero and isAutoEnd false, so every
     * list and stat has to be set before use.
     */
    public MonitorInfo() {
    }

    /**
     * The argument order differs from the field order: extra comes last, after isAutoEnd, and
     * voiceStat sits between snoreInfos and sleepReportData. Lists and stat objects are kept by
     * reference.
     */
    public MonitorInfo(String uId, int age, int gender, int intrNum, SleepStat sleepStat, List<PeriodInfo> periodInfos, List<InteruptInfo> interuptInfos, List<VoiceInfo> VoiceInfoarray, List<SnoreInfo> snoreInfos, VoiceStat voiceStat, String sleepReportData, int sdkVersion, boolean isAutoEnd, String extra) {
        this.uId = uId;
        this.age = age;
        this.gender = gender;
        this.intrNum = intrNum;
        this.sleepStat = sleepStat;
        this.periodInfos = periodInfos;
        this.interuptInfos = interuptInfos;
        this.VoiceInfoarray = VoiceInfoarray;
        this.snoreInfos = snoreInfos;
        this.sleepReportData = sleepReportData;
        this.sdkVersion = sdkVersion;

        this.voiceStat = voiceStat;
        this.isAutoEnd = isAutoEnd;
        this.extra = extra;
    }
}
