package com.ixlanex.brainmusic.model;

/**
 * Bus message posted when a row of a play list is tapped to play: the row's position.
 */
public class PlayListPlayPosition {
    private int position;

    public PlayListPlayPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
