/*
 * Carries up to three int brain ids in one object. It is built either with one id or with all
 * three.
 */
package com.ixlanex.brainmusic.model.event;

public class BrainSetMusicEvent {
    private int brainId1;
    private int brainId2;
    private int brainId3;

    /**
     * With this form brainId2 and brainId3 stay 0. Using these getters alone, a reader cannot tell
     * an omitted id from an id that really is 0.
     */
    public BrainSetMusicEvent(int brainId1) {
        this.brainId1 = brainId1;
    }

    public BrainSetMusicEvent(int brainId1, int brainId2, int brainId3) {
        this.brainId1 = brainId1;
        this.brainId2 = brainId2;
        this.brainId3 = brainId3;
    }

    public int getBrainId1() {
        return brainId1;
    }

    public void setBrainId1(int brainId1) {
        this.brainId1 = brainId1;
    }

    public int getBrainId2() {
        return brainId2;
    }

    public void setBrainId2(int brainId2) {
        this.brainId2 = brainId2;
    }

    public int getBrainId3() {
        return brainId3;
    }

    public void setBrainId3(int brainId3) {
        this.brainId3 = brainId3;
    }
}
