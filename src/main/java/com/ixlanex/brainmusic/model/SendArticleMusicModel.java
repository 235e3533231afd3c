/*
 * Carries one item's id, a playing state as an int and a music volume as a double, through two
 * constructors and plain accessors.
 */
package com.ixlanex.brainmusic.model;

public class SendArticleMusicModel {

    /**
     * id : 1
     * playing : 1
     * music_volume : 20
     */
    private int id;
    /**
     * Held as an int (the sample shows 1); no check limits it to 0 or 1.
     */
    private int playing;
    /**
     * A double with no range enforced; the sample value 20 is stored as-is.
     */
    private double music_volume;

    public SendArticleMusicModel(int id, int playing, double music_volume) {
        this.id = id;
        this.playing = playing;
        this.music_volume = music_volume;
    }

    public SendArticleMusicModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlaying() {
        return playing;
    }

    public void setPlaying(int playing) {
        this.playing = playing;
    }

    public double getMusic_volume() {
        return music_volume;
    }

    public void setMusic_volume(double music_volume) {
        this.music_volume = music_volume;
    }
}
