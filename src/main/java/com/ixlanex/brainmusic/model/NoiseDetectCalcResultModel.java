/*
 * Holds one noise-detection result: a current environment code, the average, maximum and minimum
 * db, a music id, a cover rate, and two integer lists, para and history. Each accessor only stores
 * or returns its field, so no check ties the three db values together or bounds coverrate. Both
 * lists stay null until set and are returned by reference.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

public class NoiseDetectCalcResultModel {
    /**
     * curenv : 1
     * avgdb : 55
     * maxdb : 93
     * mindb : 20
     * musicid : 35
     * coverrate : 0
     * para : [30,30,30,30,30,30,30,30,30,30]
     * history : [1,2,5]
     */

    private int curenv;
    private int avgdb;
    private int maxdb;
    private int mindb;
    private int musicid;
    private int coverrate;
    /**
     * This result-side para list is kept apart from the para in NoiseDetectCalcModel.
     */
    private List<Integer> para;
    private List<Integer> history;

    public int getCurenv() {
        return curenv;
    }

    public void setCurenv(int curenv) {
        this.curenv = curenv;
    }

    public int getAvgdb() {
        return avgdb;
    }

    public void setAvgdb(int avgdb) {
        this.avgdb = avgdb;
    }

    public int getMaxdb() {
        return maxdb;
    }

    public void setMaxdb(int maxdb) {
        this.maxdb = maxdb;
    }

    public int getMindb() {
        return mindb;
    }

    public void setMindb(int mindb) {
        this.mindb = mindb;
    }

    public int getMusicid() {
        return musicid;
    }

    public void setMusicid(int musicid) {
        this.musicid = musicid;
    }

    public int getCoverrate() {
        return coverrate;
    }

    public void setCoverrate(int coverrate) {
        this.coverrate = coverrate;
    }

    public List<Integer> getPara() {
        return para;
    }

    public void setPara(List<Integer> para) {
        this.para = para;
    }

    public List<Integer> getHistory() {
        return history;
    }

    public void setHistory(List<Integer> history) {
        this.history = history;
    }
}
