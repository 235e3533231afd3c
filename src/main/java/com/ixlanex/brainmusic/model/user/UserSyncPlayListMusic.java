/*
 * Describes one track entry of a playlist for syncing: an old-entry flag, item and playlist ids,
 * local and server fav ids, a float index, timing, status, and creation and update times. The
 * five-argument constructor fills the playlist id, server fav id, timing, status and index. The
 * remaining fields keep their defaults: 0, or null for fav_id_local.
 */
package com.ixlanex.brainmusic.model.user;

public class UserSyncPlayListMusic {

    private int is_old;
    private int item_id;
    private int playlist_id;
    /**
     * A String here, while UserBrainCollect.id_local is an int, so linking the two requires a
     * conversion.
     */
    private String fav_id_local;
    private int fav_id_server;
    private float index;
    private int timing;
    private int status;
    private int created_at;
    private int updated_at;

    public UserSyncPlayListMusic() {
    }

    /**
     * index is the last parameter although it comes before timing among the fields. timing and
     * status are adjacent ints, so swapping those two arguments compiles silently.
     */
    public UserSyncPlayListMusic(int playlist_id, int fav_id_server, int timing, int status, float index) {
        this.playlist_id = playlist_id;
        this.fav_id_server = fav_id_server;
        this.timing = timing;
        this.status = status;
        this.index = index;
    }


    public int getIs_old() {
        return is_old;
    }

    public void setIs_old(int is_old) {
        this.is_old = is_old;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(int playlist_id) {
        this.playlist_id = playlist_id;
    }


    public String getFav_id_local() {
        return fav_id_local;
    }

    public void setFav_id_local(String fav_id_local) {
        this.fav_id_local = fav_id_local;
    }

    public int getFav_id_server() {
        return fav_id_server;
    }

    public void setFav_id_server(int fav_id_server) {
        this.fav_id_server = fav_id_server;
    }

    public float getIndex() {
        return index;
    }

    public void setIndex(float index) {
        this.index = index;
    }

    public int getTiming() {
        return timing;
    }

    public void setTiming(int timing) {
        this.timing = timing;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }
}
