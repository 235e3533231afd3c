/*
 * Keeps the last playback state in a private SharedPreferences file. That state is the current
 * media item as Gson JSON with its index, the play mode, the audio effect, the reverb parameters
 * and a default white-noise duration. Each save method writes its fields in one editor and commits
 * with apply. Each getter falls back to a fixed default when its key is missing. The Gson instance
 * passed in both serializes the item and parses it back.
 */
package com.zentador.libcomusic.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.bean.ReverbEffect;

public class RecentSongStorage {
    /**
     * These strings are the stored keys. Renaming one makes values saved under the old name
     * unreadable.
     */
    static final String SP_NAME = "PLAYBACK_PARAMS";
    static final String FIELD_MEDIAITEM = "FIELD_MEDIAITEM";
    static final String FIELD_PLAYMODE = "FIELD_PLAYMODE";
    static final String FIELD_INDEX = "FIELD_INDEX";
    static final String FIELD_EFFECT = "FIELD_EFFECT";
    static final String FIELD_REVERB_ID = "FIELD_REVERB_ID";
    static final String FIELD_REVERB_REVERBERANCE = "FIELD_REVERB_REVERBERANCE";
    static final String FIELD_REVERB_HF = "FIELD_REVERB_HF";
    static final String FIELD_REVERB_ROOM_SCALE = "FIELD_REVERB_ROOM_SCALE";
    static final String FIELD_REVERB_STEREO_DEPTH = "FIELD_REVERB_STEREO_DEPTH";
    static final String FIELD_REVERB_DELAY_MS = "FIELD_REVERB_DELAY_MS";
    static final String FIELD_REVERB_GAIN_DB = "FIELD_REVERB_GAIN_DB";
    static final String FIELD_REVERB_WET = "FIELD_REVERB_WET";
    //默认白噪音播放时长
    static final String FIELD_WHITENOISES_DURATION = "FIELD_WHITENOISES_DURATION";
    private final SharedPreferences preferences;
    private final Gson gson;

    public RecentSongStorage(Context context, Gson gson) {
        this.gson = gson;
        preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The item and its index go into one edit, so they are applied together.
     */
    public void save(CoMediaItem mediaItem, int index) {
        preferences.edit()
                .putString(FIELD_MEDIAITEM, gson.toJson(mediaItem))
                .putInt(FIELD_INDEX, index)
                .apply();
    }

    public void savePlayMode(int playMode) {
        preferences.edit().putInt(FIELD_PLAYMODE, playMode).apply();
    }

    public void saveAudioEffect(int effect) {
        preferences.edit().putInt(FIELD_EFFECT, effect).apply();
    }

    /**
     * All eight reverb values are written in one edit. effect must be non-null.
     */
    public void saveReverb(ReverbEffect effect) {
        preferences.edit()
                .putInt(FIELD_REVERB_ID, effect.getId())
                .putInt(FIELD_REVERB_REVERBERANCE, effect.getReverberance())
                .putInt(FIELD_REVERB_HF, effect.getHf_damping())
                .putInt(FIELD_REVERB_ROOM_SCALE, effect.getRoom_scale())
                .putInt(FIELD_REVERB_STEREO_DEPTH, effect.getStereo_depth())
                .putInt(FIELD_REVERB_DELAY_MS, effect.getPre_delay_ms())
                .putInt(FIELD_REVERB_GAIN_DB, effect.getWet_gain_dB())
                .putBoolean(FIELD_REVERB_WET, effect.isWet_only())
                .apply();
    }

    /**
     * When nothing was saved, every int defaults to 0 except stereo depth, which defaults to 1,
     * and wet-only defaults to false.
     */
    public ReverbEffect getReverb() {
        return new ReverbEffect(
                preferences.getInt(FIELD_REVERB_ID, 0),
                preferences.getInt(FIELD_REVERB_REVERBERANCE, 0),
                preferences.getInt(FIELD_REVERB_HF, 0),
                preferences.getInt(FIELD_REVERB_ROOM_SCALE, 0),
                preferences.getInt(FIELD_REVERB_STEREO_DEPTH, 1),
                preferences.getInt(FIELD_REVERB_DELAY_MS, 0),
                preferences.getInt(FIELD_REVERB_GAIN_DB, 0),
                preferences.getBoolean(FIELD_REVERB_WET, false));
    }

    /**
     * -1 means no play mode has been saved yet.
     */
    public int getPlayMode() {
        return preferences.getInt(FIELD_PLAYMODE, -1);
    }

    /**
     * Normalizes the stored effect: the unset value -1, any other negative value and 5 all read
     * back as 0. A saved 3 returns 3, while a saved 5 returns 0.
     */
    public int getAudioEffect() {
        int value = preferences.getInt(FIELD_EFFECT, -1);
        if (value < 0 || 5 == value) {
            return 0;
        }
        return value;
    }

    public void saveDefaultWhiteNoisesDuration(long defaultDuration) {
        preferences.edit().putLong(FIELD_WHITENOISES_DURATION, defaultDuration).apply();
    }

    /**
     * Returns 0 when no default duration has been saved.
     */
    public long getDefaultWhiteNoisesDuration() {
        return preferences.getLong(FIELD_WHITENOISES_DURATION, 0);
    }

    /**
     * Returns null when no item was ever saved. Otherwise Gson rebuilds the item from the stored
     * JSON.
     */
    public CoMediaItem getMediaItem() {
        String mediaItemJson = preferences.getString(FIELD_MEDIAITEM, null);
        if (mediaItemJson == null) {
            return null;
        }
        return gson.fromJson(mediaItemJson, CoMediaItem.class);
    }

    /**
     * Returns 0 when no index has been saved.
     */
    public int getIndex() {
        return preferences.getInt(FIELD_INDEX, 0);
    }
}
