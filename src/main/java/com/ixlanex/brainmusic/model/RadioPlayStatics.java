/*
 * Stores one play-statistics record for a broadcast in a local Realm database, with hadSync
 * marking whether the record has been synced. A new record starts unsynced, the statics_* values
 * are plain ints written through setters, and localId identifies the row.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Class: RadioPlayStatics 描述电台播放的数据统计
 */

public class RadioPlayStatics extends RealmObject {//电台播放统计数据
    /**
     * Realm allows one row per localId value: copyToRealm with an existing id throws, while
     * copyToRealmOrUpdate overwrites that row. Nothing here assigns an id, so callers must pick
     * distinct ones.
     */
    @PrimaryKey
    private long localId;
    private boolean hadSync;//是否已经同步了

    private int statics_broadcast_id;
    private int statics_music_start;
    private int statics_start_time;
    private int statics_end_time;
    private int statics_play_complete;


    /**
     * Realm needs this public no-argument constructor to build managed objects; the false it sets
     * equals the boolean default.
     */
    public RadioPlayStatics(){
        setHadSync(false);
    }

    public boolean isHadSync() {
        return hadSync;
    }

    public void setHadSync(boolean hadSync) {
        this.hadSync = hadSync;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public int getStatics_broadcast_id() {
        return statics_broadcast_id;
    }

    public void setStatics_broadcast_id(int statics_broadcast_id) {
        this.statics_broadcast_id = statics_broadcast_id;
    }

    public int getStatics_music_start() {
        return statics_music_start;
    }

    public void setStatics_music_start(int statics_music_start) {
        this.statics_music_start = statics_music_start;
    }

    public int getStatics_start_time() {
        return statics_start_time;
    }

    public void setStatics_start_time(int statics_start_time) {
        this.statics_start_time = statics_start_time;
    }

    public int getStatics_end_time() {
        return statics_end_time;
    }

    public void setStatics_end_time(int statics_end_time) {
        this.statics_end_time = statics_end_time;
    }

    public int getStatics_play_complete() {
        return statics_play_complete;
    }

    public void setStatics_play_complete(int statics_play_complete) {
        this.statics_play_complete = statics_play_complete;
    }

}
