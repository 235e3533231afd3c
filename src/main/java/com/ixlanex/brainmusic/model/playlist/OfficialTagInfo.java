/*
 * Holds one featured playlist tab as a numeric id and a shown name, with no logic.
 */
package com.ixlanex.brainmusic.model.playlist;

/**
 * A featured playlist tab.
 */
public class OfficialTagInfo {
    /**
     * tag_id is 0 until it is set.
     */
    private int tag_id;
    private String tag_name;

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
