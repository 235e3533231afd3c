package com.ixlanex.brainmusic.ui.fragment;

/**
 * Bus event for the recommend list: the id of the tag to open.
 */
public class RecommendTagId {
    private int tagId;

    public RecommendTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getTagId() {
        return tagId;
    }
}
