/*
 * Holds one interruption as a long start time and a long duration, and converts it to and from a
 * JSONObject that uses the field names as keys, so obj2json output reads back through json2obj
 * unchanged.
 */
package com.zentador.comonitor.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class InteruptInfo {
    public long interupt_start_time;
    public long interupt_duration;

    /**
     * Null input returns null; a JSONException is printed and also gives null, so callers must
     * check the result.
     */
    public static JSONObject obj2json(InteruptInfo interuptInfo) {
        if (interuptInfo == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("interupt_start_time", interuptInfo.getInterupt_start_time())
                    .put("interupt_duration", interuptInfo.getInterupt_duration());
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Both keys are required: getLong throws when either is missing or not numeric, and the catch
     * turns that into null instead of a half-filled object. For example,
     * {"interupt_start_time":1000} on its own yields null.
     */
    public static InteruptInfo json2obj(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        InteruptInfo interuptInfo = new InteruptInfo();
        try {
            interuptInfo.setInterupt_start_time(jsonObject.getLong("interupt_start_time"));
            interuptInfo.setInterupt_duration(jsonObject.getLong("interupt_duration"));
            return interuptInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    public long getInterupt_duration() {
        return interupt_duration;
    }

    public long getInterupt_start_time() {
        return interupt_start_time;
    }

    public void setInterupt_duration(long interupt_duration) {
        this.interupt_duration = interupt_duration;
    }

    public void setInterupt_start_time(long interupt_start_time) {
        this.interupt_start_time = interupt_start_time;
    }

    @Override
    public String toString() {
        return "InteruptInfo{" +
                "interupt_start_time=" + interupt_start_time +
                ", interupt_duration=" + interupt_duration +
                '}';
    }
}
