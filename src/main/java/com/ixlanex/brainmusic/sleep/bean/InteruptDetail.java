/*
 * Holds one interruption as a start time and a length in seconds, parsed in bulk from a flat int
 * array and printed as a readable time and span.
 */
package com.ixlanex.brainmusic.sleep.bean;

import com.ixlanex.brainmusic.sleep.util.TimeUtils;

public class InteruptDetail {
    private long interuptstarttime;
    private long interuptlength;

    /**
     * Entry 2i is the start and 2i+1 the length, so a count of 2 reads 4 ints. A shorter array
     * throws ArrayIndexOutOfBoundsException, and a count of 0 gives an empty array.
     */
    public static InteruptDetail[] parse(int[] interuptDetail, int interuptCount) {
        InteruptDetail[] interuptDetails = new InteruptDetail[interuptCount];
        for (int i = 0; i < interuptCount; i++) {
            InteruptDetail e = new InteruptDetail();
            e.interuptstarttime = interuptDetail[i * 2];
            e.interuptlength = interuptDetail[i * 2 + 1];
            interuptDetails[i] = e;
        }
        return interuptDetails;
    }


    @Override
    public String toString() {
        // Seconds are scaled to milliseconds for TimeUtils; a length of 90 prints as 1min30s.
        return "{翻看时间:" + TimeUtils.ptime(interuptstarttime * 1000) + "," +
                "时长:" + TimeUtils.millis2FitTimeSpan(interuptlength * 1000) + "}";
    }

    public long getInteruptstarttime() {
        return interuptstarttime;
    }

    public void setInteruptstarttime(long interuptstarttime) {
        this.interuptstarttime = interuptstarttime;
    }

    public long getInteruptlength() {
        return interuptlength;
    }

    public void setInteruptlength(long interuptlength) {
        this.interuptlength = interuptlength;
    }
}
