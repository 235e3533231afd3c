package com.ixlanex.brainmusic.model;

/**
 * Bus event: play this one brain track alone. id is the track's id, model the track.
 */
public class BrainSingleModel {

    private MusicPlusBrainListModel model;
    private int id;

    public BrainSingleModel(MusicPlusBrainListModel model, int id) {
        this.model = model;
        this.id = id;
    }

    public MusicPlusBrainListModel getModel() {
        return model;
    }

    public int getId() {
        return id;
    }
}
