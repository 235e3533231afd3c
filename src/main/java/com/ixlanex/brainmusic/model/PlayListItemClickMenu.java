/*
 * Holds one BrainMusicCollect reference, assigned in the constructor and swappable through
 * setCollect. No other state is kept.
 */
package com.ixlanex.brainmusic.model;

public class PlayListItemClickMenu {
    private BrainMusicCollect collect;

    public PlayListItemClickMenu(BrainMusicCollect collect){
        this.collect=collect;
    }

    public BrainMusicCollect getCollect() {
        return collect;
    }

    public void setCollect(BrainMusicCollect collect) {
        this.collect = collect;
    }
}
