/*
 * Describes one sound as a mutable record: each field has a plain getter and setter that store or
 * return the value unchecked, so an unfilled field leaves ints at 0, the volume at 0.0 and strings
 * at null. The class implements Serializable, so an instance can be written whole when every field
 * it holds is serializable.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

public class MusicInfo implements Serializable {

    private int id;
    /**
     * A float stored as given, with no clamp; a missing value reads 0.0f.
     */
    private float music_volume;
    /**
     * playing, music_hq, lab_pure_music, music_tag_smallsleep and should_delete are ints rather
     * than booleans, so any value, not only 0 or 1, is kept as set, and each reader picks its own
     * test.
     */
    private int playing;
    private int curver;
    private int index_music_plus;
    private int lab_pure_music;
    /**
     * Typed Object, so the stored value has no fixed shape and readers must cast it; an object
     * here that is not Serializable makes Java serialization of the whole MusicInfo throw
     * NotSerializableException.
     */
    private Object music_animation;
    private int music_hq;
    private String music_secret;
    private int music_tag_smallsleep;
    /**
     * musicurl, musicurl_try and musicurl_etag are three independent strings; changing musicurl
     * leaves musicurl_etag as it was.
     */
    private String musicurl;
    private String musicurl_etag;
    private String musicurl_try;
    private int should_delete;

    /**
     * Declared among the instance fields, but being static it is no part of an instance's state;
     * keeping it at 1L keeps older streams loadable.
     */
    private static final long serialVersionUID = 1L;

    private int func_type;
    private int func_id;
    private String musicdesc;
    /**
     * price and price_origin are strings, so comparing or summing them needs parsing first.
     */
    private String price;
    private String price_origin;
    /**
     * needcoin is an int count, kept apart from the string prices.
     */
    private int needcoin;
    private String resurl;
    private String color_music_plus;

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

    public String getMusicdesc() {
        return musicdesc;
    }

    public void setMusicdesc(String musicdesc) {
        this.musicdesc = musicdesc;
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

    public int getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(int needcoin) {
        this.needcoin = needcoin;
    }

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public String getColor_music_plus() {
        return color_music_plus;
    }

    public void setColor_music_plus(String color_music_plus) {
        this.color_music_plus = color_music_plus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getMusic_volume() {
        return music_volume;
    }

    public void setMusic_volume(float music_volume) {
        this.music_volume = music_volume;
    }

    public int getPlaying() {
        return playing;
    }

    public void setPlaying(int playing) {
        this.playing = playing;
    }

    public int getCurver() {
        return curver;
    }

    public void setCurver(int curver) {
        this.curver = curver;
    }

    public int getIndex_music_plus() {
        return index_music_plus;
    }

    public void setIndex_music_plus(int index_music_plus) {
        this.index_music_plus = index_music_plus;
    }

    public int getLab_pure_music() {
        return lab_pure_music;
    }

    public void setLab_pure_music(int lab_pure_music) {
        this.lab_pure_music = lab_pure_music;
    }

    public Object getMusic_animation() {
        return music_animation;
    }

    public void setMusic_animation(Object music_animation) {
        this.music_animation = music_animation;
    }

    public int getMusic_hq() {
        return music_hq;
    }

    public void setMusic_hq(int music_hq) {
        this.music_hq = music_hq;
    }

    public String getMusic_secret() {
        return music_secret;
    }

    public void setMusic_secret(String music_secret) {
        this.music_secret = music_secret;
    }

    public int getMusic_tag_smallsleep() {
        return music_tag_smallsleep;
    }

    public void setMusic_tag_smallsleep(int music_tag_smallsleep) {
        this.music_tag_smallsleep = music_tag_smallsleep;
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

    public int getShould_delete() {
        return should_delete;
    }

    public void setShould_delete(int should_delete) {
        this.should_delete = should_delete;
    }
}
