/*
 * Plain data holder for one sleep session: start and end times, duration, source type and a local
 * id, plus the session detail stored as JSON text. The list-like fields start as "[]" and the
 * analysis and statistic fields start as "{}", so a fresh record already holds valid empty JSON
 * for each of them. reportSaveData and reportJson start as null. No method parses the JSON or
 * derives one time field from another.
 */
package com.ixlanex.brainmusic.model;

public class SleepRecord {
    /**
     * Plain int id with no uniqueness enforced here.
     */
    private int localID;
    private long startTime;//睡眠开始时间
    private long endTime;//睡眠结束时间
    /**
     * Stored on its own; setting startTime or endTime does not update it, and setDuration does not
     * check it against them.
     */
    private long duration;//睡眠时长
    private int sleepType;//睡眠来源
    /**
     * Defaults of "[]" and "{}" mean a JSON parser reading an untouched record gets an empty array
     * or object instead of a null string.
     */
    private String actionItemsJSON = "[]";//详细的动作数据
    private String voiceItemsJSON = "[]";
    private String statusItemsJSON = "[]";
    private String voiceAnalyzeItemJSON = "{}";
    private String voiceStatisticItemJSON = "{}";
    /**
     * The two report fields have no default, so they stay null until set.
     */
    private String reportSaveData;
    private String reportJson;
    private String thingItemsJSON = "[]";
    private String musicListJSON = "[]";

    /**
     * Plain int with a default of 0 until setVoiceMonitorVer is called.
     */
    private int voiceMonitorVer;//声音监测的版本

    /**
     * Prints the times, the type and most of the JSON strings. voiceStatisticItemJSON,
     * reportSaveData, reportJson and voiceMonitorVer are not included in the output.
     */
    @Override
    public String toString() {
        return "SleepRecord{" +
                "localID=" + localID +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", duration=" + duration +
                ", sleepType=" + sleepType +
                ", actionItemsJSON='" + actionItemsJSON + '\'' +
                ", voiceItemsJSON='" + voiceItemsJSON + '\'' +
                ", statusItemsJSON='" + statusItemsJSON + '\'' +
                ", voiceAnalyzeItemJSON='" + voiceAnalyzeItemJSON + '\'' +
                ", thingItemsJSON='" + thingItemsJSON + '\'' +
                ", musicListJSON='" + musicListJSON + '\'' +
                '}';
    }

    public int getLocalID() {
        return localID;
    }

    public void setLocalID(int localID) {
        this.localID = localID;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public String getThingItemsJSON() {
        return thingItemsJSON;
    }

    /**
     * Setters store whatever is passed, including null, which replaces the "[]" or "{}" default;
     * no JSON validation happens here.
     */
    public void setThingItemsJSON(String thingItemsJSON) {
        this.thingItemsJSON = thingItemsJSON;
    }

    public String getMusicListJSON() {
        return musicListJSON;
    }

    public void setMusicListJSON(String musicListJSON) {
        this.musicListJSON = musicListJSON;
    }

    public String getActionItemsJSON() {
        return actionItemsJSON;
    }

    public void setActionItemsJSON(String actionItemsJSON) {
        this.actionItemsJSON = actionItemsJSON;
    }

    public String getVoiceItemsJSON() {
        return voiceItemsJSON;
    }

    public void setVoiceItemsJSON(String voiceItemsJSON) {
        this.voiceItemsJSON = voiceItemsJSON;
    }

    public String getStatusItemsJSON() {
        return statusItemsJSON;
    }

    public void setStatusItemsJSON(String statusItemsJSON) {
        this.statusItemsJSON = statusItemsJSON;
    }

    public String getVoiceAnalyzeItemJSON() {
        return voiceAnalyzeItemJSON;
    }

    public void setVoiceAnalyzeItemJSON(String voiceAnalyzeItemJSON) {
        this.voiceAnalyzeItemJSON = voiceAnalyzeItemJSON;
    }

    public String getVoiceStatisticItemJSON() {
        return voiceStatisticItemJSON;
    }

    public void setVoiceStatisticItemJSON(String voiceStatisticItemJSON) {
        this.voiceStatisticItemJSON = voiceStatisticItemJSON;
    }

    public String getReportSaveData() {
        return reportSaveData;
    }

    public void setReportSaveData(String reportSaveData) {
        this.reportSaveData = reportSaveData;
    }

    public String getReportJson() {
        return reportJson;
    }

    public void setReportJson(String reportJson) {
        this.reportJson = reportJson;
    }

    public int getVoiceMonitorVer() {
        return voiceMonitorVer;
    }

    public void setVoiceMonitorVer(int voiceMonitorVer) {
        this.voiceMonitorVer = voiceMonitorVer;
    }
}
