/*
 * A serializable description of an in-app notice or ad: id, images, link, display frequency,
 * notification-bar flag, link open type and meta JSON. getMeta turns the stored meta text into a
 * WebViewRedirect each time it is called and caches nothing. The other members are plain
 * accessors.
 */
package com.ixlanex.brainmusic.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.WebViewRedirect;

import java.io.Serializable;

public class NotifyOrAd implements Serializable {
    private static final long serialVersionUID = 3706416427885669688L;

    /**
     * These constants name the values of activity_frequency. The field itself is a plain int, so
     * setActivity_frequency accepts numbers outside 0 to 4 without complaint.
     */
    public static final int FREQUENCY_CLOSE = 0;
    public static final int FREQUENCY_EVERY_TIME = 1;
    public static final int FREQUENCY_EVERY_DAY = 2;
    public static final int FREQUENCY_EVERY_3_DAY = 3;
    public static final int FREQUENCY_EVERY_WEEK = 4;

    /**
     * id : 1
     * activity_frequency : 3
     * activity_notice : 0
     */
    /**
     * 广告唯一识别码
     */
    private int id;
    /**
     * 广告大图路径
     */
    private String activity_cover;
    /**
     * 广告小图路径
     */
    private String activity_icon;
    /**
     * 广告链接
     */
    private String activity_link;
    /**
     * 广告显示频率
     * 0-关闭，1-每次打开，2-每日，3-每3日，4-每周
     */
    private int activity_frequency;

    /**
     * 是否在系统通知栏显示，0-否，1-是
     */
    private int activity_notice;
    /**
     * 活动链接内部：0-使用webView打开，1-使用浏览器打开
     */
    private int activity_link_open_type;
    /**
     * meta标签信息，json格式
     */
    private String link_meta;

    /**
     * Returns null for a null, empty or literal {} meta string, and also when fastjson throws, so
     * callers get either a parsed object or null, never an exception. Example: "{}" gives null
     * without parsing, while malformed text is parsed, the exception is caught and null comes
     * back.
     */
    public WebViewRedirect getMeta() {
        // "{}".equals is safe when link_meta is null, and TextUtils.isEmpty covers both null and
        // empty, so no separate null check is needed.
        if ("{}".equals(link_meta) || TextUtils.isEmpty(link_meta)) {
            return null;
        }
        try {
            return JSON.parseObject(link_meta, WebViewRedirect.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getLink_meta() {
        return link_meta;
    }

    public void setLink_meta(String link_meta) {
        this.link_meta = link_meta;
    }

    public int getActivity_link_open_type() {
        return activity_link_open_type;
    }

    public void setActivity_link_open_type(int activity_link_open_type) {
        this.activity_link_open_type = activity_link_open_type;
    }

    public int getActivity_notice() {
        return activity_notice;
    }

    public void setActivity_notice(int activity_notice) {
        this.activity_notice = activity_notice;
    }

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

    public int getActivity_frequency() {
        return activity_frequency;
    }

    public void setActivity_frequency(int activity_frequency) {
        this.activity_frequency = activity_frequency;
    }

    public String getActivity_icon() {
        return activity_icon;
    }

    public void setActivity_icon(String activity_icon) {
        this.activity_icon = activity_icon;
    }

    public String getActivity_link() {
        return activity_link;
    }

    public void setActivity_link(String activity_link) {
        this.activity_link = activity_link;
    }
}
