/*
 * Plain data holder with getters and setters and no logic, shaped like the bundled-asset side of
 * MusicPlusBrainListModel. Its resurlRaw, musicurlRaw and curverRaw match the Raw fields that the
 * list model's second constructor fills, and most other fields share names with that constructor's
 * arguments. It also holds index and music_volume, which the list model has no field for.
 */
package com.ixlanex.brainmusic.model;

public class MusicPlusBrainModelRaw {

    /**
     * The list model takes a speed of this type as defaultSpeed, which overrides its default of 1.
     */
    private float speed;
    private String resurlRaw;
    private int id;
    /**
     * On the list model the bundled asset is used only while curverRaw is at least curver; for
     * example, 2 against 3 sends playback to the downloaded file.
     */
    private int curverRaw;
    private String musicdesc;
    private double music_volume;
    /**
     * The list model looks this name up in the application's assets audio list to decide whether
     * the asset exists.
     */
    private String musicurlRaw;
    private int index;
    private int as_music_plus;
    private String color_music_plus;
    private int index_music_plus;
    private int mtype;
    /**
     * On the list model, a non-empty secret adds the ".zenvitor" suffix to the local file name.
     */
    private String music_secret;
    private int music_tag_smallsleep;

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

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getResurlRaw() {
        return resurlRaw;
    }

    public void setResurlRaw(String resurlRaw) {
        this.resurlRaw = resurlRaw;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCurverRaw() {
        return curverRaw;
    }

    public void setCurverRaw(int curverRaw) {
        this.curverRaw = curverRaw;
    }

    public String getMusicdesc() {
        return musicdesc;
    }

    public void setMusicdesc(String musicdesc) {
        this.musicdesc = musicdesc;
    }

    public double getMusic_volume() {
        return music_volume;
    }

    public void setMusic_volume(double music_volume) {
        this.music_volume = music_volume;
    }

    public String getMusicurlRaw() {
        return musicurlRaw;
    }

    public void setMusicurlRaw(String musicurlRaw) {
        this.musicurlRaw = musicurlRaw;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getAs_music_plus() {
        return as_music_plus;
    }

    public void setAs_music_plus(int as_music_plus) {
        this.as_music_plus = as_music_plus;
    }

    public String getColor_music_plus() {
        return color_music_plus;
    }

    public void setColor_music_plus(String color_music_plus) {
        this.color_music_plus = color_music_plus;
    }

    public int getIndex_music_plus() {
        return index_music_plus;
    }

    public void setIndex_music_plus(int index_music_plus) {
        this.index_music_plus = index_music_plus;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }
}
