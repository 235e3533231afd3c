/*
 * Holds one human-voice search result, shaped like BrainSearch with an extra resdesc string; all
 * four fields are set only through setters, so the id starts at 0 and the strings at null.
 */
package com.ixlanex.brainmusic.model.search;

public class HumanSearch {
    private int id;
    private String musicdesc;
    private String resdesc;
    private String resurl;

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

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

    public String getResdesc() {
        return resdesc;
    }

    public void setResdesc(String resdesc) {
        this.resdesc = resdesc;
    }
}
