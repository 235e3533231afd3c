package com.zentador.android.service;

import com.zentador.comonitor.MonitorService;
import com.zentador.comonitor.sleepmonitor.bean.MonitorState;

/**
 * A night began: the service goes foreground with its notification and screen receiver.
 */
public class BeginCallback extends ServiceCallback {

    public BeginCallback(MonitorService.LocalBinder binder) {
        super(binder);
    }

    @Override
    protected void onMain(int result) {
        if (result == MonitorState.STATE_RUNNING) {
            MonitorService.startMonitor(service);
        }
    }
}
