/*
 * Starts the sleep remind service when a fired alarm's set id equals that remind's tag exactly,
 * passing the record id as the "id" extra; any other set id starts nothing.
 */
package com.fenroren.purealarmclock.alarm.handler;

import android.content.Context;
import android.content.Intent;

import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.purealarmclock.alarm.service.SleepRemindAlarmService;
import com.ixlanex.alarmlib.AlarmHandler;

/**
 * Describe:睡眠闹钟提醒
 */

public class SleepRemindAlarmHandler extends AlarmHandler {

    public SleepRemindAlarmHandler(Context context) {
        super(context);
    }

    @Override
    public void ringRing(String setId, long id) {
        Class<SleepRemindAlarmService> pageClass = null;
        // Exact match only: an id still carrying the "_hand_mode" suffix fails here.
        if (AlarmClockOrRemindEnum.SLEEP_REMIND.getTag().equals(setId)) {
            pageClass = SleepRemindAlarmService.class;
        }
        if (pageClass == null) {
            return;
        }

        Intent intent = new Intent(context, pageClass);
        intent.putExtra("id", id);
        context.startService(intent);
    }
}
