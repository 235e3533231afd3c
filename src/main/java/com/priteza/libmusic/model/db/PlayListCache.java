/*
 * Cache row for a playlist: a numeric id, the audio list held as one string, a title with two
 * numeric ids, a load-more flag and a position. The class does not parse the list string.
 */
package com.priteza.libmusic.model.db;

public class PlayListCache {
    /**
     * The fields are public as well as having accessors, so writes can bypass the setters.
     */
    public int id;
    public String audioBeanList;
    public String fpTitle;
    public int fpId;
    public int fpTagId;
    public boolean canLoadMore;
    /**
     * position has no getter or setter and is reached only through this field.
     */
    public int position;

    /**
     * This is the only constructor, so every field must be supplied at creation.
     */
    public PlayListCache(int id, String audioBeanList, String fpTitle, int fpId, int fpTagId, boolean canLoadMore, int position) {
        this.id = id;
        this.audioBeanList = audioBeanList;
        this.fpTitle = fpTitle;
        this.fpId = fpId;
        this.fpTagId = fpTagId;
        this.canLoadMore = canLoadMore;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAudioBeanList() {
        return audioBeanList;
    }

    public void setAudioBeanList(String audioBeanList) {
        this.audioBeanList = audioBeanList;
    }

    public String getFpTitle() {
        return fpTitle;
    }

    public void setFpTitle(String fpTitle) {
        this.fpTitle = fpTitle;
    }

    public int getFpId() {
        return fpId;
    }

    public void setFpId(int fpId) {
        this.fpId = fpId;
    }

    public int getFpTagId() {
        return fpTagId;
    }

    public void setFpTagId(int fpTagId) {
        this.fpTagId = fpTagId;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
