/*
 * Models one interruption as a start time and a duration, and converts it to and from an org.json
 * object; MonitorInfo uses this for each entry of its interuptInfos array.
 */
package com.zentador.android.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class InteruptInfo {
	public long interupt_start_time;
	public long interupt_duration;

	/**
	 * Null input gives null. Both keys are required: getLong throws when either is missing or not
	 * numeric, the trace is printed and null is returned.
	 */
	public static InteruptInfo json2obj(JSONObject jobj) {
		if (jobj == null) {

			return null;
		}
		InteruptInfo info = new InteruptInfo();
		try {
			info.setInterupt_start_time(jobj.getLong("interupt_start_time"));
			info.setInterupt_duration(jobj.getLong("interupt_duration"));
			return info;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Null input gives null; otherwise both fields are always written under the same keys json2obj
	 * reads.
	 */
	public static JSONObject obj2json(InteruptInfo info) {
		if (info == null) {
			return null;
		}
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("interupt_start_time", info.getInterupt_start_time())
			.put("interupt_duration", info.getInterupt_duration());
			return jobj;
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return null;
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
		return "InteruptInfo{interupt_start_time=" + interupt_start_time
				+ ", interupt_duration=" + interupt_duration + "}";
	}

}
