/*
 * Holds one night's sleep statistics and converts them from the native monitor's int array and to
 * and from JSON. The JSON form uses the field names as keys, so a stat written by obj2json reads
 * back through json2obj with equal fields.
 */
package com.zentador.android.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 睡眠统计: times in minutes, begin and end in seconds since the epoch.
 */
public class SleepStat {
    /**
     * Seconds since the epoch; stored as long although parse fills it from an int.
     */
    public long sleepbegintime;
    public long sleependtime;
    public int fallsleeptime;
    public int totalsleeptime;
    public int interupttime;
    public int deepsleeptime;
    public int lightsleeptime;
    public int awaketime;
    public int unknowtime;
    public int deepdesc;
    public int lightdesc;
    public int dreamdesc;
    public int validsleeptime;
    public int deepsleepnum;

    /**
     * The 14 values of the native monitor's GetSleepStat, in its order.
     */
    public static SleepStat parse(int[] v) {
        // Reads indexes 0 to 13 without a length check, so an array shorter than 14 throws
        // ArrayIndexOutOfBoundsException, and any values past index 13 are ignored.
        SleepStat ss = new SleepStat();
        ss.sleepbegintime = v[0];
        ss.sleependtime = v[1];
        ss.fallsleeptime = v[2];
        ss.totalsleeptime = v[3];
        ss.interupttime = v[4];
        ss.deepsleeptime = v[5];
        ss.lightsleeptime = v[6];
        ss.awaketime = v[7];
        ss.unknowtime = v[8];
        ss.deepdesc = v[9];
        ss.lightdesc = v[10];
        ss.dreamdesc = v[11];
        ss.validsleeptime = v[12];
        ss.deepsleepnum = v[13];
        return ss;
    }

    /**
     * Missing keys read as 0; null gives null.
     */
    public static SleepStat json2obj(JSONObject jo) {
        // optLong and optInt also accept numeric strings; a value that cannot be read as a number
        // gives 0, just like a missing key.
        if (jo == null) {
            return null;
        }
        SleepStat ss = new SleepStat();
        ss.sleepbegintime = jo.optLong("sleepbegintime");
        ss.sleependtime = jo.optLong("sleependtime");
        ss.fallsleeptime = jo.optInt("fallsleeptime");
        ss.totalsleeptime = jo.optInt("totalsleeptime");
        ss.interupttime = jo.optInt("interupttime");
        ss.deepsleeptime = jo.optInt("deepsleeptime");
        ss.lightsleeptime = jo.optInt("lightsleeptime");
        ss.awaketime = jo.optInt("awaketime");
        ss.unknowtime = jo.optInt("unknowtime");
        ss.deepdesc = jo.optInt("deepdesc");
        ss.lightdesc = jo.optInt("lightdesc");
        ss.dreamdesc = jo.optInt("dreamdesc");
        ss.validsleeptime = jo.optInt("validsleeptime");
        ss.deepsleepnum = jo.optInt("deepsleepnum");
        return ss;
    }

    public static JSONObject obj2json(SleepStat ss) {
        if (ss == null) {
            return null;
        }
        // Writes exactly the keys json2obj reads; a JSONException gives null instead of a partly
        // filled object.
        try {
            return new JSONObject().put("sleepbegintime", ss.sleepbegintime).put("sleependtime", ss.sleependtime)
                    .put("fallsleeptime", ss.fallsleeptime).put("totalsleeptime", ss.totalsleeptime)
                    .put("interupttime", ss.interupttime).put("deepsleeptime", ss.deepsleeptime)
                    .put("lightsleeptime", ss.lightsleeptime).put("awaketime", ss.awaketime)
                    .put("unknowtime", ss.unknowtime).put("deepdesc", ss.deepdesc)
                    .put("lightdesc", ss.lightdesc).put("dreamdesc", ss.dreamdesc)
                    .put("validsleeptime", ss.validsleeptime).put("deepsleepnum", ss.deepsleepnum);
        } catch (JSONException e) {
            return null;
        }
    }
}
