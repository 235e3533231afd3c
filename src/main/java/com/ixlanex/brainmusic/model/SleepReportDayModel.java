/*
 * Wraps one SleepRecordRealm entry for a report list, with a first-item flag and a year-month
 * label fixed at construction and a selection flag that can change.
 */
package com.ixlanex.brainmusic.model;

public class SleepReportDayModel {
    private final SleepRecordRealm item;
    private final boolean isFirstReportItem;
    private final String yearMonth;
    /**
     * The only mutable field; it is false until setSelect is called.
     */
    private boolean isSelect;

    public SleepReportDayModel(SleepRecordRealm item, boolean isFirstReportItem, String yearMonth) {
        this.item = item;
        this.isFirstReportItem = isFirstReportItem;
        this.yearMonth = yearMonth;
    }

    public SleepRecordRealm getItem() {
        return item;
    }

    public boolean isFirstReportItem() {
        return isFirstReportItem;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
