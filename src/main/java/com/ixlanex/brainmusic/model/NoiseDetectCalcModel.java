/*
 * Carries one integer db value and a list of integer para values. Its plain accessors store and
 * return them unchanged, and para stays null until it is set.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

public class NoiseDetectCalcModel {
    /**
     * db : 35
     * para : [30,30,30,30,30]
     */

    private int db;
    private List<Integer> para;

    public int getDb() {
        return db;
    }

    public void setDb(int db) {
        this.db = db;
    }

    public List<Integer> getPara() {
        return para;
    }

    public void setPara(List<Integer> para) {
        this.para = para;
    }
}
