/*
 * Serializable record for one image entry: an id, an image address with a transparency flag, a
 * link, click-behaviour metadata and a hidden-by-default flag, each with a plain getter and
 * setter.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

public class SleepADModel implements Serializable {
    private int id;
    /**
     * 图片地址
     */
    private String img;
    /**
     * 图片是否带透明通道
     */
    private int img_apng;

    /**
     * 链接地址
     */
    private String link;
    /**
     * 点击行为
     */
    private String link_meta;
    /**
     * 是否默认隐藏
     */
    private int cold_hide;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * The int flag is returned raw; the class does not map it to a boolean.
     */
    public int getImg_apng() {
        return img_apng;
    }

    public void setImg_apng(int img_apng) {
        this.img_apng = img_apng;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Returned as raw text; unlike SeniorVipModel, this class does not parse it into an object.
     */
    public String getLink_meta() {
        return link_meta;
    }

    public void setLink_meta(String link_meta) {
        this.link_meta = link_meta;
    }

    public int getCold_hide() {
        return cold_hide;
    }

    public void setCold_hide(int cold_hide) {
        this.cold_hide = cold_hide;
    }
}
