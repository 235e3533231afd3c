package com.fenroren.commonlib.bean;

/**
 * One step of a pre-sleep routine: the prepare item's id, the minutes set for it and its icon.
 */
public class SleepPrepareItem {

    private int ID;
    private int settingTime;
    private String icon;
    /**
     * The step's kind as the prepare list gives it (prepare_type); 1 is the breathing exercise.
     */
    private int prepareType;

    public SleepPrepareItem() {
    }

    public SleepPrepareItem(int ID, int settingTime, String icon) {
        this.ID = ID;
        this.settingTime = settingTime;
        this.icon = icon;
    }

    public int getID() {
        return ID;
    }

    public int getSettingTime() {
        return settingTime;
    }

    public String getIcon() {
        return icon;
    }

    public int getPrepareType() {
        return prepareType;
    }

    public void setPrepareType(int prepareType) {
        this.prepareType = prepareType;
    }
}
