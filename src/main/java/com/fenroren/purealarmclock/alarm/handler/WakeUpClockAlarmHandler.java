/*
 * Starts the wake-up clock service for a fired alarm whose set id equals the wake-up clock tag
 * once a "_clock_delay" part is removed. The record id is passed as the "id" extra; other ids
 * start nothing.
 */
package com.fenroren.purealarmclock.alarm.handler;

import android.content.Context;
import android.content.Intent;

import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.purealarmclock.alarm.service.WakeUpClockAlarmService;
import com.ixlanex.alarmlib.AlarmHandler;

/**
 * Describe:唤醒闹钟
 */

public class WakeUpClockAlarmHandler extends AlarmHandler {

    public WakeUpClockAlarmHandler(Context context) {
        super(context);
    }

    @Override
    public void ringRing(String setId, long id) {
        // Ids with and without the "_clock_delay" part both reach the same service once it is
        // removed.
        if (setId.contains("_clock_delay")) {
            setId = setId.replace("_clock_delay", "");
        }
        Class<WakeUpClockAlarmService> pageClass = null;
        if (AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getTag().equals(setId)) {
            pageClass = WakeUpClockAlarmService.class;
        }
        if (pageClass == null) {
            return;
        }
        Intent intent = new Intent(context, pageClass);
        intent.putExtra("id", id);
        context.startService(intent);
    }
}
