/*
 * Holds sleep records as they travel to and from the cloud in one JSON batch. The outer object
 * only wraps the list. Each ListBean carries one record's times, music and detection data, and its
 * nested ThingItemsBean and ActionItemsBean lists hold that record's routine steps and pauses. All
 * state is plain fields behind accessors; nothing here computes, checks or orders any value, so
 * the code that fills a bean alone decides what each field holds.
 */
package com.ixlanex.brainmusic.model;

import com.ixlanex.brainmusic.model.sleep.report.VoiceStatisticItem;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;

import java.util.List;

/**
 * The batch of sleep records uploaded to sleep/record (as JSON in record_data). Each ListBean is a
 * local record read through JSON, with its times in seconds; the same nested item beans read the
 * thing and action items of records coming back from the cloud.
 */
public class SleepSyncTempModel {
    /**
     * A fresh instance holds null here, not an empty list, so code reading getList must handle
     * null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list itself rather than a copy, as every setter in this file does, so
     * later changes to that list show up in the batch.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record. Fields bind to JSON by name, which is why names such as record_id and created_at
     * stand beside camelCase ones; renaming a field or its accessor changes the key that is read
     * or written.
     */
    public static class ListBean {
        /**
         * record_id and localID are separate ids. Both are int and default to 0 when never set, so
         * a 0 cannot tell a missing id from a real one.
         */
        private int record_id;
        private int localID;
        /**
         * startTime, endTime and duration are stored independently. For example, 1000 to 1600 with
         * duration 600 agree only because the writer set all three; nothing here derives one from
         * the others.
         */
        private long startTime;
        private long endTime;
        private long duration;
        /**
         * created_at is held apart from startTime and is not derived from it.
         */
        private long created_at;
        private int sleepType;
        private int syncApple;
        /**
         * musicNames and musicIDs are single strings beside musicList, and this class does nothing
         * to keep the two views of the night's music in step.
         */
        private String musicNames;
        private String musicIDs;
        private int musicType;
        /**
         * The music play span is separate from the sleep span, so playback starting before
         * startTime or ending after endTime raises no conflict here.
         */
        private long playMusicStartTime;
        private long playMusicEndTime;
        /**
         * The nested lists start as null like list above. A record that never had routine steps,
         * pauses, music, voice or stage items set keeps null here rather than an empty list.
         */
        private List<ThingItemsBean> thingItems;
        private List<ActionItemsBean> actionItems;
        private List<SleepMusicRecord> musicList;
        private List<VoiceItem> voiceItems;
        private List<SleepStatusItem> statusItems;
        /**
         * The single voice analysis and statistic objects stay null until set, so readers must
         * check them before use.
         */
        private VoiceAnalyzeItem voiceAnalyzeItem;
        private VoiceStatisticItem voiceStatisticItem;
        /**
         * Kept as an opaque string; this class neither parses nor checks it.
         */
        private String reportSaveData;
        /**
         * An int that stays 0 when never set.
         */
        private int voiceMonitorVer;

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

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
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

        public long getPlayMusicStartTime() {
            return playMusicStartTime;
        }

        public void setPlayMusicStartTime(long playMusicStartTime) {
            this.playMusicStartTime = playMusicStartTime;
        }

        public long getPlayMusicEndTime() {
            return playMusicEndTime;
        }

        public void setPlayMusicEndTime(long playMusicEndTime) {
            this.playMusicEndTime = playMusicEndTime;
        }

        public List<ThingItemsBean> getThingItems() {
            return thingItems;
        }

        public void setThingItems(List<ThingItemsBean> thingItems) {
            this.thingItems = thingItems;
        }

        public List<ActionItemsBean> getActionItems() {
            return actionItems;
        }

        public void setActionItems(List<ActionItemsBean> actionItems) {
            this.actionItems = actionItems;
        }

        public List<SleepMusicRecord> getMusicList() {
            return musicList;
        }

        public void setMusicList(List<SleepMusicRecord> musicList) {
            this.musicList = musicList;
        }

        public List<VoiceItem> getVoiceItems() {
            return voiceItems;
        }

        public void setVoiceItems(List<VoiceItem> voiceItems) {
            this.voiceItems = voiceItems;
        }

        public List<SleepStatusItem> getStatusItems() {
            return statusItems;
        }

        public void setStatusItems(List<SleepStatusItem> statusItems) {
            this.statusItems = statusItems;
        }

        public VoiceAnalyzeItem getVoiceAnalyzeItem() {
            return voiceAnalyzeItem;
        }

        public void setVoiceAnalyzeItem(VoiceAnalyzeItem voiceAnalyzeItem) {
            this.voiceAnalyzeItem = voiceAnalyzeItem;
        }

        public VoiceStatisticItem getVoiceStatisticItem() {
            return voiceStatisticItem;
        }

        public void setVoiceStatisticItem(VoiceStatisticItem voiceStatisticItem) {
            this.voiceStatisticItem = voiceStatisticItem;
        }

        public String getReportSaveData() {
            return reportSaveData;
        }

        public void setReportSaveData(String reportSaveData) {
            this.reportSaveData = reportSaveData;
        }

        public int getVoiceMonitorVer() {
            return voiceMonitorVer;
        }

        public void setVoiceMonitorVer(int voiceMonitorVer) {
            this.voiceMonitorVer = voiceMonitorVer;
        }

        /**
         * Each step's fields are set one by one through its setters; no constructor fills them
         * together.
         */
        public static class ThingItemsBean {
            // one bedtime-routine step done before the night: its prepare id and name, the minutes set, its icon and when it ran
            private int ID;
            private String name;
            /**
             * settingTime holds the minutes chosen and is kept apart from the step's own
             * startTime, endTime and duration. Nothing here keeps the two consistent.
             */
            private int settingTime;
            private String icon;
            private long startTime;
            private long endTime;
            private long duration;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSettingTime() {
                return settingTime;
            }

            public void setSettingTime(int settingTime) {
                this.settingTime = settingTime;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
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
        }

        public static class ActionItemsBean {
            // one pause of the night's detection: when and how long, and its type
            private long startTime;
            private long endTime;
            private long duration;
            /**
             * type tells pauses apart; this class gives its values no meaning and accepts any int.
             */
            private int type;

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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
