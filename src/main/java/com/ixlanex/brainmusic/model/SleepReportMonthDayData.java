/*
 * Pairs a RealmList of stored sleep records with a month string and reports a row count derived
 * from the list.
 */
package com.ixlanex.brainmusic.model;

import com.priteza.fenroren.library.utils.ListUtils;

import io.realm.RealmList;

public class SleepReportMonthDayData {
    private RealmList<SleepRecordRealm> list;
    private String month;

    public SleepReportMonthDayData() {
    }

    public SleepReportMonthDayData(RealmList<SleepRecordRealm> items, String selectMonth) {
        list = items;
        month = selectMonth;
    }

    public RealmList<SleepRecordRealm> getList() {
        return list;
    }

    public void setList(RealmList<SleepRecordRealm> list) {
        this.list = list;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Returns 0 when ListUtils.isEmpty reports the list as empty, and otherwise returns one more
     * than the number of records; for example, 3 records give 4.
     */
    public int getListCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size() + 1;
    }
}
