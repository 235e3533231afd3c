package com.ixlanex.brainmusic.model;

/**
 * One entry of the quick-alarm timer presets (assets/alarmTimerConfig.json): its id, its length in minutes and
 * the background colours of its screen.
 */
public class AlarmTimerConfigModel {

    private int id;
    private int time;
    private String colorString;
    private String startColorString;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getColorString() {
        return colorString;
    }

    public void setColorString(String colorString) {
        this.colorString = colorString;
    }

    public String getStartColorString() {
        return startColorString;
    }

    public void setStartColorString(String startColorString) {
        this.startColorString = startColorString;
    }
}
