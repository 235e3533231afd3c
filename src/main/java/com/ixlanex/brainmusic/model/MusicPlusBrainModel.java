/*
 * Plain holder of four string values, with getters and setters and no logic of its own.
 */
package com.ixlanex.brainmusic.model;

public class MusicPlusBrainModel {

    private String defaultFav;

    private String defaultPlay;

    private String musicList;

    /**
     * Starts as an empty string, so getMusic_topic returns "" rather than null when never set; the
     * other three fields start null.
     */
    private String music_topic="";

    public String getMusic_topic() {
        return music_topic;
    }

    public void setMusic_topic(String music_topic) {
        this.music_topic = music_topic;
    }

    public String getDefaultPlay() {
        return defaultPlay;
    }

    public void setDefaultPlay(String defaultPlay) {
        this.defaultPlay = defaultPlay;
    }

    public String getMusicList() {
        return musicList;
    }

    public void setMusicList(String musicList) {
        this.musicList = musicList;
    }

    public String getDefaultFav() {
        return defaultFav;
    }

    public void setDefaultFav(String defaultFav) {
        this.defaultFav = defaultFav;
    }
}
