/*
 * Records a user's state for one human-voice item: its id, a delete flag, a float index and an
 * update time.
 */
package com.ixlanex.brainmusic.model.user;

public class UserHumanVoice {
    private int updated_at;
    private int voice_delete;
    private int voice_id;
    private float voice_index_float;

    /**
     * The parameters run id, delete flag, index; updated_at is not set here and stays 0. The id
     * and the flag are both ints, so passing them in the wrong order compiles without any error.
     */
    public UserHumanVoice(int voice_id, int voice_delete, float voice_index_float) {
        this.voice_delete = voice_delete;
        this.voice_id = voice_id;
        this.voice_index_float = voice_index_float;
    }

    public UserHumanVoice() {
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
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

    public float getVoice_index_float() {
        return voice_index_float;
    }

    public void setVoice_index_float(float voice_index_float) {
        this.voice_index_float = voice_index_float;
    }
}
