/*
 * Holds one brain-music search hit as a plain mutable bean with an int id and two string fields;
 * no constructor sets them, so they start as 0 and null.
 */
package com.ixlanex.brainmusic.model.search;

public class BrainSearch {
    private int id;
    private String musicdesc;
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
}
