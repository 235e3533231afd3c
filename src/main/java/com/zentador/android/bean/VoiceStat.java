/*
 * Holds the per-minute environment sound levels of a night with their mean, maximum, minimum and
 * event count. fromLevels builds it from the native monitor's comma-separated minute levels and
 * computes the aggregates itself. parseJson and obj2json move it to and from JSON under the same
 * keys.
 */
package com.zentador.android.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 环境声音统计: the level (dB) of every monitored minute, with their mean, highest and lowest,
 * and the count of sound events.
 */
public class VoiceStat {
    public int[] envdb;
    public int envdbavg;
    public int envdbmax;
    public int envdbmin;
    public int voicenum;

    /**
     * From the native monitor's minute levels "52,48,..." and the number of sound events.
     */
    public static VoiceStat fromLevels(String levels, int voicenum) {
        VoiceStat vs = new VoiceStat();
        // Null or empty input gives zero minutes, so envdb is empty and avg, max and min stay 0.
        // split drops trailing empty parts, so "52,48," gives two minutes.
        String[] parts = levels == null || levels.isEmpty() ? new String[0] : levels.split(",");
        vs.envdb = new int[parts.length];
        // A long sum keeps many minutes of levels from overflowing before the division.
        long sum = 0;
        for (int i = 0; i < parts.length; i++) {
            // trim allows spaces around commas. A part that is not an integer, such as an empty
            // middle part in "52,,48", throws NumberFormatException.
            int db = Integer.parseInt(parts[i].trim());
            vs.envdb[i] = db;
            sum += db;
            // The first minute seeds max and min. For example, "52,48,60" gives max 60, min 48 and
            // avg 160/3 = 53, truncated by integer division.
            vs.envdbmax = i == 0 ? db : Math.max(vs.envdbmax, db);
            vs.envdbmin = i == 0 ? db : Math.min(vs.envdbmin, db);
        }
        vs.envdbavg = parts.length == 0 ? 0 : (int) (sum / parts.length);
        vs.voicenum = voicenum;
        return vs;
    }

    public static VoiceStat parseJson(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        VoiceStat vs = new VoiceStat();
        // A missing envdb array gives an empty array. The aggregates are taken as stored and are
        // not recomputed from the levels.
        JSONArray levels = jo.optJSONArray("envdb");
        vs.envdb = new int[levels == null ? 0 : levels.length()];
        for (int i = 0; i < vs.envdb.length; i++) {
            vs.envdb[i] = levels.optInt(i);
        }
        vs.envdbavg = jo.optInt("envdbavg");
        vs.envdbmax = jo.optInt("envdbmax");
        vs.envdbmin = jo.optInt("envdbmin");
        vs.voicenum = jo.optInt("voicenum");
        return vs;
    }

    public static JSONObject obj2json(VoiceStat vs) {
        if (vs == null) {
            return null;
        }
        try {
            JSONArray levels = new JSONArray();
            if (vs.envdb != null) {
                for (int db : vs.envdb) {
                    levels.put(db);
                }
            }
            return new JSONObject().put("envdb", levels).put("envdbavg", vs.envdbavg).put("envdbmax", vs.envdbmax)
                    .put("envdbmin", vs.envdbmin).put("voicenum", vs.voicenum);
        } catch (JSONException e) {
            return null;
        }
    }
}
