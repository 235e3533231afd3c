/*
 * When the alarm library fires ringRing, this handler starts PureAlarmService and ignores the tag
 * and start time it is given.
 */
package com.ixlanex.brainmusic.alarm;

import android.content.Context;
import android.content.Intent;

import com.ixlanex.alarmlib.AlarmHandler;

public class PureAlarmHanler extends AlarmHandler {

    public PureAlarmHanler(Context context) {
        super(context);
    }

    @Override
    public void ringRing(String tag, long startTime) {
        context.startService(new Intent(context, PureAlarmService.class));
    }
}
