/*
 * Holds aggregate environment-noise and snore statistics, including an optional array of sampled
 * decibel levels, and converts them to and from a JSONObject keyed by the field names. obj2json
 * and parseJson share eleven keys; voicelength and otherlength are carried in neither direction,
 * so they come back as 0 after a round trip. The String overload of parseJson parses text and
 * delegates to the JSONObject overload, which does the field mapping.
 */
package com.zentador.comonitor.bean;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceStat {
	public long envdball;//环境持久时间
	public long counter;//统计样本总数
	/**
	 * May be null; obj2json omits it when null or empty, and parseJson leaves it null for an
	 * absent or empty array.
	 */
	public int[] envdb;//环境分贝数
	public int envdbavg;//平均分贝
	public int envdbmax;//最大分贝
	public int envdbmin;//最小分贝
	public int snorenum;
	public int snoremaxdb;
	public long snorelength;
	public int snorefreq;//打鼾频率
	public int voicelength;//语音长度
	public int otherlength;
	public int snoreavgdb;//平均打鼾分贝



	public VoiceStat(){
		
	}
	
	/**
	 * Copies the envdb samples one at a time into a JSONArray, so {40, 55} becomes
	 * "envdb":[40,55]. On a JSONException the stack trace is printed and null is returned instead
	 * of a partial object.
	 */
	public static JSONObject obj2json(VoiceStat vs) {
		if(null == vs)
			return null;
		JSONObject jo = new JSONObject();
		try {
			jo.put("envdball", vs.getEnvdball());
			jo.put("counter", vs.getCounter());
			int []a= vs.getEnvdb();
			if(a != null && a.length > 0){
				JSONArray ja = new JSONArray();
				for( int b:a){
					ja.put(b);
				}
				jo.put("envdb", ja);
			}
			jo.put("envdbavg", vs.getEnvdbavg());
			jo.put("envdbmax", vs.getEnvdbmax());
			jo.put("envdbmin", vs.getEnvdbmin());
			jo.put("snorenum", vs.getSnorenum());
			jo.put("snoreavgdb", vs.getSnoreavgdb());
			jo.put("snoremaxdb", vs.getSnoremaxdb());
			jo.put("snorelength",vs.getSnorelength());
			jo.put("snorefreq",vs.getSnorefreq());
			
			return jo;
		}catch (JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	/**
	 * Malformed text yields null instead of an exception.
	 */
	public static VoiceStat parseJson(String jsonObj)
	{
		try
		{
			JSONObject jo = new JSONObject(jsonObj);
			return parseJson(jo);
		}catch (JSONException e)
		{
			return null;
		}
	}
	
	/**
	 * Six keys are mandatory and read with getLong or getInt: envdball, counter, envdbavg,
	 * envdbmax, envdbmin and snorenum; a missing one throws and the silent catch returns null.
	 * snoreavgdb, snoremaxdb, snorelength and snorefreq use opt reads and default to 0, so JSON
	 * without them still parses.
	 */
	public static VoiceStat parseJson(JSONObject jo) {
		if(null == jo)
			return null;
		try {
			VoiceStat vs = new VoiceStat();
			vs.setEnvdball(jo.getLong("envdball"));
			vs.setCounter(jo.getLong("counter"));
			// envdb is left out by obj2json when there are no samples
			JSONArray ja = jo.optJSONArray("envdb");
			// l is 0 for both a missing and an empty array, so either case leaves envdb null
			// rather than a zero-length array.
			int l = ja == null ? 0 : ja.length();
			if(l > 0) {
				int[] a = new int[l];
				for(int i=0; i< l; i++){
					// A non-numeric element makes getInt throw, which discards the whole
					// VoiceStat, not just the array.
					a[i] = ja.getInt(i);
				}
				vs.setEnvdb(a);
			}
			vs.setEnvdbavg(jo.getInt("envdbavg"));
			
			vs.setEnvdbmax(jo.getInt("envdbmax"));
			vs.setEnvdbmin(jo.getInt("envdbmin"));
			vs.setSnorenum(jo.getInt("snorenum"));
			vs.setSnoreavgdb(jo.optInt("snoreavgdb"));
			vs.setSnoremaxdb(jo.optInt("snoremaxdb"));
			vs.setSnorelength(jo.optLong("snorelength"));
			vs.setSnorefreq(jo.optInt("snorefreq"));
			
			return vs;
		}catch (JSONException e) {
		}
		return null;
	}
	public long getCounter() {
		return counter;
	}
	public int[] getEnvdb() {
		return envdb;
	}
	public long getEnvdball() {
		return envdball;
	}
	public int getEnvdbavg() {
		return envdbavg;
	}
	public int getEnvdbmax() {
		return envdbmax;
	}
	public int getEnvdbmin() {
		return envdbmin;
	}
	public int getOtherlength() {
		return otherlength;
	}
	public int getSnoreavgdb() {
		return snoreavgdb;
	}
	public int getSnorefreq() {
		return snorefreq;
	}
	public long getSnorelength() {
		return snorelength;
	}
	public int getSnoremaxdb() {
		return snoremaxdb;
	}
	public int getSnorenum() {
		return snorenum;
	}
	public int getVoicelength() {
		return voicelength;
	}
	public void setCounter(long counter) {
		this.counter = counter;
	}
	/**
	 * Stores the caller's array itself, so later changes to that array show through getEnvdb,
	 * obj2json and toString.
	 */
	public void setEnvdb(int[] envdb) {
		this.envdb = envdb;
	}
	public void setEnvdball(long envdball) {
		this.envdball = envdball;
	}
	public void setEnvdbavg(int envdbavg) {
		this.envdbavg = envdbavg;
	}
	public void setEnvdbmax(int envdbmax) {
		this.envdbmax = envdbmax;
	}
	public void setEnvdbmin(int envdbmin) {
		this.envdbmin = envdbmin;
	}
	public void setOtherlength(int otherlength) {
		this.otherlength = otherlength;
	}
	public void setSnoreavgdb(int snoreavgdb) {
		this.snoreavgdb = snoreavgdb;
	}
	public void setSnorefreq(int snorefreq) {
		this.snorefreq = snorefreq;
	}
	public void setSnorelength(long snorelength) {
		this.snorelength = snorelength;
	}
	public void setSnoremaxdb(int snoremaxdb) {
		this.snoremaxdb = snoremaxdb;
	}
	public void setSnorenum(int snorenum) {
		this.snorenum = snorenum;
	}
	public void setVoicelength(int voicelength) {
		this.voicelength = voicelength;
	}
	/**
	 * Arrays.toString prints the samples, or the word null when envdb is unset.
	 */
	@Override
	public String toString() {
		return "VoiceStat{" + "envdball=" + envdball + ", counter=" + counter + ", envdb=" + Arrays.toString(envdb)
				+ ", envdbavg=" + envdbavg + ", envdbmax=" + envdbmax + ", envdbmin=" + envdbmin + ", snorenum="
				+ snorenum + ", snoremaxdb=" + snoremaxdb + ", snorelength=" + snorelength + ", snorefreq=" + snorefreq
				+ ", voicelength=" + voicelength + ", otherlength=" + otherlength + ", snoreavgdb=" + snoreavgdb + '}';
	}
}
