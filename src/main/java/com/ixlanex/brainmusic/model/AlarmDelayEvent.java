/*
 * Wraps one long delayTarget, set at construction and changeable through its setter.
 */
package com.ixlanex.brainmusic.model;

public class AlarmDelayEvent {
    private long delayTarget;

    public AlarmDelayEvent(long delayTarget) {
        this.delayTarget = delayTarget;
    }

    public long getDelayTarget() {
        return delayTarget;
    }

    public void setDelayTarget(long delayTarget) {
        this.delayTarget = delayTarget;
    }
}
