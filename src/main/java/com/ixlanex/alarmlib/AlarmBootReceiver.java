/*
 * Reacts to its broadcast by getting the shared CoAlarmManager for the application context and
 * calling boot(), ignoring the intent's contents.
 */
package com.ixlanex.alarmlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenroren.commonlib.utils.ContextUtils;

public class AlarmBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CoAlarmManager.getInstance(ContextUtils.getApp().getApplicationContext()).boot();
    }
}
