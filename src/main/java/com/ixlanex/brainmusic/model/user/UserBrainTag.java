/*
 * Stores a user's float index value for one tag, together with the tag id and an update time.
 */
package com.ixlanex.brainmusic.model.user;

public class UserBrainTag {

    private int tag_id;
    private float tag_index_float;
    private int updated_at;

    public UserBrainTag() {
    }

    /**
     * Sets only the id and the index; updated_at stays 0 until setUpdated_at is called, so a
     * freshly built tag always reports 0.
     */
    public UserBrainTag(int tag_id, float tag_index_float) {
        this.tag_id = tag_id;
        this.tag_index_float = tag_index_float;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public float getTag_index_float() {
        return tag_index_float;
    }

    public void setTag_index_float(float tag_index_float) {
        this.tag_index_float = tag_index_float;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }
}
