/*
 * Holds the record list returned by a sleep sync call, one RecordListBean per stored sleep
 * session, as a plain bean filled through its setters and read through its getters. The outer
 * class only wraps the list. Each entry carries the session's times, type flags, free-form item
 * strings and music playback data. No field is checked or converted here, so whatever the payload
 * holds reaches the caller unchanged, including missing keys left at 0 or null.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

public class SleepGetSyncModel {

    /**
     * Stays null until set, so an empty list in the payload and an absent key are different states
     * for callers to handle.
     */
    private List<RecordListBean> record_list;

    public List<RecordListBean> getRecord_list() {
        return record_list;
    }

    public void setRecord_list(List<RecordListBean> record_list) {
        this.record_list = record_list;
    }

    /**
     * One sync record. Its accessor pairs only read and write the fields, with no parsing,
     * defaults or range checks.
     */
    public static class RecordListBean {
        /**
         * record_id : 13
         * localID : 12345
         * startTime : 1490624779
         * endTime : 16322121
         * duration : 12345
         * sleepType : 1
         * syncApple : 1
         * thingItems : ["a","b","c"]
         * actionItems : [{"startTime":1458194901,"duration":13561793}]
         * created_at : 36362728
         */

        private int record_id;
        /**
         * Paired with record_id in the same way the upload result pairs them, mapping one id to
         * the other.
         */
        private int localID;
        /**
         * Timestamps are ints. A seconds value such as 1490624779 fits under Integer.MAX_VALUE
         * (2147483647), while the same moment in milliseconds would overflow.
         */
        private int startTime;
        private int endTime;
        private int duration;
        private int sleepType;
        private int syncApple;
        /**
         * Item collections such as thingItems and actionItems are kept as raw strings. Any JSON
         * inside them is parsed by the caller, not by this bean.
         */
        private String thingItems;
        private String voiceAnalyzeItem;
        private String actionItems;
        private String musicNames;
        private String musicIDs;
        private int musicType;
        private String musicList;
        private int playMusicStartTime;
        private int playMusicEndTime;
        private String voiceItems;
        private String statusItems;
        private String reportSaveData;
        private int created_at;
        private int voiceMonitorVer;
        private String voiceStatisticItem;




        /**
         * Accessors come in get/set pairs per field, in a different order from the field list. A
         * new field needs both methods so it can be set and read like the others.
         */
        public String getVoiceStatisticItem() {
            return voiceStatisticItem;
        }

        public void setVoiceStatisticItem(String voiceStatisticItem) {
            this.voiceStatisticItem = voiceStatisticItem;
        }

        public int getVoiceMonitorVer() {
            return voiceMonitorVer;
        }

        public void setVoiceMonitorVer(int voiceMonitorVer) {
            this.voiceMonitorVer = voiceMonitorVer;
        }

        public String getReportSaveData() {
            return reportSaveData;
        }

        public void setReportSaveData(String reportSaveData) {
            this.reportSaveData = reportSaveData;
        }

        public String getMusicList() {
            return musicList;
        }

        public void setMusicList(String musicList) {
            this.musicList = musicList;
        }

        public String getVoiceItems() {
            return voiceItems;
        }

        public void setVoiceItems(String voiceItems) {
            this.voiceItems = voiceItems;
        }

        public String getStatusItems() {
            return statusItems;
        }

        public void setStatusItems(String statusItems) {
            this.statusItems = statusItems;
        }

        public String getVoiceAnalyzeItem() {
            return voiceAnalyzeItem;
        }

        public void setVoiceAnalyzeItem(String voiceAnalyzeItem) {
            this.voiceAnalyzeItem = voiceAnalyzeItem;
        }

        /**
         * Names keep the underscore form of the payload keys (record_id, created_at).
         * Property-based JSON mapping therefore matches the key record_id through getRecord_id and
         * setRecord_id.
         */
        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public int getLocalID() {
            return localID;
        }

        public void setLocalID(int localID) {
            this.localID = localID;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getSleepType() {
            return sleepType;
        }

        public void setSleepType(int sleepType) {
            this.sleepType = sleepType;
        }

        public int getSyncApple() {
            return syncApple;
        }

        public void setSyncApple(int syncApple) {
            this.syncApple = syncApple;
        }

        public String getThingItems() {
            return thingItems;
        }

        public void setThingItems(String thingItems) {
            this.thingItems = thingItems;
        }

        public String getActionItems() {
            return actionItems;
        }

        public void setActionItems(String actionItems) {
            this.actionItems = actionItems;
        }

        public String getMusicNames() {
            return musicNames;
        }

        public void setMusicNames(String musicNames) {
            this.musicNames = musicNames;
        }

        public String getMusicIDs() {
            return musicIDs;
        }

        public void setMusicIDs(String musicIDs) {
            this.musicIDs = musicIDs;
        }

        public int getMusicType() {
            return musicType;
        }

        public void setMusicType(int musicType) {
            this.musicType = musicType;
        }

        public int getPlayMusicStartTime() {
            return playMusicStartTime;
        }

        public void setPlayMusicStartTime(int playMusicStartTime) {
            this.playMusicStartTime = playMusicStartTime;
        }

        public int getPlayMusicEndTime() {
            return playMusicEndTime;
        }

        public void setPlayMusicEndTime(int playMusicEndTime) {
            this.playMusicEndTime = playMusicEndTime;
        }



        /**
         * created_at, like the other int times, is only stored here and is never turned into a
         * date.
         */
        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }
    }
}
