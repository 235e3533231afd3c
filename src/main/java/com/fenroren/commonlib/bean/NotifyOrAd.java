/*
 * Describes one notice or ad entry: an id, a cover, an icon and a link, an open type, a notice
 * value, two intervals and a JSON string of link parameters. getMeta turns that JSON into a
 * WebViewRedirect on each call. The class is Serializable with a fixed serialVersionUID.
 */
package com.fenroren.commonlib.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class NotifyOrAd implements Serializable {
    /**
     * Frequency codes, with 0 meaning closed; the interval fields below are separate long values,
     * not these codes.
     */
    public static final int FREQUENCY_EVERY_TIME = 1;
    public static final int FREQUENCY_EVERY_DAY = 2;
    public static final int FREQUENCY_EVERY_3_DAY = 3;
    public static final int FREQUENCY_EVERY_WEEK = 4;
    public static final int FREQUENCY_CLOSE = 0;


    public long getActivity_frequency2() {
        return activity_frequency2;
    }

    public void setActivity_frequency2(long activity_frequency2) {
        this.activity_frequency2 = activity_frequency2;
    }

    public long getNewer_frequency() {
        return newer_frequency;
    }

    public void setNewer_frequency(long newer_frequency) {
        this.newer_frequency = newer_frequency;
    }

    // Intervals in minutes: one week and one day
    private long activity_frequency2 = 7 * 24 * 60;
    /**
     * The defaults work out to 10080 for activity_frequency2 and 1440 here.
     */
    private long newer_frequency = 24 * 60;

    /**
     * Returns null when link_meta is null, empty or exactly "{}", and also when fastjson throws
     * while parsing. Otherwise it parses a new WebViewRedirect on every call. The "{}" comparison
     * is on the literal, so a null link_meta is safe there. A value such as " {} " with spaces is
     * not caught by that check and goes to the parser.
     */
    public WebViewRedirect getMeta() {
        if (!"{}".equals(link_meta) && !TextUtils.isEmpty(link_meta)) {
            try {
                return JSON.parseObject(link_meta, WebViewRedirect.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public String getLink_meta() {
        return link_meta;
    }

    public void setLink_meta(String link_meta) {
        this.link_meta = link_meta;
    }

    private String link_meta;

    public int getActivity_link_open_type() {
        return activity_link_open_type;
    }

    public void setActivity_link_open_type(int activity_link_open_type) {
        this.activity_link_open_type = activity_link_open_type;
    }

    private int activity_link_open_type;

    public int getActivity_notice() {
        return activity_notice;
    }

    public void setActivity_notice(int activity_notice) {
        this.activity_notice = activity_notice;
    }


    private int activity_notice;
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivity_cover() {
        return activity_cover;
    }

    public void setActivity_cover(String activity_cover) {
        this.activity_cover = activity_cover;
    }


    private String activity_cover;

    public String getActivity_icon() {
        return activity_icon;
    }

    public void setActivity_icon(String activity_icon) {
        this.activity_icon = activity_icon;
    }

    private String activity_icon;

    public String getActivity_link() {
        return activity_link;
    }

    public void setActivity_link(String activity_link) {
        this.activity_link = activity_link;
    }

    private String activity_link;
    /**
     * A fixed serialVersionUID keeps data serialized by one build readable by another, as long as
     * the fields stay compatible.
     */
    private final static long serialVersionUID = 3706416427885669688L;
}
