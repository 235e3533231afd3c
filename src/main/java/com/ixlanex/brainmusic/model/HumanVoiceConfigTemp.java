/*
 * Realm-persisted per-voice settings keyed by voice id: a delete flag, a float index and an int
 * index. The three-argument constructor fills the id, the delete flag and the float index, and the
 * int index can only be set through its setter.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HumanVoiceConfigTemp extends RealmObject {
    /**
     * Primary key, so writing an instance with an existing voice_id through copyToRealmOrUpdate
     * replaces that stored row.
     */
    @PrimaryKey
    private int voice_id;
    private int voice_delete;
    private float voice_index_float;
    private int voice_index;

    /**
     * voice_index is not set here and stays 0 until setVoice_index is called.
     */
    public HumanVoiceConfigTemp(int id, int delete, float indexFloat) {
        this.voice_id = id;
        this.voice_delete = delete;
        this.voice_index_float = indexFloat;
    }

    /**
     * Realm needs this no-arg constructor to create instances; it leaves every field at 0.
     */
    public HumanVoiceConfigTemp() {
    }

    public int getVoice_delete() {
        return voice_delete;
    }

    public void setVoice_delete(int voice_delete) {
        this.voice_delete = voice_delete;
    }

    public int getVoice_id() {
        return voice_id;
    }

    public void setVoice_id(int voice_id) {
        this.voice_id = voice_id;
    }

    public int getVoice_index() {
        return voice_index;
    }

    public float getVoice_index_float() {
        return voice_index_float;
    }

    public void setVoice_index_float(float voice_index_float) {
        this.voice_index_float = voice_index_float;
    }

    public void setVoice_index(int voice_index) {
        this.voice_index = voice_index;
    }
}
