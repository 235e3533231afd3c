/*
 * Serializable holder for one player ad entry: an id, display text, a link with its LinkMetaBean,
 * an animation type and two int timing settings. It has no logic or validation. It is filled
 * either by the full constructor or by the no-arg constructor plus setters, and read back through
 * the getters.
 */
package com.ixlanex.brainmusic.view.player.model;

import com.fenroren.commonlib.bean.LinkMetaBean;

import java.io.Serializable;

public class PlayerAdModel implements Serializable {
    /**
     * Fixed so that serialized instances stay readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 3955613609537657386L;
    private String id;//唯一标志
    private String text;
    private String link;//地址
    private LinkMetaBean link_meta;//跳转的数据
    /**
     * Plain int; nothing in this class limits which values are accepted.
     */
    private int animation_type;
    private int frequency;//刷新频率（单位：刷新几次）
    private int friendly_hour;//规避时长（单位：小时）

    /**
     * Leaves the String and LinkMetaBean fields null and the int fields 0 until setters are
     * called.
     */
    public PlayerAdModel() {
    }

    /**
     * Stores each argument as given, with no null or range checks; link_meta is kept by reference.
     */
    public PlayerAdModel(String id, String text, String link, LinkMetaBean link_meta, int animation_type, int frequency, int friendly_hour) {
        this.id = id;
        this.text = text;
        this.link = link;
        this.link_meta = link_meta;
        this.animation_type = animation_type;
        this.frequency = frequency;
        this.friendly_hour = friendly_hour;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public LinkMetaBean getLink_meta() {
        return link_meta;
    }

    public void setLink_meta(LinkMetaBean link_meta) {
        this.link_meta = link_meta;
    }

    public int getAnimation_type() {
        return animation_type;
    }

    public void setAnimation_type(int animation_type) {
        this.animation_type = animation_type;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getFriendly_hour() {
        return friendly_hour;
    }

    public void setFriendly_hour(int friendly_hour) {
        this.friendly_hour = friendly_hour;
    }
}
