package com.fenroren.commonlib.bean;

/**
 * One step of a pre-sleep routine: the prepare item's id, the minutes set for it and its icon
 * (url); while the routine runs, its title, when it started and ended and how long it ran (ms).
 * A sleep record keeps its steps as JSON (fastjson, through the setters).
 */
public class SleepPrepareItem {

    private int ID;
    private int settingTime;
    private String url;
    /**
     * The step's kind as the prepare list gives it (prepare_type); 1 is the breathing exercise.
     */
    private int prepareType;
    private String name;
    private long startTime;
    private long endTime;
    private long duration;

    public SleepPrepareItem() {
    }

    public SleepPrepareItem(int ID, int settingTime, String url) {
        this.ID = ID;
        this.settingTime = settingTime;
        this.url = url;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getSettingTime() {
        return settingTime;
    }

    public void setSettingTime(int settingTime) {
        this.settingTime = settingTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPrepareType() {
        return prepareType;
    }

    public void setPrepareType(int prepareType) {
        this.prepareType = prepareType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
