package com.ixlanex.brainmusic.model;

/**
 * One sleep stage of a session, kept as JSON in the record's statusItemsJSON: the stage and how
 * long it lasted, in seconds.
 */
public class SleepStatusItem {
    private int status;
    private long duration;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "SleepStatusItem{status=" + status + ", duration=" + duration + "}";
    }
}
