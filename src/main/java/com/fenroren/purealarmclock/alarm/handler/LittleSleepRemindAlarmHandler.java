/*
 * Starts the little sleep remind service when a fired alarm's set id equals that remind's tag
 * exactly, passing the record id as the "id" extra; any other set id starts nothing.
 */
package com.fenroren.purealarmclock.alarm.handler;

import android.content.Context;
import android.content.Intent;

import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.purealarmclock.alarm.service.LittleSleepRemindAlarmService;
import com.ixlanex.alarmlib.AlarmHandler;

/**
 * Describe:小憩闹钟提醒
 */

public class LittleSleepRemindAlarmHandler extends AlarmHandler {

    public LittleSleepRemindAlarmHandler(Context context) {
        super(context);
    }

    @Override
    public void ringRing(String setId, long id) {
        Class<LittleSleepRemindAlarmService> pageClass = null;
        // Exact match only: an id still carrying the "_hand_mode" suffix fails here.
        if (AlarmClockOrRemindEnum.LITTLE_SLEEP_REMIND.getTag().equals(setId)) {
            pageClass = LittleSleepRemindAlarmService.class;
        }
        if (pageClass == null) {
            return;
        }

        Intent intent = new Intent(context, pageClass);
        intent.putExtra("id", id);
        context.startService(intent);
    }
}
