/*
 * Holds two symptom entries, each an index and a level, and converts them to and from a JSONObject
 * with the keys sym1_idx, sym1_lvl, sym2_idx and sym2_lvl. obj2json writes exactly the four keys
 * that parseJson requires, so its output parses back to equal values.
 */
package com.zentador.comonitor.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class Symptoms {
	
	public int sym1_idx;
	public int sym1_lvl;
	public int sym2_idx;
	public int sym2_lvl;
	public int getSym1_idx() {
		return sym1_idx;
	}
	public int getSym1_lvl() {
		return sym1_lvl;
	}
	public int getSym2_idx() {
		return sym2_idx;
	}
	public int getSym2_lvl() {
		return sym2_lvl;
	}
	public void setSym1_idx(int sym1_idx) {
		this.sym1_idx = sym1_idx;
	}
	public void setSym1_lvl(int sym1_lvl) {
		this.sym1_lvl = sym1_lvl;
	}
	public void setSym2_idx(int sym2_idx) {
		this.sym2_idx = sym2_idx;
	}
	public void setSym2_lvl(int sym2_lvl) {
		this.sym2_lvl = sym2_lvl;
	}
	@Override
	public String toString() {
		return "Symptoms{" +
				"sym1_idx=" + sym1_idx +
				", sym1_lvl=" + sym1_lvl +
				", sym2_idx=" + sym2_idx +
				", sym2_lvl=" + sym2_lvl +
				'}';
	}
	
	/**
	 * Null in gives null out; a JSONException from put is printed and also yields null.
	 */
	public static JSONObject obj2json(Symptoms sym) {
		if(null == sym)
			return null;
		JSONObject jo = new JSONObject();
		try {
			jo.put("sym1_idx", sym.getSym1_idx());
			jo.put("sym1_lvl", sym.getSym1_lvl());
			jo.put("sym2_idx", sym.getSym2_idx());
			jo.put("sym2_lvl", sym.getSym2_lvl());
			return jo;
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses the text first and hands the object to the JSONObject overload; malformed text
	 * returns null instead of throwing.
	 */
	public static Symptoms parseJson(String json) {
		try {
			JSONObject jo = new JSONObject(json);
			return parseJson(jo);
		}catch (JSONException e) {
			return null;
		}
	}
	/**
	 * Strict, unlike SleepStat.json2obj: getInt throws when a key is missing or not numeric, and
	 * the catch turns that into null, so one bad key discards all four values.
	 */
	public static Symptoms parseJson(JSONObject jo) {
		if(null == jo)
			return null;
		try {
			Symptoms sym = new Symptoms();
			int sym1_idx = jo.getInt("sym1_idx");
			sym.setSym1_idx(sym1_idx);
			int sym1_lvl = jo.getInt("sym1_lvl");
			sym.setSym1_lvl(sym1_lvl);
			int sym2_idx = jo.getInt("sym2_idx");
			sym.setSym2_idx(sym2_idx);
			int sym2_lvl = jo.getInt("sym2_lvl");
			sym.setSym2_lvl(sym2_lvl);
			return sym;
		}catch (JSONException e) {
			return null;
		}
	}
	
}
