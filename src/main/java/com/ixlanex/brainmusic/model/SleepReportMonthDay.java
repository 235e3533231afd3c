/*
 * Holds one entry of a month report: a list of SleepRecordItem objects plus an isGap flag, which
 * the constructor or setGap sets and which defaults to false.
 */
package com.ixlanex.brainmusic.model;

import java.util.ArrayList;
import java.util.List;

public class SleepReportMonthDay {

    private List<SleepRecordItem> recordList = new ArrayList<>();
    private boolean isGap = false;

    public SleepReportMonthDay() {
    }

    public SleepReportMonthDay(boolean isGap) {
        this.isGap = isGap;
    }

    public boolean isGap() {
        return isGap;
    }

    public void setGap(boolean gap) {
        isGap = gap;
    }

    public List<SleepRecordItem> getRecordList() {
        return recordList;
    }

    /**
     * Stores the caller's list by reference, so later changes made through either reference are
     * seen by both, and a null argument leaves the field null.
     */
    public void setRecordList(List<SleepRecordItem> recordList) {
        this.recordList = recordList;
    }

    /**
     * Copies the elements into the existing list, so the argument stays independent afterwards.
     * Passing getRecordList() itself empties it, because clear runs before addAll, and a null
     * argument throws from addAll.
     */
    public void setRecordList2(List<SleepRecordItem> list) {
        recordList.clear();
        recordList.addAll(list);
    }
}
