/*
 * Holds one merged summary of ten int fields (totalscore, starnum, totalsleeptime, envdb,
 * envdblevel, interuptlevel and two sym index and level pairs) and builds it from a JSON string
 * whose keys match the field names. Fields are public and their setters only assign.
 */
package com.zentador.comonitor.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SleepMerge {
    public int totalscore;
    public int starnum;
    public int totalsleeptime;
    public int envdb;
    public int envdblevel;
    public int interuptlevel;
    /**
     * sym1 and sym2 are each an index and level pair, read from keys with the same names.
     */
    public int sym1_idx;
    public int sym1_lvl;
    public int sym2_idx;
    public int sym2_lvl;

    /**
     * Returns null for null or empty text, and for text that is not a JSON object, after printing
     * the exception. Every field is read with optInt, so a missing key gives 0 instead of failing,
     * and a stored 0 can't be told apart from an absent key. optInt also converts values: "80"
     * becomes 80 and 3.7 becomes 3. For example, {"totalscore":80,"starnum":4} gives totalscore
     * 80, starnum 4 and 0 in every other field.
     */
    public static SleepMerge json2obj(String jsonStr){
        if(TextUtils.isEmpty(jsonStr)){
            return null;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            SleepMerge sleepMerge = new SleepMerge();
            sleepMerge.setTotalscore(jsonObject.optInt("totalscore"));
            sleepMerge.setStarnum(jsonObject.optInt("starnum"));
            sleepMerge.setTotalsleeptime(jsonObject.optInt("totalsleeptime"));
            sleepMerge.setEnvdb(jsonObject.optInt("envdb"));
            sleepMerge.setEnvdblevel(jsonObject.optInt("envdblevel"));
            sleepMerge.setInteruptlevel(jsonObject.optInt("interuptlevel"));
            sleepMerge.setSym1_idx(jsonObject.optInt("sym1_idx"));
            sleepMerge.setSym1_lvl(jsonObject.optInt("sym1_lvl"));
            sleepMerge.setSym2_idx(jsonObject.optInt("sym2_idx"));
            sleepMerge.setSym2_lvl(jsonObject.optInt("sym2_lvl"));
            return sleepMerge;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    public int getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(int totalscore) {
        this.totalscore = totalscore;
    }

    public int getStarnum() {
        return starnum;
    }

    public void setStarnum(int starnum) {
        this.starnum = starnum;
    }

    public int getTotalsleeptime() {
        return totalsleeptime;
    }

    public void setTotalsleeptime(int totalsleeptime) {
        this.totalsleeptime = totalsleeptime;
    }

    public int getEnvdb() {
        return envdb;
    }

    public void setEnvdb(int envdb) {
        this.envdb = envdb;
    }

    public int getEnvdblevel() {
        return envdblevel;
    }

    public void setEnvdblevel(int envdblevel) {
        this.envdblevel = envdblevel;
    }

    public int getInteruptlevel() {
        return interuptlevel;
    }

    public void setInteruptlevel(int interuptlevel) {
        this.interuptlevel = interuptlevel;
    }

    public int getSym1_idx() {
        return sym1_idx;
    }

    public void setSym1_idx(int sym1_idx) {
        this.sym1_idx = sym1_idx;
    }

    public int getSym1_lvl() {
        return sym1_lvl;
    }

    public void setSym1_lvl(int sym1_lvl) {
        this.sym1_lvl = sym1_lvl;
    }

    public int getSym2_idx() {
        return sym2_idx;
    }

    public void setSym2_idx(int sym2_idx) {
        this.sym2_idx = sym2_idx;
    }

    public int getSym2_lvl() {
        return sym2_lvl;
    }

    public void setSym2_lvl(int sym2_lvl) {
        this.sym2_lvl = sym2_lvl;
    }
}
