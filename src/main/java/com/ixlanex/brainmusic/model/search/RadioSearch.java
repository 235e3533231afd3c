/*
 * Holds one broadcast search result: an int id and strings for the title, speaker and cover. It is
 * a plain mutable bean with no constructor of its own and no checks, so the id is 0 and the
 * strings are null until set; the accessors appear in a different order from the fields, which has
 * no effect.
 */
package com.ixlanex.brainmusic.model.search;

public class RadioSearch {
    private int broadcast_id;
    private String broadcast_title;
    private String broadcast_speaker;
    private String broadcast_cover;

    public String getBroadcast_title() {
        return broadcast_title;
    }

    public void setBroadcast_title(String broadcast_title) {
        this.broadcast_title = broadcast_title;
    }

    public int getBroadcast_id() {
        return broadcast_id;
    }

    public void setBroadcast_id(int broadcast_id) {
        this.broadcast_id = broadcast_id;
    }

    public String getBroadcast_speaker() {
        return broadcast_speaker;
    }

    public void setBroadcast_speaker(String broadcast_speaker) {
        this.broadcast_speaker = broadcast_speaker;
    }

    public String getBroadcast_cover() {
        return broadcast_cover;
    }

    public void setBroadcast_cover(String broadcast_cover) {
        this.broadcast_cover = broadcast_cover;
    }
}
