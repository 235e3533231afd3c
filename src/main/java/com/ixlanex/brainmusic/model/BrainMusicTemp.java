/*
 * Persists through Realm a small record keyed by music_id. It holds an int delete marker, an int
 * and a float position, and rate and tone floats. The constructor fills every field except
 * music_index; the plain accessors cover the rest.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BrainMusicTemp extends RealmObject {

    /**
     * music_delete is a plain int, and no code here gives any of its values a fixed meaning.
     */
    private int music_delete;
    /**
     * Realm locates and updates the stored record by this key, so two stored BrainMusicTemp
     * objects must not share a music_id.
     */
    @PrimaryKey
    private int music_id;
    private int music_index;
    private float music_rate;
    private float music_tone;
    private float music_index_float;

    public float getMusic_index_float() {
        return music_index_float;
    }

    public void setMusic_index_float(float music_index_float) {
        this.music_index_float = music_index_float;
    }

    public BrainMusicTemp() {
    }

    /**
     * Takes music_id first, although music_delete is declared first among the fields. music_index
     * is not a parameter and stays 0 until setMusic_index is called.
     */
    public BrainMusicTemp(int music_id, int music_delete, float music_index_float, float music_rate, float music_tone) {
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

    public int getMusic_index() {
        return music_index;
    }

    public void setMusic_index(int music_index) {
        this.music_index = music_index;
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
}
