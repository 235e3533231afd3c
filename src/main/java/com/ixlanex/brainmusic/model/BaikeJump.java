package com.ixlanex.brainmusic.model;

/**
 * Bus event from the sleep encyclopedia cards: jumpType 0 sound lab, 1 the second tab, 2 the alarm music.
 */
public class BaikeJump {

    private int jumpType;

    public BaikeJump(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getJumpType() {
        return jumpType;
    }
}
