package com.ixlanex.brainmusic.model;

/**
 * Bus message asking the report screens to show one report: its type and a time within it.
 */
public class JumpSpecReport {
    private final int type;
    private final long time;

    public JumpSpecReport(int type, long time) {
        this.type = type;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }
}
