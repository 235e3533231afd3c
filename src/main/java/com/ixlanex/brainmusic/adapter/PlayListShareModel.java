/*
 * Wraps a single BrainMusicCollect in its own type; it is supplied at construction and can be
 * replaced through setCollect.
 */
package com.ixlanex.brainmusic.adapter;

import com.ixlanex.brainmusic.model.BrainMusicCollect;

public class PlayListShareModel {

    private BrainMusicCollect collect;

    public PlayListShareModel(BrainMusicCollect collect) {
        this.collect = collect;
    }

    public BrainMusicCollect getCollect() {
        return collect;
    }

    public void setCollect(BrainMusicCollect collect) {
        this.collect = collect;
    }
}
