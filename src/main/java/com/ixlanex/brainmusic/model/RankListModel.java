/*
 * Holds one ranked music entry as mapped from JSON, with plain getter and setter pairs and no
 * derived values. Audio comes as two link/etag pairs, musicurl with musicurl_etag and musicurl_m4a
 * with musicurl_etag_m4a, so code choosing a format must read the matching pair.
 */
package com.ixlanex.brainmusic.model;

/**
 * Unlike RadioListModel this class is not Serializable, so an instance cannot be put into a Bundle
 * or stream through Java serialization without converting it first.
 */
public class RankListModel {

    private String musicurl_etag_m4a;
    /**
     * Kept exactly as given; this class builds no file path from it, unlike RadioListModel.
     */
    private String music_secret;
    private String color_music_plus;
    private String musicurl_m4a;
    private String musicurl_etag;
    /**
     * The play count is held as text, so it needs parsing before it can be compared or summed.
     */
    private String music_play_count;
    private String musicdesc;
    private int curver;
    private String resurl;
    private int id;
    private String musicurl;

    public String getMusicurl_m4a() {
        return musicurl_m4a;
    }

    public void setMusicurl_m4a(String musicurl_m4a) {
        this.musicurl_m4a = musicurl_m4a;
    }

    public String getMusicurl_etag_m4a() {
        return musicurl_etag_m4a;
    }

    public void setMusicurl_etag_m4a(String musicurl_etag_m4a) {
        this.musicurl_etag_m4a = musicurl_etag_m4a;
    }

    public String getMusic_secret() {
        return music_secret;
    }

    public void setMusic_secret(String music_secret) {
        this.music_secret = music_secret;
    }

    public String getColor_music_plus() {
        return color_music_plus;
    }

    public void setColor_music_plus(String color_music_plus) {
        this.color_music_plus = color_music_plus;
    }
    public int getCurver() {
        return curver;
    }

    public void setCurver(int curver) {
        this.curver = curver;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMusic_play_count() {
        return music_play_count;
    }

    public void setMusic_play_count(String music_play_count) {
        this.music_play_count = music_play_count;
    }

    public String getMusicdesc() {
        return musicdesc;
    }

    public void setMusicdesc(String musicdesc) {
        this.musicdesc = musicdesc;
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

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }
}
