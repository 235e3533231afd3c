/*
 * Holds one night's sleep summary as public int and long fields and converts it to and from an
 * org.json JSONObject whose keys match the field names. The static json2obj and obj2json each turn
 * a null argument into null. Reading is lenient: every key goes through optInt or optLong, so a
 * missing key leaves its field at 0 instead of failing the whole parse. effectivesleeptime is the
 * one field left out of both directions, so after a round trip it reads 0; it can be set through
 * the constructor, its setter or the public field.
 */
package com.zentador.comonitor.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are public and also have getters and setters, so both routes reach the same storage;
 * nothing here checks ranges or consistency, such as deep plus light time against total time.
 */
public class SleepStat {
	public int validsleeptime;//有效睡眠时间 分钟
	public int totalsleeptime;//总睡眠时间 分钟
	public int deepsleeptime;//深睡时间 分钟
	public int lightsleeptime;//浅睡时间 分钟
	public int unknowtime;
	public int fallsleeptime;//入睡时间
	public int effectivesleeptime;//有效时间
	public int awaketime;//清醒时间
	public int interupttime;//中断时间 int
	public int deepdesc;//深睡百分比
	public int lightdesc;//浅睡百分比
	public int dreamdesc;//做梦
	public long sleepbegintime;//开始时间
	public long sleependtime;//用户结束时间
	public int deepsleepnum;//深睡次数
	public int remtime;//rem 分钟
	public int awakecount;

	/**
	 * Copies jo key by key into a fresh object. The two begin and end times use optLong and the
	 * rest use optInt, so an absent or non-numeric key yields 0; for a non-null jo the result is
	 * never null.
	 */
	public static SleepStat json2obj(JSONObject jo) {
		if(null == jo)
			return null;
		SleepStat ss = new SleepStat();
		ss.setSleepbegintime(jo.optLong("sleepbegintime"));
		ss.setSleependtime(jo.optLong("sleependtime"));
		ss.setFallsleeptime(jo.optInt("fallsleeptime"));
		ss.setTotalsleeptime(jo.optInt("totalsleeptime"));
		ss.setInterupttime(jo.optInt("interupttime"));
		ss.setDeepsleeptime(jo.optInt("deepsleeptime"));
		ss.setLightsleeptime(jo.optInt("lightsleeptime"));
		ss.setRemtime(jo.optInt("remtime"));
		ss.setAwaketime(jo.optInt("awaketime"));
		ss.setUnknowtime(jo.optInt("unknowtime"));
		ss.setDeepdesc(jo.optInt("deepdesc"));
		ss.setLightdesc(jo.optInt("lightdesc"));
		ss.setDreamdesc(jo.optInt("dreamdesc"));
		ss.setValidsleeptime(jo.optInt("validsleeptime"));
		ss.setDeepsleepnum(jo.optInt("deepsleepnum"));
		ss.setAwakecount(jo.optInt("awakecount"));
		return ss;
	}

	/**
	 * Writes the same sixteen keys that json2obj reads, chaining put because each call returns the
	 * same object; for example totalsleeptime 420 becomes "totalsleeptime":420 and json2obj reads
	 * 420 back. If any put throws JSONException, the partly built object is dropped and null is
	 * returned.
	 */
	public static JSONObject obj2json(SleepStat ss) {
		if(null == ss)
			return null;
		try {
			JSONObject jo = new JSONObject().put("sleepbegintime", ss.getSleepbegintime())
					.put("sleependtime", ss.getSleependtime()).put("fallsleeptime", ss.getFallsleeptime())
					.put("totalsleeptime", ss.getTotalsleeptime()).put("interupttime", ss.getInterupttime())
					.put("deepsleeptime", ss.getDeepsleeptime()).put("lightsleeptime", ss.getLightsleeptime())
					.put("remtime", ss.getRemtime()).put("awaketime", ss.getAwaketime())
					.put("unknowtime", ss.getUnknowtime()).put("deepdesc", ss.getDeepdesc())
					.put("lightdesc", ss.getLightdesc()).put("dreamdesc", ss.getDreamdesc())
					.put("validsleeptime", ss.getValidsleeptime()).put("deepsleepnum", ss.getDeepsleepnum())
					.put("awakecount", ss.getAwakecount());
			return jo;
		} catch (JSONException e) {
			return null;
		}

	}

	/**
	 * Leaves every field at 0, which is the state json2obj starts from before copying keys.
	 */
	public SleepStat() {
		
	}

	/**
	 * Takes all seventeen values in the order obj2json writes its keys, not the order the fields
	 * are declared, with effectivesleeptime placed between validsleeptime and deepsleepnum. Two
	 * longs are followed by fifteen ints, so the compiler cannot catch two swapped int arguments.
	 */
	public SleepStat(long sleepbegintime, long sleependtime, int fallsleeptime, int totalsleeptime, int interupttime,
			int deepsleeptime, int lightsleeptime, int remtime, int awaketime, int unknowtime, int deepdesc,
			int lightdesc, int dreamdesc, int validsleeptime, int effectivesleeptime, int deepsleepnum, int awakecount) {
		this.sleepbegintime = sleepbegintime;
		this.sleependtime = sleependtime;
		this.fallsleeptime = fallsleeptime;
		this.totalsleeptime = totalsleeptime;
		this.interupttime = interupttime;
		this.deepsleeptime = deepsleeptime;
		this.lightsleeptime = lightsleeptime;
		this.remtime = remtime;
		this.awaketime = awaketime;
		this.unknowtime = unknowtime;
		this.deepdesc = deepdesc;
		this.lightdesc = lightdesc;
		this.dreamdesc = dreamdesc;
		this.validsleeptime = validsleeptime;
		this.effectivesleeptime = effectivesleeptime;
		this.deepsleepnum = deepsleepnum;
		this.awakecount = awakecount;
	}

	public int getAwakecount() {
		return awakecount;
	}

	public int getAwaketime() {
		return awaketime;
	}

	public int getDeepdesc() {
		return deepdesc;
	}

	public int getDeepsleepnum() {
		return deepsleepnum;
	}

	public int getDeepsleeptime() {
		return deepsleeptime;
	}

	public int getDreamdesc() {
		return dreamdesc;
	}

	public int getEffectivesleeptime() {
		return effectivesleeptime;
	}

	public int getFallsleeptime() {
		return fallsleeptime;
	}

	public int getInterupttime() {
		return interupttime;
	}

	public int getLightdesc() {
		return lightdesc;
	}

	public int getLightsleeptime() {
		return lightsleeptime;
	}

	public int getRemtime() {
		return remtime;
	}

	public long getSleepbegintime() {
		return sleepbegintime;
	}

	public long getSleependtime() {
		return sleependtime;
	}

	public int getTotalsleeptime() {
		return totalsleeptime;
	}


	public int getUnknowtime() {
		return unknowtime;
	}


	public int getValidsleeptime() {
		return validsleeptime;
	}

	public void setAwakecount(int awakecount) {
		this.awakecount = awakecount;
	}


	public void setAwaketime(int awaketime) {
		this.awaketime = awaketime;
	}


	public void setDeepdesc(int deepdesc) {
		this.deepdesc = deepdesc;
	}


	public void setDeepsleepnum(int deepsleepnum) {
		this.deepsleepnum = deepsleepnum;
	}


	public void setDeepsleeptime(int deepsleeptime) {
		this.deepsleeptime = deepsleeptime;
	}


	public void setDreamdesc(int dreamdesc) {
		this.dreamdesc = dreamdesc;
	}


	public void setEffectivesleeptime(int effectivesleeptime) {
		this.effectivesleeptime = effectivesleeptime;
	}


	public void setFallsleeptime(int fallsleeptime) {
		this.fallsleeptime = fallsleeptime;
	}


	public void setInterupttime(int interupttime) {
		this.interupttime = interupttime;
	}


	public void setLightdesc(int lightdesc) {
		this.lightdesc = lightdesc;
	}


	public void setLightsleeptime(int lightsleeptime) {
		this.lightsleeptime = lightsleeptime;
	}


	public void setRemtime(int remtime) {
		this.remtime = remtime;
	}


	public void setSleepbegintime(long sleepbegintime) {
		this.sleepbegintime = sleepbegintime;
	}


	public void setSleependtime(long sleependtime) {
		this.sleependtime = sleependtime;
	}


	public void setTotalsleeptime(int totalsleeptime) {
		this.totalsleeptime = totalsleeptime;
	}


	public void setUnknowtime(int unknowtime) {
		this.unknowtime = unknowtime;
	}


	public void setValidsleeptime(int validsleeptime) {
		this.validsleeptime = validsleeptime;
	}

	/**
	 * Prints all seventeen fields, including effectivesleeptime, so log output can show a value
	 * that the JSON form does not carry.
	 */
	@Override
	public String toString() {
		return "SleepStat{" + "sleepbegintime=" + sleepbegintime + ", sleependtime=" + sleependtime
				+ ", fallsleeptime=" + fallsleeptime + ", totalsleeptime=" + totalsleeptime + ", interupttime="
				+ interupttime + ", deepsleeptime=" + deepsleeptime + ", lightsleeptime=" + lightsleeptime + ", remtime="
				+ remtime + ", awaketime=" + awaketime + ", unknowtime=" + unknowtime + ", deepdesc=" + deepdesc
				+ ", lightdesc=" + lightdesc + ", dreamdesc=" + dreamdesc + ", validsleeptime=" + validsleeptime
				+ ", effectivesleeptime=" + effectivesleeptime + ", deepsleepnum=" + deepsleepnum + ", awakecount="
				+ awakecount + '}';
	}
}
