/*
 * Turns screen broadcasts into phone-use events for the local monitor service's night. Only
 * ACTION_USER_PRESENT and ACTION_SCREEN_OFF are acted on, and nothing happens while the service
 * has no control center. The work is queued on the center's executor. There the running state is
 * checked before the native monitor, the operation file and the center's samples are updated.
 */
package com.zentador.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentador.android.task.Clock;
import com.zentador.comonitor.MonitorService;
import com.zentador.comonitor.monitor.MonitorControlCenter;
import com.zentador.comonitor.sleepmonitor.bean.MonitorState;

/**
 * The phone in use (unlocked: 3) or put away (screen off: 4) during a night of the local monitor
 * service: told to the native monitor, stored and kept in the center's records.
 */
public class ScreenStateReceiver extends BroadcastReceiver {
    private final MonitorService service;

    public ScreenStateReceiver(MonitorService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final MonitorControlCenter center = service.monitorControlCenter;
        final boolean inUse = Intent.ACTION_USER_PRESENT.equals(intent.getAction());
        if (center == null || (!inUse && !Intent.ACTION_SCREEN_OFF.equals(intent.getAction()))) {
            return;
        }
        // Taken when the broadcast arrives, not when the queued task runs, so the stored event
        // keeps its real time.
        final long time = Clock.now();
        center.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked on the executor thread, so an event queued after a night ended is
                // dropped.
                if (center.state != MonitorState.STATE_RUNNING) {
                    return;
                }
                if (inUse) {
                    center.monitor.SetSleepInterupt();
                } else {
                    center.monitor.SetSleepContinue();
                }
                center.repository.addOperation(time, inUse ? 3 : 4, true);
                center.recordSample(inUse ? 3 : 4);
            }
        });
    }
}
