/*
 * Records a countdown that pauses playback: the wall-clock time it was set or cleared, and how
 * many milliseconds it runs. A zero duration means no countdown is active.
 */
package com.garrania.libmusicservice.bean;

public class CountDownData {


    private final long updateTime;
    private final long duration;

    public CountDownData(long updateTime, long duration) {
        this.updateTime = updateTime;
        this.duration = duration;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getDuration() {
        return duration;
    }


    @Override
    public String toString() {
        return "CountDownData{" +
                "updateTime=" + updateTime +
                ", duration=" + duration +
                '}';
    }
}
