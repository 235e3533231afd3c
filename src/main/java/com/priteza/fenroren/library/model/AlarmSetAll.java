package com.priteza.fenroren.library.model;

/**
 * Bus event: the sound id was picked for the alarm; musicType 1 is a saved mix, 0 a single track;
 * alarmType 0 is the alarm, otherwise the timer.
 */
public class AlarmSetAll {
    private final int id;
    private final int musicType;
    private final int alarmType;

    public AlarmSetAll(int id, int musicType, int alarmType) {
        this.id = id;
        this.musicType = musicType;
        this.alarmType = alarmType;
    }

    public int getId() {
        return id;
    }

    public int getMusicType() {
        return musicType;
    }

    public int getAlarmType() {
        return alarmType;
    }
}
