/*
 * Base for clock alarm services: it allows no binding and announces playback start and stop to the
 * rest of the app through the "action_alarm_show_start" and "action_alarm_show_stop" broadcasts.
 */
package com.fenroren.purealarmclock.alarm.service;

import android.content.Intent;
import android.os.IBinder;

import com.ixlanex.alarmlib.BaseAlarmService;

/**
 * 闹钟 基本设置 Service.
 */
public abstract class BaseClockAlarmService extends BaseAlarmService {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStartPlayMusic() {
        sendBroadcast(new Intent("action_alarm_show_start"));
    }

    @Override
    public void onStopPlayMusic() {
        sendBroadcast(new Intent("action_alarm_show_stop"));
    }
}
