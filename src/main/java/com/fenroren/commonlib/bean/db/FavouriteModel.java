/*
 * Plain holder for one favourite entry of a user, with getters and setters only. It keeps server
 * and local ids, the func type and id it points to, a status, a sync flag, an ordering index, the
 * owning user id and two free-text payloads.
 */
package com.fenroren.commonlib.bean.db;

public class FavouriteModel {

    /**
     * Kept as a long, unlike the int id of AuthPlayModel.
     */
    private long id;

    private long favourite_id;

    private int func_type;

    private long func_id;

    private int status;

    private int needSync;//是否需要与服务器同步的

    private float index;

    private long user_id;

    /**
     * Stored as raw text and never parsed by this class, so its format is set by whoever writes
     * it.
     */
    private String item_json_txt;

    /**
     * Also raw text, left unparsed here like item_json_txt.
     */
    private String w_noise_infos;


    public String getItem_json_txt() {
        return item_json_txt;
    }

    public void setItem_json_txt(String item_json_txt) {
        this.item_json_txt = item_json_txt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFavourite_id() {
        return favourite_id;
    }

    public void setFavourite_id(long favourite_id) {
        this.favourite_id = favourite_id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public long getFunc_id() {
        return func_id;
    }

    public void setFunc_id(long func_id) {
        this.func_id = func_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNeedSync() {
        return needSync;
    }

    public void setNeedSync(int needSync) {
        this.needSync = needSync;
    }

    public float getIndex() {
        return index;
    }

    public void setIndex(float index) {
        this.index = index;
    }

    public String getW_noise_infos() {
        return w_noise_infos;
    }

    public void setW_noise_infos(String w_noise_infos) {
        this.w_noise_infos = w_noise_infos;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
