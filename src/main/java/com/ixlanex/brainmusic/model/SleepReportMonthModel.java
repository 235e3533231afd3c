package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * One month page of the sleep report list: its days, the time span it covers, how many days had a
 * main sleep, and the report computed for it.
 */
public class SleepReportMonthModel {

    private List<SleepReportMonthDay> monthDays;
    private long timeFrom;
    private long timeTo;
    private int totalDay;
    private SleepReportModel reportModel;

    public SleepReportMonthModel(List<SleepReportMonthDay> monthDays, long timeFrom, long timeTo, int totalDay, SleepReportModel reportModel) {
        this.monthDays = monthDays;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.totalDay = totalDay;
        this.reportModel = reportModel;
    }

    public List<SleepReportMonthDay> getMonthDays() {
        return monthDays;
    }

    public long getTimeFrom() {
        return timeFrom;
    }

    public long getTimeTo() {
        return timeTo;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public SleepReportModel getReportModel() {
        return reportModel;
    }
}
