/*
 * Persists one saved grouping of MusicPlusBrainListModel entries through Realm, with three volume
 * and play-flag pairs, a time value, a description, ordering positions, a state code, an update
 * timestamp, a server id and a sync flag. Realm stores every field except the two marked @Ignore.
 * Callers fill it through a constructor or the setters. isFileExist asks each entry in the list
 * whether its file is present. setNeedSync stores true only while FenroRenUtils.isLogin() reports
 * a login.
 */
package com.ixlanex.brainmusic.model;

import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class BrainMusicCollect extends RealmObject {
    /**
     * Realm locates and updates the stored record by this value, so two stored BrainMusicCollect
     * objects must not share an id.
     */
    @PrimaryKey
    private int id;

    private int idOnline;//服务器id

    private RealmList<MusicPlusBrainListModel> models;
    private float volume1;
    private float volume2;
    private float volume3;
    private boolean isPlay1;
    private boolean isPlay2;
    private boolean isPlay3;
    private int time;
    /**
     * Defaults to "", so an object made with the no-arg constructor returns a non-null description
     * until a setter or constructor passes null.
     */
    private String collectDesc="";
    /**
     * No constructor assigns index, so it stays 0 unless setIndex is called; the constructors fill
     * indexFloat instead.
     */
    private int index;

    private float indexFloat;
    /**
     * getDelete and setDelete read and write this same field, so both names refer to one stored
     * value.
     */
    private int state=0;
    private long updateTime;


    private int playListindex;
    private float playListindexFloat;

    /**
     * The default of 10 holds only for the no-arg constructor; both field-filling constructors
     * copy the caller's value, even 0.
     */
    private int playListMinute=10;
    // not persisted
   @Ignore
   private int playListMinuteTemp=10;


    // not persisted
    @Ignore
    private boolean isCheck;
    private boolean isRealCheck=false;

    public float getPlayListindexFloat() {
        return playListindexFloat;
    }

    public void setPlayListindexFloat(float playListindexFloat) {
        this.playListindexFloat = playListindexFloat;
    }

    public float getIndexFloat() {
        return indexFloat;
    }

    public void setIndexFloat(float indexFloat) {
        this.indexFloat = indexFloat;
    }

    public BrainMusicCollect() {
    }

    /**
     * idOnline, updateTime, needSync, index, playListindex and both article fields keep their
     * defaults (0, 0, false, 0, 0, "", "") because this constructor does not take them.
     */
    public BrainMusicCollect(int id, RealmList<MusicPlusBrainListModel> models, float volume1, float volume2, float volume3, boolean isPlay1, boolean isPlay2, boolean isPlay3, int time, String collectDesc, float indexFloat, int state, float playListindexFloat, int playListMinute, boolean isRealCheck) {
        this.id = id;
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
        this.playListindexFloat = playListindexFloat;
        this.playListMinute = playListMinute;
        this.isRealCheck = isRealCheck;
    }

    /**
     * These sit below the constructors but are still stored by Realm; both default to "".
     */
    private String articleTitle="";
    private String articleContent="";

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    /**
     * needSync is assigned directly here, bypassing the login check in setNeedSync, so a true
     * argument is kept even when no user is logged in.
     */
    public BrainMusicCollect(int id, int idOnline, RealmList<MusicPlusBrainListModel> models, float volume1, float volume2, float volume3, boolean isPlay1, boolean isPlay2, boolean isPlay3, int time, String collectDesc, float indexFloat, int state, float playListindexFloat, int playListMinute, boolean isRealCheck, long updateTime, boolean needSync) {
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
        this.playListindexFloat = playListindexFloat;
        this.playListMinute = playListMinute;
        this.isRealCheck = isRealCheck;
        this.updateTime = updateTime;
        this.needSync = needSync;
    }

    /**
     * Stops at the first entry whose isFileExist is false; an empty list passes the loop and
     * yields true.
     */
    public boolean isFileExist(){
        for (MusicPlusBrainListModel model:getModels()){
            if (!model.isFileExist()){
                return false;
            }
        }
        return true;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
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
     * A stored 0 is replaced by 10 and written back, so this getter can change the field: after
     * setPlayListMinuteTemp(0) it returns 10. Negative values are returned unchanged.
     */
    public int getPlayListMinuteTemp() {
        if (playListMinuteTemp==0){
            playListMinuteTemp=10;
        }
        return playListMinuteTemp;
    }

    public void setPlayListMinuteTemp(int playListMinuteTemp) {
        this.playListMinuteTemp = playListMinuteTemp;
    }

    /**
     * Returns state; for example, after setState(2) this returns 2.
     */
    public int getDelete() {
        return state;
    }

    /**
     * Routes through setState so that both names keep one value.
     */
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

    /**
     * Stored by Realm and false by default; a true value only reaches it through the second
     * constructor or a setNeedSync call made while logged in.
     */
    private boolean needSync = false;

    /**
     * A request to set true is applied only while FenroRenUtils.isLogin() returns true; otherwise
     * the previous value stays. false is always applied.
     */
    public void setNeedSync(boolean needSync) {
        if (needSync) {
            if (FenroRenUtils.isLogin()) {
                this.needSync = needSync;
            }
        } else {
            this.needSync = needSync;
        }
    }
}
