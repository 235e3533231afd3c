package com.priteza.fenroren.library.model;

/**
 * Bus event: the alarm alarmId was switched on or off.
 */
public class AlarmSwitchChange {
    private final int alarmId;
    private final boolean enable;

    public AlarmSwitchChange(int alarmId, boolean enable) {
        this.alarmId = alarmId;
        this.enable = enable;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public boolean isEnable() {
        return enable;
    }
}
