/*
 * Stores one alarm as a Realm object: hour and minute, seven weekday flags with day1 as Monday
 * through day7 as Sunday, an on/off flag, volume, timer and wake settings, and a link to its music
 * as either a BrainMusicCollect or an AlarmMusicRealm. The helper methods only read these fields.
 * They pack the weekday flags into an array, report whether any day repeats, format the time as
 * zero-padded "HH:mm", build a localized repeat label from the application's string resources, and
 * test whether a given Calendar date falls on an enabled weekday.
 */
package com.ixlanex.brainmusic.model;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;

public class AlarmRealm extends RealmObject {
    private boolean headPhoneEnable;

    public boolean isHeadPhoneEnable() {
        return headPhoneEnable;
    }

    public void setHeadPhoneEnable(boolean headPhoneEnable) {
        this.headPhoneEnable = headPhoneEnable;
    }

    /**
     * New instances start at full volume 1f, timer type 0 and headphone use on. Every other field
     * keeps its Java default, so hour and minute are 0, all day flags and enable are false, and
     * both music links are null.
     */
    public AlarmRealm() {
        this.volume = 1f;
        this.alarmTimerType = 0;
        headPhoneEnable = true;
    }

    /**
     * These are two separate music links, and nothing in this class picks one over the other, so
     * either, both or neither may be set.
     */
    private BrainMusicCollect musicCollect;//音乐实体
    private AlarmMusicRealm musicRealm;
    /**
     * Realm requires this key to be unique among stored AlarmRealm rows.
     */
    @PrimaryKey
    private int id;
    /**
     * Neither setter bounds hour or minute; the formatting methods only pad values below 10.
     */
    private int alarmHour;//小时
    private int alarmMinute;//分钟
    /**
     * This Monday-to-Sunday order of the flags is the order used by getWeekEnableArray and
     * getRepeatDays, and isDayEnable maps Calendar weekdays onto it.
     */
    private boolean day1Enable;//星期一
    private boolean day2Enable;//星期二
    private boolean day3Enable;//星期三
    private boolean day4Enable;//星期四
    private boolean day5Enable;//星期五
    private boolean day6Enable;//星期六
    private boolean day7Enable;//星期天
    private boolean enable;//是否开启
    private int noPainType;
    /**
     * The setter accepts any float; the only default is the 1f set in the constructor.
     */
    private float volume;//音量
    private int alarmTimerType;
    private int noPainWakeTime;

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    private String userTag;
    @Deprecated
    private int alarmAMPM;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isDay1Enable() {
        return day1Enable;
    }

    public void setDay1Enable(boolean day1Enable) {
        this.day1Enable = day1Enable;
    }

    public boolean isDay2Enable() {
        return day2Enable;
    }

    public void setDay2Enable(boolean day2Enable) {
        this.day2Enable = day2Enable;
    }

    public boolean isDay3Enable() {
        return day3Enable;
    }

    public void setDay3Enable(boolean day3Enable) {
        this.day3Enable = day3Enable;
    }

    public boolean isDay4Enable() {
        return day4Enable;
    }

    public void setDay4Enable(boolean day4Enable) {
        this.day4Enable = day4Enable;
    }

    public boolean isDay5Enable() {
        return day5Enable;
    }

    public void setDay5Enable(boolean day5Enable) {
        this.day5Enable = day5Enable;
    }

    public boolean isDay6Enable() {
        return day6Enable;
    }

    public void setDay6Enable(boolean day6Enable) {
        this.day6Enable = day6Enable;
    }

    public boolean isDay7Enable() {
        return day7Enable;
    }

    public void setDay7Enable(boolean day7Enable) {
        this.day7Enable = day7Enable;
    }

    public int getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public int getAlarmMinute() {
        return alarmMinute;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    @Deprecated
    public int getAlarmAMPM() {
        return alarmAMPM;
    }

    public void setAlarmAMPM(int alarmAMPM) {
        this.alarmAMPM = alarmAMPM;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getNoPainType() {
        return noPainType;
    }

    public void setNoPainType(int noPainType) {
        this.noPainType = noPainType;
    }

    public AlarmMusicRealm getMusicRealm() {
        return musicRealm;
    }

    public void setMusicRealm(AlarmMusicRealm musicRealm) {
        this.musicRealm = musicRealm;
    }

    public BrainMusicCollect getMusicCollect() {
        return musicCollect;
    }

    public void setMusicCollect(BrainMusicCollect musicCollect) {
        this.musicCollect = musicCollect;
    }

    public int getNoPainWakeTime() {
        return noPainWakeTime;
    }

    public void setNoPainWakeTime(int noPainWakeTime) {
        this.noPainWakeTime = noPainWakeTime;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getAlarmTimerType() {
        return alarmTimerType;
    }

    public void setAlarmTimerType(int alarmTimerType) {
        this.alarmTimerType = alarmTimerType;
    }

    /**
     * Index 0 is Monday and index 6 is Sunday, which differs from Calendar order, where Sunday
     * comes first.
     */
    public boolean[] getWeekEnableArray() {
        return new boolean[]{isDay1Enable()
                , isDay2Enable()
                , isDay3Enable()
                , isDay4Enable()
                , isDay5Enable()
                , isDay6Enable()
                , isDay7Enable()};
    }

    /**
     * True when at least one day flag is set; getRepeatDays returns an empty string whenever this
     * is false.
     */
    public boolean isRepeat() {
        return isDay1Enable() || isDay2Enable() || isDay3Enable() || isDay4Enable()
                || isDay5Enable() || isDay6Enable() || isDay7Enable();
    }

    /**
     * Example: hour 7 and minute 5 give "07:05", while hour 14 and minute 30 give "14:30".
     */
    public String getTimeString() {
        return (getAlarmHour() < 10 ? "0" : "") + String.valueOf(getAlarmHour())
                + ":" + (getAlarmMinute() < 10 ? "0" : "") + String.valueOf(getAlarmMinute());
    }

    public String getRepeatDays() {
        String result = "";
        if (isRepeat()) {
            // The three named patterns are tested before the per-day fallback, and each needs the
            // exact set of days. For example, Monday to Friday plus Saturday matches none of them
            // and goes to the fallback.
            if (isDay1Enable() && isDay2Enable() && isDay3Enable() && isDay4Enable() && isDay5Enable() && isDay6Enable() && isDay7Enable()) {
                return BaseApplicationLike.getInstance().getApplication().getResources().getString(R.string.str_alarm_repeat_mode_every_day);
            } else if (isDay1Enable() && isDay2Enable() && isDay3Enable() && isDay4Enable() && isDay5Enable() && !isDay6Enable() && !isDay7Enable()) {
                return BaseApplicationLike.getInstance().getApplication().getResources().getString(R.string.str_alarm_repeat_mode_weekday);
            } else if (!isDay1Enable() && !isDay2Enable() && !isDay3Enable() && !isDay4Enable() && !isDay5Enable() && isDay6Enable() && isDay7Enable()) {
                return BaseApplicationLike.getInstance().getApplication().getResources().getString(R.string.str_alarm_repeat_mode_weekend);
            } else {
                // Day names are appended in Monday-to-Sunday order with no separator added here.
                // For Monday and Wednesday the result is the Monday string followed directly by
                // the Wednesday string.
                if (isDay1Enable()) {
                    result += BaseApplicationLike.getInstance().getApplication().getResources().getString(R.string.str_alarm_repeat_mode_mon);
                }
                if (isDay2Enable()) {
                    result += BaseApplicationLike.getInstance().getApplication().getResources().getString(R.string.str_alarm_repeat_mode_tue);
                }
                if (isDay3Enable()) {
                    result += BaseApplicationLike.getInstance().getApplication().getResources().getString(R.string.str_alarm_repeat_mode_wed);
                }
                if (isDay4Enable()) {
                    result += BaseApplicationLike.getInstance().getApplication().getResources().getString(R.string.str_alarm_repeat_mode_thu);
                }
                if (isDay5Enable()) {
                    result += BaseApplicationLike.getInstance().getApplication().getResources().getString(R.string.str_alarm_repeat_mode_fri);
                }
                if (isDay6Enable()) {
                    result += BaseApplicationLike.getInstance().getApplication().getResources().getString(R.string.str_alarm_repeat_mode_sat);
                }
                if (isDay7Enable()) {
                    result += BaseApplicationLike.getInstance().getApplication().getResources().getString(R.string.str_alarm_repeat_mode_sun);
                }
            }
        }
        return result;
    }

    /**
     * Builds the same string as getTimeString, for example "09:00" for hour 9 and minute 0.
     */
    public String getTimeString2() {
        return (getAlarmHour() < 10 ? "0" : "") + String.valueOf(getAlarmHour())
                + ":" + (getAlarmMinute() < 10 ? "0" : "") + String.valueOf(getAlarmMinute());
    }

    public boolean isDayEnable(Calendar calendar) {
        // A null calendar counts as a day the alarm is off.
        if (calendar == null) return false;
        // Calendar中星期天为第一天，对应day7
        switch (calendar.get(Calendar.DAY_OF_WEEK) - 1) {
            case 0:
                return isDay7Enable();
            case 1:
                return isDay1Enable();
            case 2:
                return isDay2Enable();
            case 3:
                return isDay3Enable();
            case 4:
                return isDay4Enable();
            case 5:
                return isDay5Enable();
            case 6:
                return isDay6Enable();
            // Calendar.DAY_OF_WEEK yields 1 to 7, so after subtracting 1 every real value hits one
            // of the cases above; any other value counts as disabled.
            default:
                return false;
        }
    }
}
