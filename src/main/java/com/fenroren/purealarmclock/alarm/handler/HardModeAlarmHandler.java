/*
 * Routes an alarm fired under a set id carrying "_hand_mode" to one of three remind services. The
 * suffix is stripped and the rest is matched against the sleep, little sleep and sleep prepare
 * remind tags. The matched service is started with the record id as the "id" extra.
 */
package com.fenroren.purealarmclock.alarm.handler;

import android.content.Context;
import android.content.Intent;

import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.purealarmclock.alarm.service.LittleSleepRemindAlarmService;
import com.fenroren.purealarmclock.alarm.service.SleepPrepareRemindAlarmService;
import com.fenroren.purealarmclock.alarm.service.SleepRemindAlarmService;
import com.ixlanex.alarmlib.AlarmHandler;

/**
 * Describe:手动模式的闹钟或提醒
 */

public class HardModeAlarmHandler extends AlarmHandler {

    public HardModeAlarmHandler(Context context) {
        super(context);
    }


    @Override
    public void ringRing(String setId, long id) {
        // replace removes every occurrence, so the result can be compared with the bare enum tags
        // by equals.
        setId = setId.replace("_hand_mode", "");
        Class<?> pageClass = null;
        if (AlarmClockOrRemindEnum.isRemindType(setId)) {
            if (AlarmClockOrRemindEnum.SLEEP_REMIND.getTag().equals(setId)) {
                pageClass = SleepRemindAlarmService.class;
            } else if (AlarmClockOrRemindEnum.LITTLE_SLEEP_REMIND.getTag().equals(setId)) {
                pageClass = LittleSleepRemindAlarmService.class;
            } else if (AlarmClockOrRemindEnum.SLEEP_PREPARE_REMIND.getTag().equals(setId)) {
                pageClass = SleepPrepareRemindAlarmService.class;
            }
        }
        // Reached when the tag is not a remind type, or is a remind type other than these three;
        // nothing is started.
        if (pageClass == null) {
            return;
        }

        Intent intent = new Intent(context, pageClass);
        intent.putExtra("id", id);
        context.startService(intent);
    }
}
