/*
 * Holds one playlist's stored fields and, in playListItemModels, the items that carry its
 * playlist_id; accessors only assign and return.
 */
package com.fenroren.commonlib.bean.db;

import java.util.List;

public class PlayListModel {

    private int playlist_id;
    /**
     * A float, while PlayListItemModel.index is an int, so a playlist's index can lie between
     * whole numbers, such as 1.5 between 1 and 2.
     */
    private float index;
    private String name;
    private int status;
    private long created_at;
    private long updated_at;
    /**
     * The same kind of int flag as in PlayListItemModel; setting it here does not touch the items
     * in the list.
     */
    private int need_sync;
    /**
     * The playlist's items, loaded by the screens; not stored.
     */
    private List<PlayListItemModel> playListItemModels;

    public int getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(int playlist_id) {
        this.playlist_id = playlist_id;
    }

    public float getIndex() {
        return index;
    }

    public void setIndex(float index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public int getNeed_sync() {
        return need_sync;
    }

    public void setNeed_sync(int need_sync) {
        this.need_sync = need_sync;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this model; it
     * is null until setPlayListItemModels is called.
     */
    public List<PlayListItemModel> getPlayListItemModels() {
        return playListItemModels;
    }

    public void setPlayListItemModels(List<PlayListItemModel> playListItemModels) {
        this.playListItemModels = playListItemModels;
    }
}
