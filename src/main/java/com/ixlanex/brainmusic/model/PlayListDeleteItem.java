package com.ixlanex.brainmusic.model;

/**
 * Bus message asking the play list to drop the collect row with this id.
 */
public class PlayListDeleteItem {
    private final int id;

    public PlayListDeleteItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
