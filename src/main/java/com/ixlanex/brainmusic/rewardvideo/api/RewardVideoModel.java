/*
 * Holds the reward video record read by the list endpoint: an encourage id, an ad type number and
 * a slot id string. It is Serializable with a fixed serialVersionUID, and its getters and setters
 * keep the JSON-style field names.
 */
package com.ixlanex.brainmusic.rewardvideo.api;

import java.io.Serializable;

public class RewardVideoModel implements Serializable {
    private static final long serialVersionUID = 3955613609537657386L;

    private long encourage_id;
    private int ad_type;
    private String slot_id;

    public long getEncourage_id() {
        return encourage_id;
    }

    public void setEncourage_id(long encourage_id) {
        this.encourage_id = encourage_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public String getSlot_id() {
        return slot_id;
    }

    public void setSlot_id(String slot_id) {
        this.slot_id = slot_id;
    }
}
