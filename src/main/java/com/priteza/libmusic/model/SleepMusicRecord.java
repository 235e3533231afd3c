/*
 * Plain data holder for one sleep-music playback record: names and IDs each kept as a single
 * string, an integer type, start and end times as longs, and an image URL. It has no behaviour
 * beyond field access, so the format of the name and ID strings is set entirely by callers.
 */
package com.priteza.libmusic.model;

public class SleepMusicRecord {

    private String musicNames;
    private String musicIDs;
    private int musicType;
    private long playMusicEndTime;
    private long playMusicStartTime;
    private String imageUrl;

    /**
     * Leaves the strings null and the numbers zero, for code that fills the record through the
     * setters.
     */
    public SleepMusicRecord(){}

    /**
     * The end time comes before the start time here; both are long, so swapping the two arguments
     * still compiles.
     */
    public SleepMusicRecord(String musicNames, String musicIDs, int musicType, long playMusicEndTime, long playMusicStartTime, String imageUrl) {
        this.musicNames = musicNames;
        this.musicIDs = musicIDs;
        this.musicType = musicType;
        this.playMusicEndTime = playMusicEndTime;
        this.playMusicStartTime = playMusicStartTime;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMusicNames() {
        return musicNames;
    }

    public void setMusicNames(String musicNames) {
        this.musicNames = musicNames;
    }

    public String getMusicIDs() {
        return musicIDs;
    }

    public void setMusicIDs(String musicIDs) {
        this.musicIDs = musicIDs;
    }

    public int getMusicType() {
        return musicType;
    }

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    public long getPlayMusicEndTime() {
        return playMusicEndTime;
    }

    public void setPlayMusicEndTime(long playMusicEndTime) {
        this.playMusicEndTime = playMusicEndTime;
    }

    public long getPlayMusicStartTime() {
        return playMusicStartTime;
    }

    public void setPlayMusicStartTime(long playMusicStartTime) {
        this.playMusicStartTime = playMusicStartTime;
    }
}
