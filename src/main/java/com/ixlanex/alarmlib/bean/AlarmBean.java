/*
 * Mutable holder for one alarm record with an alarmid, a tiggerTime value, a request code and a
 * status. Values come either from the four-argument constructor or field by field through the
 * setters, with no checks on any value.
 */
package com.ixlanex.alarmlib.bean;

public class AlarmBean {

    private long alarmid;
    private long tiggerTime;
    /**
     * 请求码
     */
    private int requestCode;
    private int status;

    /**
     * Leaves every field at Java's zero default, so callers fill it through the setters
     * afterwards.
     */
    public AlarmBean() {

    }

    public AlarmBean(long alarmid, long tiggerTime, int requestCode, int status) {
        this.alarmid = alarmid;
        this.tiggerTime = tiggerTime;
        this.requestCode = requestCode;
        this.status = status;
    }

    public long getAlarmid() {
        return alarmid;
    }

    public void setAlarmid(long alarmid) {
        this.alarmid = alarmid;
    }

    public long getTiggerTime() {
        return tiggerTime;
    }

    public void setTiggerTime(long tiggerTime) {
        this.tiggerTime = tiggerTime;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
