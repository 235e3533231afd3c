/*
 * Persists through Realm a record with the same core fields as BrainMusicCollect: a list of
 * MusicPlusBrainListModel entries, three volume and play-flag pairs, time, description, ordering
 * positions, a state code, an update timestamp, a server id and a sync flag. Unlike
 * BrainMusicCollect, it has no float play-list position, no article fields and no file check. Its
 * constructor takes an int playListindex. setNeedSync and getPlayListMinuteTemp store and return
 * values without any adjustment.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class BrainMusicCollectTemp extends RealmObject {
    /**
     * Realm locates and updates the stored record by this key, so ids must be unique among stored
     * BrainMusicCollectTemp objects.
     */
    @PrimaryKey
    private int id;
    private int idOnline;

    private RealmList<MusicPlusBrainListModel> models;
    private float volume1;
    private float volume2;
    private float volume3;
    private boolean isPlay1;
    private boolean isPlay2;
    private boolean isPlay3;
    private int time;
    private String collectDesc="";
    /**
     * No constructor assigns index, so it remains 0 unless setIndex is called.
     */
    private int index;
    private float indexFloat;
    private int state=0;
    private long updateTime;

    private int playListindex;
    /**
     * The default of 10 applies only to the no-arg constructor; the field-filling constructor
     * copies whatever value it is given.
     */
    private int playListMinute=10;
    // not persisted
   @Ignore
   private int playListMinuteTemp=10;

    // not persisted
    @Ignore
    private boolean isCheck;
    private boolean isRealCheck=false;

    public float getIndexFloat() {
        return indexFloat;
    }

    public void setIndexFloat(float indexFloat) {
        this.indexFloat = indexFloat;
    }

    public BrainMusicCollectTemp() {
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Assigns needSync as given, so true is kept here regardless of any login state.
     */
    public BrainMusicCollectTemp(int id, int idOnline, RealmList<MusicPlusBrainListModel> models, float volume1, float volume2, float volume3, boolean isPlay1, boolean isPlay2, boolean isPlay3, int time, String collectDesc, float indexFloat, int state, int playListindex, int playListMinute, boolean isRealCheck, long updateTime, boolean needSync) {
        this.id = id;
        this.idOnline = idOnline;
        this.models = models;
        this.volume1 = volume1;
        this.volume2 = volume2;
        this.volume3 = volume3;
        this.isPlay1 = isPlay1;
        this.isPlay2 = isPlay2;
        this.isPlay3 = isPlay3;
        this.time = time;
        this.collectDesc = collectDesc;
        this.indexFloat = indexFloat;
        this.state = state;
        this.playListindex = playListindex;
        this.playListMinute = playListMinute;
        this.isRealCheck = isRealCheck;
        this.updateTime = updateTime;
        this.needSync = needSync;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public RealmList<MusicPlusBrainListModel> getModels() {
        return models;
    }

    public void setModels(RealmList<MusicPlusBrainListModel> models) {
        this.models = models;
    }

    public float getVolume1() {
        return volume1;
    }

    public void setVolume1(float volume1) {
        this.volume1 = volume1;
    }

    public float getVolume2() {
        return volume2;
    }

    public void setVolume2(float volume2) {
        this.volume2 = volume2;
    }

    public float getVolume3() {
        return volume3;
    }

    public void setVolume3(float volume3) {
        this.volume3 = volume3;
    }

    public boolean isPlay1() {
        return isPlay1;
    }

    public void setPlay1(boolean play1) {
        isPlay1 = play1;
    }

    public boolean isPlay2() {
        return isPlay2;
    }

    public void setPlay2(boolean play2) {
        isPlay2 = play2;
    }

    public boolean isPlay3() {
        return isPlay3;
    }

    public void setPlay3(boolean play3) {
        isPlay3 = play3;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getCollectDesc() {
        return collectDesc;
    }

    public void setCollectDesc(String collectDesc) {
        this.collectDesc = collectDesc;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPlayListindex() {
        return playListindex;
    }

    public void setPlayListindex(int playListindex) {
        this.playListindex = playListindex;
    }

    public int getPlayListMinute() {
        return playListMinute;
    }

    public void setPlayListMinute(int playListMinute) {
        this.playListMinute = playListMinute;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isRealCheck() {
        return isRealCheck;
    }

    public void setRealCheck(boolean realCheck) {
        isRealCheck = realCheck;
    }

    /**
     * Returns the raw value, so 0 stays 0; BrainMusicCollect instead substitutes 10.
     */
    public int getPlayListMinuteTemp() {
        return playListMinuteTemp;
    }

    public void setPlayListMinuteTemp(int playListMinuteTemp) {
        this.playListMinuteTemp = playListMinuteTemp;
    }

    /**
     * getDelete and setDelete read and write state, so they share one stored value with getState
     * and setState.
     */
    public int getDelete() {
        return state;
    }

    public void setDelete(int delete) {
        this.setState(delete);
    }

    public int getIdOnline() {
        return idOnline;
    }

    public void setIdOnline(int idOnline) {
        this.idOnline = idOnline;
    }

    public boolean isNeedSync() {
        return needSync;
    }

    private boolean needSync = false;

    /**
     * Stores both true and false unconditionally, with no login check.
     */
    public void setNeedSync(boolean needSync) {
        this.needSync = needSync;

    }
}
