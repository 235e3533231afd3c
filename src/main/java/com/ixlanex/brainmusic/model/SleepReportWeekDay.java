/*
 * Holds the SleepRecordItem list for one entry of a week report.
 */
package com.ixlanex.brainmusic.model;

import java.util.ArrayList;
import java.util.List;

public class SleepReportWeekDay {
    private List<SleepRecordItem> recordList = new ArrayList<>();

    public SleepReportWeekDay() {
    }

    public List<SleepRecordItem> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<SleepRecordItem> recordList) {
        this.recordList = recordList;
    }

    /**
     * Copies the elements into the existing list instead of sharing the argument; passing the
     * object's own list empties it, because clear runs before addAll.
     */
    public void setRecordList2(List<SleepRecordItem> list) {
        recordList.clear();
        recordList.addAll(list);
    }
}
