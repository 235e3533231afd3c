/*
 * Turns the screen being unlocked or switched off into a call on the service's session manager,
 * true when unlocked (phone in use) and false when the screen goes off; any other action is
 * ignored.
 */
package com.zentador.android.aidl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentador.android.MonitorService;

/**
 * The phone in use (unlocked) or put away (screen off) during a night.
 */
public class ScreenReceiver extends BroadcastReceiver {
    private final MonitorService service;

    public ScreenReceiver(MonitorService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            service.sessionManager.onScreen(true);
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            service.sessionManager.onScreen(false);
        }
    }
}
