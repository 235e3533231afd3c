/*
 * Holds the user a monitoring session is for and turns it into, and back from, one flat JSON
 * object. toJson and fromJson must use the same five key names, or saved text stops reading back.
 */
package com.zentador.android.user;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监测用户: who the session is for, kept with the session's files.
 */
public class UserInfo {
    public String userId;
    public int age;
    public int gender;
    public int maxSleepDuration;
    public String extra;

    public UserInfo(String userId, int age, int gender, int maxSleepDuration, String extra) {
        this.userId = userId;
        this.age = age;
        this.gender = gender;
        this.maxSleepDuration = maxSleepDuration;
        this.extra = extra;
    }

    public String toJson() {
        try {
            return new JSONObject().put("userId", userId).put("age", age).put("gender", gender)
                    .put("maxSleepDuration", maxSleepDuration).put("extra", extra).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Null for empty or broken text.
     */
    public static UserInfo fromJson(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONObject jo = new JSONObject(json);
            // Missing keys fall back: userId to an empty string, the three numbers to 0 and extra
            // to null. A user written with a null extra therefore reads back the same.
            return new UserInfo(jo.optString("userId", ""), jo.optInt("age"), jo.optInt("gender"),
                    jo.optInt("maxSleepDuration"), jo.optString("extra", null));
        } catch (JSONException e) {
            return null;
        }
    }
}
