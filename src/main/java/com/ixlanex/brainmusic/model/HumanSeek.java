/*
 * Mutable wrapper carrying one int seek target; the constructor and setter store it without any
 * range check.
 */
package com.ixlanex.brainmusic.model;

public class HumanSeek {
    private int seekTo;

    public HumanSeek(int seekTo) {
        this.seekTo = seekTo;
    }

    public int getSeekTo() {
        return seekTo;
    }

    public void setSeekTo(int seekTo) {
        this.seekTo = seekTo;
    }
}
