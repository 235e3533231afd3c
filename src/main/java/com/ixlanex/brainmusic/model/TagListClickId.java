package com.ixlanex.brainmusic.model;

/**
 * Bus message posted when a tag of the tag list is tapped: the tag's id. The tag screen closes on
 * it.
 */
public class TagListClickId {
    private int tagId;

    public TagListClickId(int tagId) {
        this.tagId = tagId;
    }
}
