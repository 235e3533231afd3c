/*
 * Immutable pair of a title and a year-month string, both set once in the constructor.
 */
package com.ixlanex.brainmusic.model;

public class SleepReportTitleModel {
    private final String title;
    private final String yearMonth;

    public SleepReportTitleModel(String title, String yearMonth) {
        this.title = title;
        this.yearMonth = yearMonth;
    }

    public String getTitle() {
        return title;
    }

    public String getYearMonth() {
        return yearMonth;
    }
}
