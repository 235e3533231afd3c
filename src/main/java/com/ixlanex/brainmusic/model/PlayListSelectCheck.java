/*
 * Wraps a single BrainMusicCollect under the name collectModel, set by the constructor and
 * changeable through setCollectModel. Nothing else is stored or checked.
 */
package com.ixlanex.brainmusic.model;

public class PlayListSelectCheck {
    private BrainMusicCollect collectModel;

    public PlayListSelectCheck(BrainMusicCollect collectModel){
        this.collectModel=collectModel;
    }

    public BrainMusicCollect getCollectModel() {
        return collectModel;
    }

    public void setCollectModel(BrainMusicCollect collectModel) {
        this.collectModel = collectModel;
    }

}
