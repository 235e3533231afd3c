/*
 * Mutable bean holding one sleep report: integer score, star and interruption counts, a SleepStat,
 * arrays of sleep, interruption and voice details, several string payloads and an SDK version. It
 * does no validation or conversion; every getter returns the stored value and every setter
 * replaces it.
 */
package com.ixlanex.brainmusic.sleep.bean;

import com.zentador.android.bean.SleepStat;
import com.zentador.android.bean.VoiceInfo;

/**
 * 睡眠数据实体类
 */
public class ReportInfo {

    private int sleepScore;   //睡眠评分
    private int starNum;      //睡眠星级
    private int intrNum;      //中断次数
    private SleepStat sleepStat; //睡眠统计
    private SleepDetail[] sleepDetails;   //睡眠详细
    private InteruptDetail[] interuptDetails;  //中断详细
    /**
     * Stored and returned by reference, like the other arrays, so changes made through a getter's
     * result change this bean.
     */
    private VoiceInfo[] voiceInfoarray;
    /**
     * None of the string fields are parsed or checked here, even those whose names end in Json.
     */
    private String voiceStatJson;
    private String sleepReportData;
    private String musicPlayData;
    private String voiceStat;
    private String reportJson;
    private String sleepPrepareData;
    private int sdkVersion;

    /**
     * Leaves every int at 0 and every object and array field null until its setter is called.
     */
    public ReportInfo() {}

    /**
     * Sets every field except musicPlayData, which stays null until setMusicPlayData; five String
     * parameters come in a row, so swapped arguments compile without complaint.
     */
    public ReportInfo(int sleepScore, int starNum, int intrNum, SleepStat sleepStat, SleepDetail[] sleepDetails, InteruptDetail[] interuptDetails, VoiceInfo[] voiceInfoarray, String voiceStatJson, String sleepReportData, String voiceStat, String reportJson, String sleepPrepareData, int sdkVersion) {
        this.sleepScore = sleepScore;
        this.starNum = starNum;
        this.intrNum = intrNum;
        this.sleepStat = sleepStat;
        this.sleepDetails = sleepDetails;
        this.interuptDetails = interuptDetails;
        this.voiceInfoarray = voiceInfoarray;
        this.voiceStatJson = voiceStatJson;
        this.sleepReportData = sleepReportData;
        this.voiceStat = voiceStat;
        this.reportJson = reportJson;
        this.sleepPrepareData = sleepPrepareData;
        this.sdkVersion=sdkVersion;
    }

    public String getReportJson() {
        return reportJson;
    }

    public void setReportJson(String reportJson) {
        this.reportJson = reportJson;
    }

    public String getVoiceStat() {
        return voiceStat;
    }

    public void setVoiceStat(String voiceStat) {
        this.voiceStat = voiceStat;
    }

    public SleepStat getSleepStat() {
        return sleepStat;
    }

    public void setSleepStat(SleepStat sleepStat) {
        this.sleepStat = sleepStat;
    }

    /**
     * Returns the stored array itself, not a copy, and may be null.
     */
    public SleepDetail[] getSleepDetails() {
        return sleepDetails;
    }

    /**
     * Keeps the caller's array, so later changes to it show up here.
     */
    public void setSleepDetails(SleepDetail[] sleepDetails) {
        this.sleepDetails = sleepDetails;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public int getIntrNum() {
        return intrNum;
    }

    public void setIntrNum(int intrNum) {
        this.intrNum = intrNum;
    }

    /**
     * Returns the stored array itself, not a copy, and may be null.
     */
    public InteruptDetail[] getInteruptDetails() {
        return interuptDetails;
    }

    public void setInteruptDetails(InteruptDetail[] interuptDetails) {
        this.interuptDetails = interuptDetails;
    }

    /**
     * Returns the stored array itself, not a copy, and may be null.
     */
    public VoiceInfo[] getVoiceInfoarray() {
        return voiceInfoarray;
    }

    public void setVoiceInfoarray(VoiceInfo[] voiceInfoarray) {
        this.voiceInfoarray = voiceInfoarray;
    }

    public String getVoiceStatJson() {
        return voiceStatJson;
    }

    public void setVoiceStatJson(String voiceStatJson) {
        this.voiceStatJson = voiceStatJson;
    }

    public String getSleepReportData() {
        return sleepReportData;
    }

    public void setSleepReportData(String sleepReportData) {
        this.sleepReportData = sleepReportData;
    }

    /**
     * Null unless set here, because the full constructor never assigns it.
     */
    public String getMusicPlayData() {
        return musicPlayData;
    }

    public void setMusicPlayData(String musicPlayData) {
        this.musicPlayData = musicPlayData;
    }

    public String getSleepPrepareData() {
        return sleepPrepareData;
    }

    public void setSleepPrepareData(String sleepPrepareData) {
        this.sleepPrepareData = sleepPrepareData;
    }

    /**
     * Returns 0 when the no-arg constructor was used and no value was set.
     */
    public int getSdkVersion() {return sdkVersion;}

    public void setSdkVersion(int sdkVersion) {this.sdkVersion = sdkVersion;}
}
