/*
 * Describes one sleep stage as a type code and a duration, and converts it to and from an org.json
 * object; MonitorInfo uses this for each entry of its periodInfos list.
 */
package com.zentador.android.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class PeriodInfo {
    /**
     * Stage codes run from 1 to 5; neither parsing nor the setter checks period_type against them.
     */
    public final static int AWAKE = 1;
    public final static int LIGHT = 2;
    public final static int DEEP = 3;
    public final static int DREAM = 4;
    public final static int UNKNOW = 5;

    public int period_type;
    public int period_duration;




    public static PeriodInfo json2obj(JSONObject jobj) {
        if (jobj == null) {

            return null;
        }

        PeriodInfo info = new PeriodInfo();
        try {
            // Both keys are required: getInt throws when either is missing or not numeric, and the
            // method returns null without printing anything.
            info.setPeriod_type(jobj.getInt("period_type"));
            info.setPeriod_duration(jobj.getInt("period_duration"));
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Null input gives null; otherwise both fields are always written under the keys json2obj
     * reads.
     */
    public static JSONObject obj2json(PeriodInfo info) {
        if (info == null) {
            return null;
        }

        JSONObject jobj = new JSONObject();
        try {
            jobj.put("period_type", info.getPeriod_type())
                    .put("period_duration", info.getPeriod_duration());
            return jobj;
        } catch (JSONException e) {
            return null;
        }
    }








    public int getPeriod_duration() {
        return period_duration;
    }

    public int getPeriod_type() {
        return period_type;
    }

    public void setPeriod_duration(int period_duration) {
        this.period_duration = period_duration;
    }

    public void setPeriod_type(int period_type) {
        this.period_type = period_type;
    }

    @Override
    public String toString() {
        return "PeriodInfo{period_type=" + period_type + ", period_duration="
                + period_duration + "}";
    }




}
