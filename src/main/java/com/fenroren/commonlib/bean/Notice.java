/*
 * Holds the display and playback details of one sound item as a Serializable bean. These cover
 * numeric ids, description text, resource and music URLs with an ETag, play counts, price text,
 * label colors, card images and a func_type/func_id pair. Every member is a plain field with a
 * getter and setter, with no validation or conversion. Prices and colors stay as strings, so any
 * parsing falls to the code that reads them.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

public class Notice implements Serializable {
    private int id;
    private String musicdesc;
    private int index;
    private String resurl;
    private String musicurl;
    /**
     * Set separately from musicurl; nothing here ties the two, so changing the URL does not clear
     * or refresh the tag.
     */
    private String musicurl_etag;
    private int curver;
    /**
     * Text form of the play count. music_play_count_int is an independent int field, and setting
     * one never updates the other.
     */
    private String music_play_count;
    private int music_star;
    /**
     * needcoin is an int that is 0 when unset, while price and price_origin are free text stored
     * and returned unchanged.
     */
    private int needcoin;
    private String price_origin;
    private String price;
    private String ringing_label;
    /**
     * The color is kept as text with no format check.
     */
    private String ringing_label_color;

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

    public int getCurver() {
        return curver;
    }

    public void setCurver(int curver) {
        this.curver = curver;
    }

    public String getMusic_play_count() {
        return music_play_count;
    }

    public void setMusic_play_count(String music_play_count) {
        this.music_play_count = music_play_count;
    }

    public int getMusic_star() {
        return music_star;
    }

    public void setMusic_star(int music_star) {
        this.music_star = music_star;
    }

    public int getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(int needcoin) {
        this.needcoin = needcoin;
    }

    public String getPrice_origin() {
        return price_origin;
    }

    public void setPrice_origin(String price_origin) {
        this.price_origin = price_origin;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    private String intro;
    private String cover;
    private String bg_detail;
    private String cover_bigcard;
    private String color_bigcard;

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

    public String getBg_detail() {
        return bg_detail;
    }

    public void setBg_detail(String bg_detail) {
        this.bg_detail = bg_detail;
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

    public int getMusic_play_count_int() {
        return music_play_count_int;
    }

    public void setMusic_play_count_int(int music_play_count_int) {
        this.music_play_count_int = music_play_count_int;
    }

    private int music_play_count_int;

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    /**
     * Both are ints here and 0 when unset. PlayResource keeps func_id as a String, so moving
     * values between the two needs a conversion.
     */
    private int func_type;
    private int func_id;
}
