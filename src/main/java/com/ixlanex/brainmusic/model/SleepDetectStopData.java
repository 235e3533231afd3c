package com.ixlanex.brainmusic.model;

/**
 * One interruption of a sleep session (the phone picked up), kept as JSON in the record's
 * actionItemsJSON. Times and duration are in milliseconds.
 */
public class SleepDetectStopData {
    private long startTime;
    private long endTime;
    private long duration;
    private int type;

    public SleepDetectStopData() {
    }

    public SleepDetectStopData(long startTime, long endTime, long duration, int type) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
