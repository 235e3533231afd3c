/*
 * Holds three sleep timestamps. The accessor names (getStarTime, getEndTime, getWakeUpTime) differ
 * in spelling and case from the fields (startime, endtime, wakeuptime). A property-based mapper
 * therefore sees names like starTime, while a field-based mapper sees startime.
 */
package com.ixlanex.brainmusic.model;

public class SleepData {

    /**
     * endtime : 1487669403
     * wakeuptime : 1487669384
     * startime : 14876693800
     */

    private long endtime;
    /**
     * An int, while the other two timestamps are longs. A value larger than Integer.MAX_VALUE
     * cannot be stored here.
     */
    private int wakeuptime;
    private long startime;

    public long getStarTime() {
        return startime;
    }

    public void setStarTime(long startime) {
        this.startime = startime;
    }

    public long getEndTime() {
        return endtime;
    }

    public void setEndTime(long endtime) {
        this.endtime = endtime;
    }

    public int getWakeUpTime() {
        return wakeuptime;
    }

    public void setWakeUpTime(int wakeuptime) {
        this.wakeuptime = wakeuptime;
    }
}
