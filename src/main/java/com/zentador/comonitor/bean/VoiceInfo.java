/*
 * Describes one recorded voice clip by start time, type code, file path and duration, and converts
 * it to and from a JSONObject keyed by the field names. Both static converters turn a null
 * argument into null, and both print the stack trace and return null when a JSONException occurs.
 */
package com.zentador.comonitor.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceInfo {
	public long voice_start_time;
	public int voice_type;
	public String voice_filepath;
	public int voice_duration;
	
    public VoiceInfo(){	
    }
    
	public VoiceInfo(long voice_start_time, int voice_type, String voice_filepath, int voice_duration) {
		this.voice_start_time = voice_start_time;
		this.voice_type = voice_type;
		this.voice_filepath = voice_filepath;
		this.voice_duration = voice_duration;
	}


	public int getVoice_duration() {
		return voice_duration;
	}
	public String getVoice_filepath() {
		return voice_filepath;
	}
	public long getVoice_start_time() {
		return voice_start_time;
	}
	public int getVoice_type() {
		return voice_type;
	}
	public void setVoice_duration(int voice_duration) {
		this.voice_duration = voice_duration;
	}
	public void setVoice_filepath(String voice_filepath) {
		this.voice_filepath = voice_filepath;
	}
	public void setVoice_start_time(long voice_start_time) {
		this.voice_start_time = voice_start_time;
	}
	public void setVoice_type(int voice_type) {
		this.voice_type = voice_type;
	}
	/**
	 * The labels differ from the JSON keys, for example startTime for voice_start_time and
	 * voiceLenS for voice_duration, so this text is for logs, not for json2obj.
	 */
	@Override
	public String toString() {
		return "VoiceInfo{" + "startTime=" + voice_start_time + ", voiceType=" + voice_type + ", filePath='"
				+ voice_filepath + '\'' + ", voiceLenS=" + voice_duration + '}';
	}


	/**
	 * All four keys are required, since each is read with a get method; one missing key aborts the
	 * copy and the partly filled VoiceInfo is discarded.
	 */
	public static VoiceInfo json2obj(JSONObject jo)
	{
		if(jo == null)
			return null;
		VoiceInfo vi = new VoiceInfo();

		try {
			vi.setVoice_start_time(jo.getLong("voice_start_time"));
			vi.setVoice_type(jo.getInt("voice_type"));
			vi.setVoice_filepath(jo.getString("voice_filepath"));
			vi.setVoice_duration(jo.getInt("voice_duration"));
		}catch (JSONException e)
		{
			e.printStackTrace();
			return null;
		}
		return vi;
	}
	/**
	 * A null voice_filepath is not stored, because put with a null value removes the key, while
	 * the three numeric values are written as they are.
	 */
	public static JSONObject obj2json(VoiceInfo vi){
		if(vi == null) return null;
		JSONObject jo = new JSONObject();
		try {
			jo.put("voice_start_time", vi.getVoice_start_time())
					.put("voice_type", vi.getVoice_type())
					.put("voice_filepath", vi.getVoice_filepath())
					.put("voice_duration", vi.getVoice_duration());
		}catch (JSONException e)
		{
			e.printStackTrace();
			return null;
		}
		return jo;
	}
}
