/*
 * Holds one period as an int type code and an int duration, in public fields with getters and
 * setters that only read or assign them.
 */
package com.zentador.comonitor.bean;

public class PeriodInfo {
    public int getPeriod_type() {
        return period_type;
    }

    public void setPeriod_type(int period_type) {
        this.period_type = period_type;
    }

    public int period_type;

    public int getPeriod_duration() {
        return period_duration;
    }

    public void setPeriod_duration(int period_duration) {
        this.period_duration = period_duration;
    }

    public int period_duration;
}
