/*
 * A plain holder of one suggestion's title and its func_type and func_id numbers, with no logic.
 */
package com.ixlanex.brainmusic.model;

/**
 * One instant search suggestion; its fields are those the suggestion list reads.
 */
public class InstantSearchModel {
    private String title;
    /**
     * Reads 0 when never set, as does func_id.
     */
    private int func_type;
    private int func_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }
}
