/*
 * Carries the music played during a sleep session: names, ids, a type code, playback start and end
 * as longs, and an optional image URL, all with plain get/set access.
 */
package com.ixlanex.brainmusic.model;

public class SleepMusicRecord {

    /**
     * musicNames : musicName1,musicName2
     */

    private String musicNames;
    /**
     * musicNames and musicIDs are single strings. The sample above shows names joined by commas,
     * and nothing in this class splits them.
     */
    private String musicIDs;
    private int musicType;
    private long playMusicStartTime;
    private long playMusicEndTime;
    private String imageUrl;

    public SleepMusicRecord() {
    }

    /**
     * Delegates to the six-argument constructor with a null imageUrl, keeping its end-before-start
     * argument order.
     */
    public SleepMusicRecord(String musicNames, String musicIDs, int musicType, long playMusicEndTime, long playMusicStartTime) {
        this(musicNames, musicIDs, musicType, playMusicEndTime, playMusicStartTime, null);
    }

    /**
     * Each argument goes to the field of the same name, so callers must pass the end time fourth
     * and the start time fifth.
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
