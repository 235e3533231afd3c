/*
 * Parses a JSON result string into a voice count, an int array of voice detail values and a stat
 * string, and keeps them in public fields with plain accessors.
 */
package com.zentador.comonitor.bean;

import android.text.TextUtils;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * pcm返回的结果数据
 */

public class PcmResult {
    public int voicenum;

    public int []voicedetail;

    public String voicestat;

    /**
     * Null or empty input, and any JSONException, give null. voicenum and voicestat are optional
     * and default to 0 and an empty string, but voicedetail must be an array of ints or the whole
     * parse returns null. For example, {"voicenum":2,"voicedetail":[3,5]} gives 2, [3, 5] and an
     * empty stat.
     */
    public static PcmResult parser(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            PcmResult pcmResult = new PcmResult();
            pcmResult.setVoicenum(jsonObject.optInt("voicenum"));
            pcmResult.setVoicestat(jsonObject.optString("voicestat"));
            JSONArray jsonArray = jsonObject.getJSONArray("voicedetail");
            // voicenum is not checked against this length.
            int[] voicedetail = new int[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                voicedetail[i] = jsonArray.getInt(i);
            }
            pcmResult.setVoicedetail(voicedetail);
            return pcmResult;
        } catch (JSONException e) {
            return null;
        }
    }

    public int[] getVoicedetail() {
        return voicedetail;
    }

    public void setVoicedetail(int[] voicedetail) {
        this.voicedetail = voicedetail;
    }

    public int getVoicenum() {
        return voicenum;
    }

    public void setVoicenum(int voicenum) {
        this.voicenum = voicenum;
    }

    public String getVoicestat() {
        return voicestat;
    }

    public void setVoicestat(String voicestat) {
        this.voicestat = voicestat;
    }

    @Override
    public String toString() {
        return "PcmResult{" +
                "voicenum=" + voicenum +
                ", voicedetail=" + Arrays.toString(voicedetail) +
                ", voicestat='" + voicestat + '\'' +
                '}';
    }
}
