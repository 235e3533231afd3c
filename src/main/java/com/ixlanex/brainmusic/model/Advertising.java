/*
 * Describes one advertisement as a Serializable bean with an id, title, content, link and image
 * addresses, and a frequency kept as a string code. The two address getters trim surrounding
 * whitespace and never return null.
 */
package com.ixlanex.brainmusic.model;

import android.text.TextUtils;

import java.io.Serializable;

public class Advertising implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -2855555966805257330L;
    //唯一id
    private String adid;
    //标题
    private String title;
    //内容
    private String content;
    //链接地址
    private String linkurl;
    //图片地址
    private String imageurl;
    //广告播放频率  1:每次轮询都播放 2:每天一次 3:每三天一次 4:每周一次
    private String frequency;
    //控制标识
    public static final String FREQUENCY_CLOSE = "0";
    /**
     * frequency is a String, so compare it with these codes using equals rather than ==.
     */
    public static final String FREQUENCY_EVERY_TIME = "1";
    public static final String FREQUENCY_EVERY_DAY = "2";
    public static final String FREQUENCY_EVERY_3_DAY = "3";
    public static final String FREQUENCY_EVERY_WEEK = "4";

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkurl() {
        // A non-empty value comes back trimmed, so " a " becomes "a"; otherwise appending "" turns
        // null into the text "null" and leaves "" as it is.
        if(!TextUtils.isEmpty(linkurl)){
            return linkurl.trim();
        }
        return linkurl+"";
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getImageurl() {
        if(!TextUtils.isEmpty(imageurl)){
            return imageurl.trim();
        }
        return imageurl+"";
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
}
