package com.ixlanex.brainmusic.model;

/**
 * Bus event: delete the brain collection with this id; position is the row it was shown at.
 */
public class DeleteBrainCollect {

    private int id;
    private int position;

    public DeleteBrainCollect(int id, int position) {
        this.id = id;
        this.position = position;
    }

    public int getId() {
        return id;
    }
}
