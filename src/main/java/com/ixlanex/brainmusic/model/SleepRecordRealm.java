/*
 * Stores one sleep session per user in Realm, keyed by localID, holding its times, music playback
 * span, flags and several nested collections. Each collection is kept twice: once as a JSON string
 * that Realm persists, and once as an @Ignore object that Realm does not store. No code here
 * converts between the two forms, so code that changes one form must also set the other. Both
 * constructors reset delete to 0 and needSync to false. After construction, the state is changed
 * only through the plain setters.
 */
package com.ixlanex.brainmusic.model;

import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.ixlanex.brainmusic.model.sleep.report.VoiceStatisticItem;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class SleepRecordRealm extends RealmObject {
    /**
     * Realm indexes and enforces this key, so a plain insert of a second object with an existing
     * localID fails, while an insert-or-update copy replaces the stored row.
     */
    @PrimaryKey
    private int localID;
    private long startTime;
    private long endTime;
    private long duration;
    private long created_at;
    private int sleepType;
    private int syncApple;//是否同步到Health
    private String musicNames;
    private String musicIDs;
    private int musicType;//是什么类型的播放
    private long playMusicStartTime;//播放音乐的开始时间
    private long playMusicEndTime;//播放音乐的结束时间
    /**
     * The list JSON fields default to "[]" and the object JSON fields to "{}", so a record built
     * with the no-arg constructor already holds parseable empty values; the full constructor
     * overwrites these defaults with whatever it receives, null included.
     */
    private String thingItemsJSON = "[]";
    private String actionItemsJSON = "[]";
    private int userId;//哪个用户的睡眠记录
    private int delete = 0;//是否删除了的标记
    private String musicListJSON = "[]";
    private String voiceItemsJSON = "[]";
    private String statusItemsJSON = "[]";
    private String voiceAnalyzeItemJSON = "{}";
    private String voiceStatisticItemJSON = "{}";
    /**
     * Neither constructor sets this field, so it stays 0 until setRecord_id is called; it is
     * separate from the localID primary key.
     */
    private int record_id;
    private String reportSaveData;
    private int voiceMonitorVer;

    @Ignore
    private boolean isCheck;
    @Ignore
    private List<SleepDetectStopData> actionItems;
    @Ignore
    private List<SleepPrepareItem> thingItems;
    @Ignore
    private List<SleepMusicRecord> musicList;
    @Ignore
    private List<VoiceItem> voiceItems;
    @Ignore
    private List<SleepStatusItem> statusItems;
    @Ignore
    private VoiceAnalyzeItem voiceAnalyzeItem;
    @Ignore
    private VoiceStatisticItem voiceStatisticItem;
    private boolean needSync = false;
    private boolean audioMigration = false;//录音文件是否已迁移

    /**
     * Leaves created_at, record_id, reportSaveData, voiceMonitorVer and audioMigration at their
     * defaults (0, 0, null, 0, false), and keeps voiceStatisticItemJSON at "{}", because no
     * parameter feeds them.
     */
    public SleepRecordRealm(int localID, long startTime, long endTime, long duration, int sleepType, int syncApple, String musicNames, String musicIDs, int musicType, long playMusicStartTime, long playMusicEndTime, String thingItemsJSON, String actionItemsJSON, int userId, String musicListJSON, String voiceItemsJSON, String statusItemsJSON, String voiceAnalyzeItemJSON) {
        this.delete = 0;
        this.needSync = false;
        this.localID = localID;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.sleepType = sleepType;
        this.syncApple = syncApple;
        this.musicNames = musicNames;
        this.musicIDs = musicIDs;
        this.musicType = musicType;
        this.playMusicStartTime = playMusicStartTime;
        this.playMusicEndTime = playMusicEndTime;
        this.thingItemsJSON = thingItemsJSON;
        this.actionItemsJSON = actionItemsJSON;
        this.userId = userId;
        this.musicListJSON = musicListJSON;
        this.voiceItemsJSON = voiceItemsJSON;
        this.statusItemsJSON = statusItemsJSON;
        this.voiceAnalyzeItemJSON = voiceAnalyzeItemJSON;
    }

    public SleepRecordRealm() {
        this.delete = 0;
        this.needSync = false;
    }

    public boolean isNeedSync() {
        return needSync;
    }

    public void setNeedSync(boolean needSync) {
        this.needSync = needSync;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getReportSaveData() {
        return reportSaveData;
    }

    public void setReportSaveData(String reportSaveData) {
        this.reportSaveData = reportSaveData;
    }

    public String getVoiceStatisticItemJSON() {
        return voiceStatisticItemJSON;
    }

    public void setVoiceStatisticItemJSON(String voiceStatisticItemJSON) {
        this.voiceStatisticItemJSON = voiceStatisticItemJSON;
    }

    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getMusicListJSON() {
        return musicListJSON;
    }

    public void setMusicListJSON(String musicListJSON) {
        this.musicListJSON = musicListJSON;
    }

    public List<SleepMusicRecord> getMusicList() {
        // When the field is null, a fresh empty list is returned on every call without being
        // stored, so adding to that list does not change the record; use setMusicList to attach
        // items. getThingItems, getActionItems, getVoiceItems and getStatusItems behave the same
        // way.
        return musicList == null ? new ArrayList<SleepMusicRecord>() : musicList;
    }

    public void setMusicList(List<SleepMusicRecord> musicList) {
        this.musicList = musicList;
    }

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

    public List<SleepPrepareItem> getThingItems() {
        return thingItems==null?new ArrayList<SleepPrepareItem>():thingItems;
    }

    public void setThingItems(List<SleepPrepareItem> thingItems) {
        this.thingItems = thingItems;
    }

    public List<SleepDetectStopData> getActionItems() {
        return actionItems==null?new ArrayList<SleepDetectStopData>():actionItems;
    }

    public void setActionItems(List<SleepDetectStopData> actionItems) {
        this.actionItems = actionItems;
    }

    public String getThingItemsJSON() {
        return thingItemsJSON;
    }

    public void setThingItemsJSON(String thingItemsJSON) {
        this.thingItemsJSON = thingItemsJSON;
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

    /**
     * Writes a persisted flag, so on a managed object this call must run inside a Realm write
     * transaction, as every setter of a persisted field must.
     */
    public void setAudioMigration(boolean audioMigration) {
        this.audioMigration = audioMigration;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVoiceAnalyzeItemJSON() {
        return voiceAnalyzeItemJSON;
    }

    public void setVoiceAnalyzeItemJSON(String voiceAnalyzeItemJSON) {
        this.voiceAnalyzeItemJSON = voiceAnalyzeItemJSON;
    }

    public List<VoiceItem> getVoiceItems() {
        return voiceItems == null ? new ArrayList<VoiceItem>() : voiceItems;
    }

    public void setVoiceItems(List<VoiceItem> voiceItems) {
        this.voiceItems = voiceItems;
    }

    public List<SleepStatusItem> getStatusItems() {
        return statusItems == null ? new ArrayList<SleepStatusItem>() : statusItems;
    }

    public void setStatusItems(List<SleepStatusItem> statusItems) {
        this.statusItems = statusItems;
    }

    public VoiceAnalyzeItem getVoiceAnalyzeItem() {
        // When unset, this returns a new default VoiceAnalyzeItem on each call, so two calls never
        // return the same instance and edits to the result are lost.
        return voiceAnalyzeItem == null ? new VoiceAnalyzeItem() : voiceAnalyzeItem;
    }

    public void setVoiceAnalyzeItem(VoiceAnalyzeItem voiceAnalyzeItem) {
        this.voiceAnalyzeItem = voiceAnalyzeItem;
    }

    public VoiceStatisticItem getVoiceStatisticItem() {
        // Unlike the other getters for parsed data, this one applies no default, so it returns
        // null until setVoiceStatisticItem is called and callers must check for null.
        return voiceStatisticItem;
    }

    public void setVoiceStatisticItem(VoiceStatisticItem voiceStatisticItem) {
        this.voiceStatisticItem = voiceStatisticItem;
    }

    public int getVoiceMonitorVer() {
        return voiceMonitorVer;
    }

    public void setVoiceMonitorVer(int voiceMonitorVer) {
        this.voiceMonitorVer = voiceMonitorVer;
    }
}
