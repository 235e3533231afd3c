/*
 * Immutable event carrying an action code, meant to be one of the two declared constants, and a
 * clear-select flag; the type value itself is never checked against those constants.
 */
package com.ixlanex.brainmusic.model.event;

public class SleepReportOptionEvent {
    public static final int TYPE_DELETE = 1;
    public static final int TYPE_EXIT = 2;
    /**
     * Stays true unless the two-argument constructor passes false.
     */
    private boolean isClearSelect = true;
    private final int type;

    public SleepReportOptionEvent(int type) {
        this.type = type;
    }

    public SleepReportOptionEvent(int type, boolean isClearSelect) {
        this.type = type;
        this.isClearSelect = isClearSelect;
    }

    public int getType() {
        return type;
    }

    public boolean isClearSelect() {
        return isClearSelect;
    }
}
