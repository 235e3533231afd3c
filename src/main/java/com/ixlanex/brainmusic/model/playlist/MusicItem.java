package com.ixlanex.brainmusic.model.playlist;

/**
 * One cell of a mix as stored in a playlist item's fav_music JSON: playing is 1 when the cell
 * is on.
 */
public class MusicItem {
    private int id;
    private float music_volume;
    private int playing;
    private float pitch;
    private float rate;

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

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
