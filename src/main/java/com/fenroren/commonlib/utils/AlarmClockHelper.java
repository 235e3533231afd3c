/*
 * Sets, or clears, one exact wall-clock wake-up alarm that starts a service chosen by a fixed
 * action and target package; both branches build the same intent, so the PendingIntent matches and
 * replaces or cancels that one alarm.
 */
package com.fenroren.commonlib.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AlarmClockHelper {
    public static void sleepAlarm(long sleepTime) {
        AlarmManager alarmManager = (AlarmManager) ContextUtils.getApp().getSystemService(Context.ALARM_SERVICE);
        if (sleepTime > 0) {
            Intent intent = new Intent();
            intent.setAction("com.fenroren.monitor.action.alarmservice");
            intent.setPackage("com.ixlanex.brainmusic");
            PendingIntent mPendingIntent = PendingIntent
                    .getService(ContextUtils.getApp(), 0, intent, 0);
            // Cancelling first drops any alarm already set for this intent; sleepTime is epoch
            // milliseconds because the type is RTC_WAKEUP.
            alarmManager.cancel(mPendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, sleepTime, mPendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, sleepTime, mPendingIntent);
            }
        }else{
            // A zero or negative time only cancels.
            Intent intent = new Intent();
            intent.setAction("com.fenroren.monitor.action.alarmservice");
            intent.setPackage("com.ixlanex.brainmusic");
            PendingIntent mPendingIntent = PendingIntent
                    .getService(ContextUtils.getApp(), 0, intent, 0);
            alarmManager.cancel(mPendingIntent);
        }
    }
}
