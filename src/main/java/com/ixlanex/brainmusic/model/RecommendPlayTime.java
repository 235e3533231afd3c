/*
 * Pairs a long time value with an int timeSet value. The only constructor requires both, and the
 * setters can change them later.
 */
package com.ixlanex.brainmusic.model;

public class RecommendPlayTime {
    private long time;//改次数据的时间
    private int timeSet;//时间
    public RecommendPlayTime(long time, int timeSet) {
        this.time = time;
        this.timeSet = timeSet;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getTimeSet() {
        return timeSet;
    }

    public void setTimeSet(int timeSet) {
        this.timeSet = timeSet;
    }
}
