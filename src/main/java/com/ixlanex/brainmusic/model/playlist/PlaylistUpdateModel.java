/*
 * Carries two int values, a like id and a timing, which the setters store unchanged; both read as
 * 0 until set.
 */
package com.ixlanex.brainmusic.model.playlist;

public class PlaylistUpdateModel {

    private int like_id;
    private int timing;

    public int getLike_id() {
        return like_id;
    }

    public void setLike_id(int like_id) {
        this.like_id = like_id;
    }

    public int getTiming() {
        return timing;
    }

    public void setTiming(int timing) {
        this.timing = timing;
    }
}
