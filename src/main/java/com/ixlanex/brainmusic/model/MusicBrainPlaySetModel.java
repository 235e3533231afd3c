/*
 * Wraps one BrainMusicSet as a single object; the no-argument constructor leaves it null until
 * setSet is called.
 */
package com.ixlanex.brainmusic.model;

/**
 * Description:大脑音乐播放参数情况
 */

public class MusicBrainPlaySetModel {
    private BrainMusicSet set;

    public MusicBrainPlaySetModel() {
    }

    public MusicBrainPlaySetModel(BrainMusicSet set) {
        this.set = set;
    }

    public BrainMusicSet getSet() {
        return set;
    }

    public void setSet(BrainMusicSet set) {
        this.set = set;
    }
}
