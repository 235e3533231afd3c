/*
 * Wraps one long target time. Implementing Serializable lets Java serialization write and restore
 * it, and setTargetTime lets the value change afterwards.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

public class NightEndTimerModel implements Serializable {

    private long targetTime;//某一时间的毫秒数

    public NightEndTimerModel(long targetTime) {
        this.targetTime = targetTime;
    }

    public long getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
    }
}
