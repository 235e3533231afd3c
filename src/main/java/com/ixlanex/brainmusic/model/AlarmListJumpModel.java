package com.ixlanex.brainmusic.model;

/**
 * Bus event: select the music with this id in the alarm music lists.
 */
public class AlarmListJumpModel {

    private int id;

    public AlarmListJumpModel(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
