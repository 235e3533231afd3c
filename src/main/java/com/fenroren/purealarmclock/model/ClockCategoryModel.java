package com.fenroren.purealarmclock.model;

/**
 * A section header of the alarm list: type 1 alarms, type 2 reminders, with its title.
 */
public class ClockCategoryModel {

    private final int type;
    private final String title;

    public ClockCategoryModel(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
