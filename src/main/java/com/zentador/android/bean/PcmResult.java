/*
 * Parses a JSON string of voice results into a count, a per-item int array and a stat string, with
 * getters, setters and a toString.
 */
package com.zentador.android.bean;

import android.text.TextUtils;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PcmResult {
	public int voicenum;
	public int[] voicedetail;
	public String voicestat;
	public static PcmResult parser(String json) {
		// Null or empty input gives null.
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject jobj = new JSONObject(json);
			PcmResult info = new PcmResult();

			info.setVoicenum(jobj.optInt("voicenum"));
			info.setVoicestat(jobj.optString("voicestat"));
			JSONArray jArray = jobj.optJSONArray("voicedetail");
			// A missing voicedetail becomes an empty array, so {"voicenum":2} gives voicenum 2, a
			// zero-length voicedetail and voicestat "".
			if (jArray == null) {
				jArray = new JSONArray();
			}
			int[] data = new int[jArray.length()];
			for (int i = 0; i < jArray.length(); i++) {
				// A non-numeric element makes getInt throw, and the whole parse returns null.
				data[i] = jArray.getInt(i);
			}
			info.setVoicedetail(data);

			return info;
		} catch (JSONException e) {
		}

		return null;
	}

	public int[] getVoicedetail() {
		return voicedetail;
	}

	public int getVoicenum() {
		return voicenum;
	}

	public String getVoicestat() {
		return voicestat;
	}

	public void setVoicedetail(int[] voicedetail) {
		this.voicedetail = voicedetail;
	}

	public void setVoicenum(int voicenum) {
		this.voicenum = voicenum;
	}

	public void setVoicestat(String voicestat) {
		this.voicestat = voicestat;
	}

	@Override
	public String toString() {
		return "PcmResult{voicenum=" + voicenum + ", voicedetail="
				+ Arrays.toString(voicedetail) + ", voicestat='" + voicestat
				+ "'}";
	}

}
