/*
 * Holds one sleep-preparation search result with an int id, a title and an icon string; the
 * implicit constructor leaves the id at 0 and both strings null until their setters run.
 */
package com.ixlanex.brainmusic.model.search;

public class SleepPrepareSearch {
    private int prepare_id;
    private String prepare_title;
    private String prepare_icon;

    public int getPrepare_id() {
        return prepare_id;
    }

    public void setPrepare_id(int prepare_id) {
        this.prepare_id = prepare_id;
    }

    public String getPrepare_title() {
        return prepare_title;
    }

    public void setPrepare_title(String prepare_title) {
        this.prepare_title = prepare_title;
    }

    public String getPrepare_icon() {
        return prepare_icon;
    }

    public void setPrepare_icon(String prepare_icon) {
        this.prepare_icon = prepare_icon;
    }
}
