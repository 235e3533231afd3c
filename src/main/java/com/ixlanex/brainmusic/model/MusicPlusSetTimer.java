/*
 * Stores a timer length in either minutes or milliseconds. useMinute tells which field holds the
 * value; the other field stays 0 from construction.
 */
package com.ixlanex.brainmusic.model;

public class MusicPlusSetTimer {
    private int minute;
    private long millisecond;
    private boolean useMinute;

    /**
     * Java picks the constructor from the argument type: 30 selects this int form and 30L selects
     * the long form. The setters never touch useMinute, so only setUseMinute changes the flag
     * afterwards.
     */
    public MusicPlusSetTimer(int minute){
        this.minute=minute;
        this.useMinute=true;
    }

    public MusicPlusSetTimer(long millisecond) {
        this.millisecond = millisecond;
        this.useMinute=false;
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

    public void setUseMinute(boolean useMinute) {
        this.useMinute = useMinute;
    }
}
