package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * One week page of the sleep report list: its days, the time span it covers, how many days had a
 * main sleep, and the report computed for it.
 */
public class SleepReportWeekModel {

    private List<SleepReportWeekDay> weekDays;
    private long timeFrom;
    private long timeTo;
    private int totalDay;
    private SleepReportModel reportModel;

    public SleepReportWeekModel(List<SleepReportWeekDay> weekDays, long timeFrom, long timeTo, int totalDay, SleepReportModel reportModel) {
        this.weekDays = weekDays;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.totalDay = totalDay;
        this.reportModel = reportModel;
    }

    public List<SleepReportWeekDay> getWeekDays() {
        return weekDays;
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
