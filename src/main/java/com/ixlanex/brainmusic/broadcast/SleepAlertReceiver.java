package com.ixlanex.brainmusic.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlanex.brainmusic.service.SleepAlertService;

/**
 * Receives the bedtime alarm that SleepAlertService sets ("ACTION_SLEEP_ALERT_SHOW", extra "id") and hands it
 * back to the service, which plays the alert (and, in hard mode, sets it again 10 minutes later).
 */
public class SleepAlertReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"ACTION_SLEEP_ALERT_SHOW".equals(intent.getAction())) {
            return;
        }
        context.startService(new Intent(context, SleepAlertService.class)
                .setAction("ACTION_SLEEP_ALERT_SHOW")
                .putExtra("id", intent.getIntExtra("id", 0)));
    }
}
