package com.fenroren.commonlib.bean.db;

public class AlarmInfoModel {

    private long nid;
    private String tag;
    private String hanlder;
    private int hour;
    private int minute;
    private int second;
    private int day_of_week;
    private int status;
    private long taggier_time;
    private long alarmAssociatedId;
    public int id;

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getHanlder() {
        return hanlder;
    }

    public void setHanlder(String hanlder) {
        this.hanlder = hanlder;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getDay_of_week() {
        return day_of_week;
    }

    public void setDay_of_week(int day_of_week) {
        this.day_of_week = day_of_week;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTaggier_time() {
        return taggier_time;
    }

    public void setTaggier_time(long taggier_time) {
        this.taggier_time = taggier_time;
    }

    public long getAlarmAssociatedId() {
        return alarmAssociatedId;
    }

    public void setAlarmAssociatedId(long alarmAssociatedId) {
        this.alarmAssociatedId = alarmAssociatedId;
    }

}
