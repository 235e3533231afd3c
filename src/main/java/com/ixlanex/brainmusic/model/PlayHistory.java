/*
 * Realm-persisted record of one playback entry, keyed by a unique long id, with a title, an update
 * time and five int fields that identify what was played. Realm stores each private field as a
 * column, so reads and writes go through the getters and setters rather than the fields.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PlayHistory extends RealmObject{
    /**
     * This is the primary key, so Realm rejects two stored PlayHistory objects with the same id.
     * No setter is declared, so the accessors here can only read it.
     */
    @PrimaryKey
    private long id;
    private long updateTime;
    private String title;
    private int func_type;
    private int func_id;
    private int tag_id;
    private int func_id2;
    private int func_id3;


    public long getId() {
        return id;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public int getFunc_id2() {
        return func_id2;
    }

    public void setFunc_id2(int func_id2) {
        this.func_id2 = func_id2;
    }

    public int getFunc_id3() {
        return func_id3;
    }

    public void setFunc_id3(int func_id3) {
        this.func_id3 = func_id3;
    }
}
