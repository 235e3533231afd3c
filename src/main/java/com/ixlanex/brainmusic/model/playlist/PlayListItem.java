/*
 * Holds one playlist item identifier as a long, read and written only through its getter and
 * setter.
 */
package com.ixlanex.brainmusic.model.playlist;

public class PlayListItem {
    private long playlist_item_id;


    public long getPlaylist_item_id() {
        return playlist_item_id;
    }

    public void setPlaylist_item_id(long playlist_item_id) {
        this.playlist_item_id = playlist_item_id;
    }

}
