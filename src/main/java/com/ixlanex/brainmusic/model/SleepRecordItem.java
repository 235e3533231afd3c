package com.ixlanex.brainmusic.model;

/**
 * The part of a sleep record that falls on one day of the week or month report. duration is the
 * part's length, realDuration the whole record's length when the record was split over days.
 * Times in milliseconds.
 */
public class SleepRecordItem {
    private long startTime;
    private long endTime;
    private long duration;
    private long realDuration;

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

    public long getRealDuration() {
        return realDuration;
    }

    public void setRealDuration(long realDuration) {
        this.realDuration = realDuration;
    }
}
