/*
 * Realm-stored playlist keyed by id, with a title, a float sort index, sync and update-time
 * fields, an online id and an item state. The persisted playListPositions list holds the ordering
 * records. playList and isCheck are marked @Ignore, so Realm does not store them and they exist
 * only on the in-memory object. Both constructors start the two lists empty rather than null.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * 描述:realm存储的播放列表表
 */

public class BrainPlayListRealmModel extends RealmObject{
    /**
     * Primary key, so no two stored playlists may share an id.
     */
    @PrimaryKey
    private int id;
    //播放列表名称
    private String title;
    //播放列表顺序值
    private float index;
    private long updateTime;
    private boolean needSync;
    /**
     * Persisted ordering entries, each linking an item by collectId and giving its index.
     */
    private RealmList<BrainPlayListPosition> playListPositions;
    /**
     * Not persisted by Realm, so a copy loaded from the database does not carry these items.
     */
    @Ignore
    private RealmList<BrainMusicCollect> playList;
    private int onlineId;
    private int itemState;
    /**
     * Selection flag kept on the in-memory object only; Realm does not store it.
     */
    @Ignore
    private boolean isCheck;

    public BrainPlayListRealmModel() {
        // Starting with an empty list lets callers add positions without a null check.
        setPlayListPositions(new RealmList<BrainPlayListPosition>());
        playList = new RealmList<>();
    }

    public BrainPlayListRealmModel(int id, String title, float index, int itemState) {
        setPlayListPositions(new RealmList<BrainPlayListPosition>());
        playList = new RealmList<>();
        setId(id);
        setTitle(title);
        setIndex(index);
        setItemState(itemState);
    }

    public int getOnlineId() {
        return onlineId;
    }

    public void setOnlineId(int onlineId) {
        this.onlineId = onlineId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isNeedSync() {
        return needSync;
    }

    public void setNeedSync(boolean needSync) {
        this.needSync = needSync;
    }

    public RealmList<BrainPlayListPosition> getPlayListPositions() {
        return playListPositions;
    }

    public void setPlayListPositions(RealmList<BrainPlayListPosition> playListPositions) {
        this.playListPositions = playListPositions;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getIndex() {
        return index;
    }

    public void setIndex(float index) {
        this.index = index;
    }

    public RealmList<BrainMusicCollect> getPlayList() {
        return playList;
    }

    public void setPlayList(RealmList<BrainMusicCollect> playList) {
        this.playList = playList;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
