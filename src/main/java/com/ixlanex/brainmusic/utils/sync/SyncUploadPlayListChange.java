package com.ixlanex.brainmusic.utils.sync;

/**
 * One play list as it is uploaded when the local play lists changed: id, position, name, status.
 */
public class SyncUploadPlayListChange {
    private int playlist_id;
    private float index;
    private String name;
    private int status;

    public SyncUploadPlayListChange(int playlist_id, float index, String name, int status) {
        this.playlist_id = playlist_id;
        this.index = index;
        this.name = name;
        this.status = status;
    }

    public int getPlaylist_id() {
        return playlist_id;
    }

    public float getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
