/*
 * Mutable holder for one guide item's playback and sale data, with a nested CategoryInfo and a tag
 * list; each getter returns the field as last set, 0 or null before that, and nothing validates or
 * links the fields.
 */
package com.fenroren.sleeplist.bean;

import com.fenroren.commonlib.bean.TagInfo;
import java.util.List;

public class GuideInfo {

    private int id;
    private int func_type;
    private String musicdesc;
    private String resurl;
    private String bg_detail;
    /**
     * needvip is an int, not a boolean; any int value is accepted.
     */
    private int needvip;
    private String price;
    private String price_origin;
    /**
     * category_info is null until set, so code reaching into its fields has to check for null
     * first.
     */
    private CategoryInfo category_info;
    private int musiclength;
    /**
     * music_play_count is kept as a String, so it is shown as given and not counted or formatted
     * here.
     */
    private String music_play_count;
    private int online_listen;
    private List<TagInfo> online_tag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public String getMusicdesc() {
        return musicdesc;
    }

    public void setMusicdesc(String musicdesc) {
        this.musicdesc = musicdesc;
    }

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public String getBg_detail() {
        return bg_detail;
    }

    public void setBg_detail(String bg_detail) {
        this.bg_detail = bg_detail;
    }

    public int getNeedvip() {
        return needvip;
    }

    public void setNeedvip(int needvip) {
        this.needvip = needvip;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_origin() {
        return price_origin;
    }

    public void setPrice_origin(String price_origin) {
        this.price_origin = price_origin;
    }

    public CategoryInfo getCategory_info() {
        return category_info;
    }

    /**
     * The CategoryInfo is stored by reference, so changes made to it after this call show through
     * getCategory_info.
     */
    public void setCategory_info(CategoryInfo category_info) {
        this.category_info = category_info;
    }

    public int getMusiclength() {
        return musiclength;
    }

    public void setMusiclength(int musiclength) {
        this.musiclength = musiclength;
    }

    public String getMusic_play_count() {
        return music_play_count;
    }

    public void setMusic_play_count(String music_play_count) {
        this.music_play_count = music_play_count;
    }

    public int getOnline_listen() {
        return online_listen;
    }

    public void setOnline_listen(int online_listen) {
        this.online_listen = online_listen;
    }

    public List<TagInfo> getOnline_tag() {
        return online_tag;
    }

    /**
     * online_tag likewise keeps the caller's list itself rather than a copy.
     */
    public void setOnline_tag(List<TagInfo> online_tag) {
        this.online_tag = online_tag;
    }
}
