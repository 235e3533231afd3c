package com.ixlanex.brainmusic.model.playlist;

/**
 * Reply to a playlist favourite toggle: status 0 means removed, anything else favourited;
 * like_count is the new count.
 */
public class PlayListFavStatus {
    private int status;
    private int like_count;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }
}
