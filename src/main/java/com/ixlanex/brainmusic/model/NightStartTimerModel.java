/*
 * A serializable holder for one target time as a boxed Long, so the value can be null. The
 * constructor and setter store it unchanged.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

public class NightStartTimerModel implements Serializable {
    private Long targetTime;

    public NightStartTimerModel(Long targetTime) {
        this.targetTime = targetTime;
    }

    public Long getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(Long targetTime) {
        this.targetTime = targetTime;
    }
}
