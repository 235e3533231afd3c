package com.ixlanex.brainmusic.model;

/**
 * What a sleep record keeps (as JSON) in its reportSaveData: the monitor's raw report data and the
 * report text JSON (read as SleepReportText).
 */
public class ReportSaveDataModel {

    private String data;
    private String json;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
