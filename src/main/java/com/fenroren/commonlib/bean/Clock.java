/*
 * Serializable record for one item with many string and int attributes. These include URLs, share
 * text, price text, timestamps held as strings, and a play count kept as both a string and an int.
 * Each field has a plain getter and setter with no validation. Fields and accessors are
 * interleaved rather than grouped, so some accessors appear before the field they use, which Java
 * allows.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

public class Clock implements Serializable {
    private int id;
    private String musicdesc;
    private int index;
    private String resurl;
    private String intro_img;
    private String intro_link;
    private String musicurl;
    private String musicurl_etag;
    private String musicurl_try;
    private int curver;
    /**
     * Stored as an int rather than a boolean, so any value is accepted, not just 0 and 1.
     */
    private int huawei_only;
    private int music_star;
    /**
     * Text form of the play count, kept alongside music_play_count_int. The two are set separately
     * and nothing keeps them in step. For example, setting the int to 1200 leaves this string
     * unchanged.
     */
    private String music_play_count;
    private String share_title;
    private String share_desc;
    private String share_img;
    private String share_link;

    /**
     * These accessors come before the praise_count field. Java resolves fields no matter where
     * they are declared in the class.
     */
    public String getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(String praise_count) {
        this.praise_count = praise_count;
    }

    /**
     * needcoin is an int, while price and price_origin further down are strings. The class never
     * converts between the two kinds of cost.
     */
    private int needcoin;
    private String praise_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMusicdesc() {
        return musicdesc;
    }

    public void setMusicdesc(String musicdesc) {
        this.musicdesc = musicdesc;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public String getIntro_img() {
        return intro_img;
    }

    public void setIntro_img(String intro_img) {
        this.intro_img = intro_img;
    }

    public String getIntro_link() {
        return intro_link;
    }

    public void setIntro_link(String intro_link) {
        this.intro_link = intro_link;
    }

    public String getMusicurl() {
        return musicurl;
    }

    public void setMusicurl(String musicurl) {
        this.musicurl = musicurl;
    }

    public String getMusicurl_etag() {
        return musicurl_etag;
    }

    public void setMusicurl_etag(String musicurl_etag) {
        this.musicurl_etag = musicurl_etag;
    }

    public String getMusicurl_try() {
        return musicurl_try;
    }

    public void setMusicurl_try(String musicurl_try) {
        this.musicurl_try = musicurl_try;
    }

    public int getCurver() {
        return curver;
    }

    public void setCurver(int curver) {
        this.curver = curver;
    }

    public int getHuawei_only() {
        return huawei_only;
    }

    public void setHuawei_only(int huawei_only) {
        this.huawei_only = huawei_only;
    }

    public int getMusic_star() {
        return music_star;
    }

    public void setMusic_star(int music_star) {
        this.music_star = music_star;
    }


    public String getMusic_play_count() {
        return music_play_count;
    }

    public void setMusic_play_count(String music_play_count) {
        this.music_play_count = music_play_count;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public int getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(int needcoin) {
        this.needcoin = needcoin;
    }


    /**
     * Timestamps are kept as raw strings, so parsing or ordering them is left to the caller.
     * CreationInfo keeps its created_at as an int instead.
     */
    private String created_at;
    private String updated_at;
    private String price;
    private String price_origin;
    private String music_secret;

    private String ringing_label;
    /**
     * A color held as a string. Its format is not checked here.
     */
    private String ringing_label_color;
    private String intro;
    private String cover;

    /**
     * Like the praise_count pair, these accessors come before their field bg_detail.
     */
    public String getBg_detail() {
        return bg_detail;
    }

    public void setBg_detail(String bg_detail) {
        this.bg_detail = bg_detail;
    }

    private String bg_detail;

    private String cover_bigcard;
    private String color_bigcard;
    /**
     * func_id and func_type are ints, like the accessors BaseSelectMusic declares, but this class
     * does not extend it.
     */
    private int func_id;
    /**
     * Numeric play count. It is set independently of the string music_play_count, so the two can
     * disagree.
     */
    private int music_play_count_int;
    private int func_type;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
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


    public String getMusic_secret() {
        return music_secret;
    }

    public void setMusic_secret(String music_secret) {
        this.music_secret = music_secret;
    }


    public String getRinging_label() {
        return ringing_label;
    }

    public void setRinging_label(String ringing_label) {
        this.ringing_label = ringing_label;
    }

    public String getRinging_label_color() {
        return ringing_label_color;
    }

    public void setRinging_label_color(String ringing_label_color) {
        this.ringing_label_color = ringing_label_color;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover_bigcard() {
        return cover_bigcard;
    }

    public void setCover_bigcard(String cover_bigcard) {
        this.cover_bigcard = cover_bigcard;
    }

    public String getColor_bigcard() {
        return color_bigcard;
    }

    public void setColor_bigcard(String color_bigcard) {
        this.color_bigcard = color_bigcard;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public int getMusic_play_count_int() {
        return music_play_count_int;
    }

    public void setMusic_play_count_int(int music_play_count_int) {
        this.music_play_count_int = music_play_count_int;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    /**
     * The share_link accessors sit at the end, apart from the other share fields.
     */
    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }
}
