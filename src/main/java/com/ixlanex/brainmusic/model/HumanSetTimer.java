/*
 * Carries a timer duration in either minutes or milliseconds, and useMinute tells readers which of
 * the two fields holds the value.
 */
package com.ixlanex.brainmusic.model;

public class HumanSetTimer {
    private int minute;
    private long millisecond;
    private boolean useMinute;

    /**
     * Java picks the overload by argument type: an int such as 30 selects this constructor, while
     * a long such as 1800000L selects the millisecond one. The unused field stays 0.
     */
    public HumanSetTimer(int minute) {
        this.minute = minute;
        this.useMinute = true;
    }

    public HumanSetTimer(long millisecond) {
        this.millisecond = millisecond;
        this.useMinute = false;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public long getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public boolean isUseMinute() {
        return useMinute;
    }

    /**
     * The value setters leave this flag untouched, so keep it matched to the field that was set.
     */
    public void setUseMinute(boolean useMinute) {
        this.useMinute = useMinute;
    }
}
