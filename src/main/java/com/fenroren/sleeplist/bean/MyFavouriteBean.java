/*
 * Mutable data holder for one favourites row, tagged by type as an add-favourite entry or a simple
 * entry, carrying local and server ids, function identifiers, author, cover, name and one or
 * several FavouriteBean.Item values. Its fields are private and reached only through paired
 * getters and setters.
 */
package com.fenroren.sleeplist.bean;

import com.fenroren.commonlib.bean.FavouriteBean;

import java.util.List;

public class MyFavouriteBean {
    /**
     * Constants for the type field; a freshly built bean reports SIMPLE until setType changes it.
     */
    public static final int ADD_FAV = 0;
    public static final int SIMPLE = 1;

    private int type = SIMPLE;
    //自定义 id
    private long dbId;
    /**
     * Kept apart from dbId, so one row can carry both a locally assigned id and an id from the
     * server.
     */
    private long favouriteId;//服务端有的id 待定
    private int oldId;
    private int func_id;
    private int func_type;
    private String author;
    private String cover;
    private String fav_name;
    /**
     * item holds a single entry and items a list; neither is initialised here, so both read as
     * null until set.
     */
    private FavouriteBean.Item item;
    private List<FavouriteBean.Item> items;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDbId() {
        return dbId;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public long getFavouriteId() {
        return favouriteId;
    }

    public void setFavouriteId(long favouriteId) {
        this.favouriteId = favouriteId;
    }

    public int getOldId() {
        return oldId;
    }

    public void setOldId(int oldId) {
        this.oldId = oldId;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFav_name() {
        return fav_name;
    }

    public void setFav_name(String fav_name) {
        this.fav_name = fav_name;
    }

    public FavouriteBean.Item getItem() {
        return item;
    }

    public void setItem(FavouriteBean.Item item) {
        this.item = item;
    }

    public List<FavouriteBean.Item> getItems() {
        return items;
    }

    public void setItems(List<FavouriteBean.Item> items) {
        this.items = items;
    }

}
