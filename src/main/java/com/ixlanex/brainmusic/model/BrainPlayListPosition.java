/*
 * Realm-stored record that places one collected item, identified by collectId, at a float sort
 * index, together with a minute value, an item state, a sync flag and an update time. Equality
 * looks only at collectId, so list lookups such as contains or indexOf treat two positions for the
 * same item as one entry whatever their index or minute.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmObject;

/**
 * 描述:记录播放顺序的，所有播放顺序的汇总类
 */

public class BrainPlayListPosition extends RealmObject{
    /*需要将collect表中 getid==collectId的数据组成新的数组，然后根据index顺序排序*/
    private int collectId;
    private float index;
    private int minute;
    private int itemState;
    private boolean needSync;
    private long updateTime;

    /**
     * Minute defaults to 3 when no value is given.
     */
    public BrainPlayListPosition() {
        setMinute(3);
    }

    public BrainPlayListPosition(int collectId, float index, int minute) {
        setMinute(3);
        setCollectId(collectId);
        setIndex(index);
        setMinute(minute);
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public boolean isNeedSync() {
        return needSync;
    }

    public void setNeedSync(boolean needSync) {
        this.needSync = needSync;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public float getIndex() {
        return index;
    }

    public void setIndex(float index) {
        this.index = index;
    }


    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;
        if(!(obj instanceof BrainPlayListPosition))
            return false;
        // Index, minute and the other fields play no part: positions with collectId 7 and indexes
        // 1.0 and 2.5 compare equal.
        if(((BrainPlayListPosition)obj).getCollectId() == getCollectId())
            return true;

        return false;
    }
}
