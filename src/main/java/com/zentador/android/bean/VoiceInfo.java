/*
 * One detected sound event with its clip path, converted to and from JSON under the field names so
 * stored events read back unchanged.
 */
package com.zentador.android.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一段声音: start in ms since the epoch, type (1 snore/talk heard), length in s, clip file if cut.
 */
public class VoiceInfo {
    public long voice_start_time;
    public int voice_type;
    public String voice_filepath;
    public int voice_duration;

    public VoiceInfo() {
    }

    public VoiceInfo(long voice_start_time, int voice_type, String voice_filepath, int voice_duration) {
        this.voice_start_time = voice_start_time;
        this.voice_type = voice_type;
        this.voice_filepath = voice_filepath;
        this.voice_duration = voice_duration;
    }

    /**
     * The start time is required; null otherwise.
     */
    public static VoiceInfo json2obj(JSONObject jo) {
        // Without voice_start_time the whole object is rejected, while the other fields fall back
        // to 0, or null for the path.
        if (jo == null || !jo.has("voice_start_time")) {
            return null;
        }
        // obj2json drops the key when the path is null, and the null default of optString turns
        // the absent key back into null instead of an empty string.
        return new VoiceInfo(jo.optLong("voice_start_time"), jo.optInt("voice_type"),
                jo.optString("voice_filepath", null), jo.optInt("voice_duration"));
    }

    public static JSONObject obj2json(VoiceInfo vi) {
        if (vi == null) {
            return null;
        }
        try {
            return new JSONObject().put("voice_start_time", vi.voice_start_time).put("voice_type", vi.voice_type)
                    .put("voice_filepath", vi.voice_filepath).put("voice_duration", vi.voice_duration);
        } catch (JSONException e) {
            return null;
        }
    }
}
