/*
 * Holds one track inside a saved collection: its id, its volume, and a playing flag stored as an
 * int.
 */
package com.ixlanex.brainmusic.model.user;

public class UserBrainCollectMusic {
    private int id;
    /**
     * The volume is stored as given, with no range check.
     */
    private float music_volume;
    private int playing;

    public UserBrainCollectMusic() {
    }

    public UserBrainCollectMusic(int id, float music_volume, int playing) {
        this.id = id;
        this.music_volume = music_volume;
        this.playing = playing;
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

    /**
     * Only the value 1 counts as playing; 0, 2, a negative number or any other value gives false.
     */
    public boolean isPlay() {
        return playing == 1;
    }
}
