/*
 * Starts an in-app service when an alarm with tag "sleep_run" and source id 1 fires; other alarms
 * are ignored.
 */
package com.ixlanex.brainmusic.sleep.alarm;

import android.content.Context;
import android.content.Intent;

import com.ixlanex.alarmlib.AlarmHandler;

public class SleepRunAlarmHandler extends AlarmHandler {
    public SleepRunAlarmHandler(Context context) {
        super(context);
    }

    @Override
    public void ringRing(String tag, long source_id) {
        if ("sleep_run".equals(tag) && (1 == source_id)) {
            Intent intent = new Intent();
            intent.setAction("com.fenroren.monitor.action.alarmservice");
            // Setting the package makes the intent explicit, which recent Android versions require
            // for startService.
            intent.setPackage("com.ixlanex.brainmusic");
            context.startService(intent);
        }
    }
}
