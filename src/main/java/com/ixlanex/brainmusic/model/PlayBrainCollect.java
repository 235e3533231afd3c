/*
 * Carries one BrainMusicCollect reference, given at construction and replaceable by setCollect.
 * The reference is kept exactly as passed.
 */
package com.ixlanex.brainmusic.model;

public class PlayBrainCollect {
    private BrainMusicCollect collect;

    public PlayBrainCollect(BrainMusicCollect collect) {
        this.collect = collect;
    }

    public BrainMusicCollect getCollect() {
        return collect;
    }

    public void setCollect(BrainMusicCollect collect) {
        this.collect = collect;
    }
}
