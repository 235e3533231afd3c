package com.priteza.fenroren.library.model;

/**
 * Bus event: how many fish the sound-lab result shows.
 */
public class FishCount {
    private final int count;

    public FishCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
