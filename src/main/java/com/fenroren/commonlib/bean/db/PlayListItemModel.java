/*
 * Represents one entry of a playlist. playlist_id ties it to the PlayListModel with the same
 * value, fav_id_server refers to a favourite, and index, timing and status are per-item ints. The
 * getters and setters only assign and return; favouriteBean is filled separately.
 */
package com.fenroren.commonlib.bean.db;

import com.fenroren.commonlib.bean.FavouriteBean;

public class PlayListItemModel {

    /**
     * item_id is a separate field from the public id, and only item_id has a setter.
     */
    private int item_id;
    private int playlist_id;
    /**
     * Kept as a long, unlike the int ids around it. setFavouriteBean does not update it, so the
     * two can disagree if only one is changed.
     */
    private long fav_id_server;
    private int is_old;
    private int index;
    private int timing;
    private int status;
    private long created_at;
    private long updated_at;
    /**
     * An int flag next to created_at and updated_at; nothing here changes it when other fields
     * change, so callers change it themselves.
     */
    private int need_sync;
    /**
     * Public with only a getter, so code outside the class assigns it directly.
     */
    public int id;
    /**
     * The favourite the item points at (fav_id_server), joined by the screens; not stored.
     */
    private FavouriteBean favouriteBean;

    public int getId() {
        return id;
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

    public long getFav_id_server() {
        return fav_id_server;
    }

    public void setFav_id_server(long fav_id_server) {
        this.fav_id_server = fav_id_server;
    }

    public int getIs_old() {
        return is_old;
    }

    public void setIs_old(int is_old) {
        this.is_old = is_old;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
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

    public FavouriteBean getFavouriteBean() {
        return favouriteBean;
    }

    public void setFavouriteBean(FavouriteBean favouriteBean) {
        this.favouriteBean = favouriteBean;
    }
}
