/*
 * Records a user's settings for one brain-music track: the track id, a delete flag, a float index,
 * a playing flag, rate, tone and an update time. The five-argument constructor fills the id,
 * delete flag, index, rate and tone, and leaves music_playing and updated_at at 0 until their
 * setters run.
 */
package com.ixlanex.brainmusic.model.user;

public class UserBrain {
    private int music_delete;
    private int music_id;
    private float music_index_float;
    private int music_playing;
    private float music_rate;
    private float music_tone;
    private int updated_at;

    public UserBrain() {
    }

    /**
     * The parameters run music_id then music_delete, the reverse of the field declarations. Both
     * are ints, so swapping the first two arguments compiles and silently mixes up the id and the
     * flag.
     */
    public UserBrain(int music_id, int music_delete, float music_index_float, float music_rate, float music_tone) {
        this.music_delete = music_delete;
        this.music_id = music_id;
        this.music_index_float = music_index_float;
        this.music_rate = music_rate;
        this.music_tone = music_tone;
    }

    public int getMusic_delete() {
        return music_delete;
    }

    public void setMusic_delete(int music_delete) {
        this.music_delete = music_delete;
    }

    public int getMusic_id() {
        return music_id;
    }

    public void setMusic_id(int music_id) {
        this.music_id = music_id;
    }

    public float getMusic_index_float() {
        return music_index_float;
    }

    public void setMusic_index_float(float music_index_float) {
        this.music_index_float = music_index_float;
    }

    public int getMusic_playing() {
        return music_playing;
    }

    public void setMusic_playing(int music_playing) {
        this.music_playing = music_playing;
    }

    public float getMusic_rate() {
        return music_rate;
    }

    public void setMusic_rate(float music_rate) {
        this.music_rate = music_rate;
    }

    public float getMusic_tone() {
        return music_tone;
    }

    public void setMusic_tone(float music_tone) {
        this.music_tone = music_tone;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }
}
