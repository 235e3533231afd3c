/*
 * Holds one alarm search result as a plain mutable bean: an int id and two strings. There is no
 * logic, so the strings stay null and the id stays 0 until their setters run.
 */
package com.ixlanex.brainmusic.model.search;

public class AlarmSearch {
    private int id;
    private String musicdesc;
    private String resurl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMusicdesc() {
        return musicdesc;
    }

    public void setMusicdesc(String musicdesc) {
        this.musicdesc = musicdesc;
    }

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }
}
