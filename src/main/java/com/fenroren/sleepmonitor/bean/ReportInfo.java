/*
 * Gathers every piece of one night's sleep report: the parsed statistics, state segments,
 * screen-open periods and highlighted audio clips, plus several JSON or text payloads kept as
 * strings. It does no parsing or checking itself. Callers fill it either through the full
 * constructor or through the no-argument constructor and setters, and read it back through the
 * getters.
 */
package com.fenroren.sleepmonitor.bean;

public class ReportInfo {
    private String reportJson;// 保存到本地的报表JSON字符串
    private String voiceStat;// 音频统计信息
    private SleepStat sleepStat; // 1.时间类型数据
    private SleepDetail[] sleepDetails;// 2.时间段类型数据
    private int sleepScore;// 3.DataList类型中index为 0
    private int starNum; // 3.DataList类型中index为 1
    private int intrNum; // 3.DataList类型中index为 2
    private InteruptDetail[] interuptDetails;// 6.翻看手机时间段
    private VoiceInfo[] voiceInfoarray;// 7.重点音频列表
    private String voiceStatJson;// 8.音频计数数据
    private String sleepReportData;// 9.睡眠分析数据
    private String musicPlayData; // 播放音乐数据
    private String sleepPrepareData; // 放松模式退出统计数据
    private int sdkVersion; // 版本号

    /**
     * Leaves every field at its default until the setters are called: null for strings and arrays,
     * 0 for ints.
     */
    public ReportInfo() {

    }

    /**
     * The parameter order differs from the field order, and several parameters are Strings
     * (voiceStatJson, sleepReportData, voiceStat, reportJson, sleepPrepareData). Swapping two of
     * them still compiles but stores the data in the wrong field.
     */
    public ReportInfo(int sleepScore, int starNum, int intrNum, SleepStat sleepStat,
                      SleepDetail[] sleepDetails, InteruptDetail[] interuptDetails, VoiceInfo[] voiceInfoarray,
                      String voiceStatJson, String sleepReportData, String voiceStat, String reportJson,
                      String sleepPrepareData, int sdkVersion) {
        // musicPlayData is not among the parameters, so it stays null after this constructor until
        // setMusicPlayData is called.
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
        this.sdkVersion = sdkVersion;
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
     * Returns the stored array itself, so changes a caller makes to its elements are seen by this
     * report. The same holds for the other array getters and setters.
     */
    public SleepDetail[] getSleepDetails() {
        return sleepDetails;
    }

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

    public InteruptDetail[] getInteruptDetails() {
        return interuptDetails;
    }

    public void setInteruptDetails(InteruptDetail[] interuptDetails) {
        this.interuptDetails = interuptDetails;
    }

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
     * sdkVersion is a plain int supplied by the caller; nothing here compares or checks it.
     */
    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
