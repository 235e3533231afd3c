/*
 * Realm table keyed by tag_id that holds a tag's integer index and float index; the two-argument
 * constructor fills only the id and the float index, leaving tag_index at 0 until setTag_index is
 * called.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 描述:临时数据表
 */

public class BrainTagTemp extends RealmObject {
    private int tag_index;
    @PrimaryKey
    private int tag_id;
    private float tag_index_float;

    public BrainTagTemp() {
    }

    public BrainTagTemp(int tag_id, float tag_index_float) {
        setTag_id(tag_id);
        setTag_index_float(tag_index_float);
    }

    public float getTag_index_float() {
        return tag_index_float;
    }

    public void setTag_index_float(float tag_index_float) {
        this.tag_index_float = tag_index_float;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public int getTag_index() {
        return tag_index;
    }

    public void setTag_index(int tag_index) {
        this.tag_index = tag_index;
    }
}
