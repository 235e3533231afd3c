/*
 * Holds one recommendation tag as an id, an index and a name.
 */
package com.ixlanex.brainmusic.model;

public class RecommendTag {
    private int tag_id;
    private int tag_index;
    private String tag_name;

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    /**
     * Returns the int field boxed as Integer, so the value is never null and always equals what
     * setTag_index stored.
     */
    public Integer getTag_index() {
        return tag_index;
    }

    public void setTag_index(int tag_index) {
        this.tag_index = tag_index;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
