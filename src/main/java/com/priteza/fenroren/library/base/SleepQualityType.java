/*
 * Holds one sleep-quality entry as three ints, start, keep and type, filled through the
 * three-argument constructor or through the setters after the empty one.
 */
package com.priteza.fenroren.library.base;

public class SleepQualityType {

    private int start;
    private int keep;
    private int type;

    public SleepQualityType() {
    }

    /**
     * Stores the values as given, with no range or sign checks.
     */
    public SleepQualityType(int start, int keep, int type) {
        this.start = start;
        this.keep = keep;
        this.type = type;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getKeep() {
        return keep;
    }

    public void setKeep(int keep) {
        this.keep = keep;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
