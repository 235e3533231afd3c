package com.zentador.android.service;

import com.zentador.comonitor.MonitorService;
import com.zentador.comonitor.sleepmonitor.bean.MonitorState;

/**
 * An interrupted night goes on: the service goes foreground again.
 */
public class RestoreCallback extends ServiceCallback {

    public RestoreCallback(MonitorService.LocalBinder binder) {
        super(binder);
    }

    @Override
    protected void onMain(int result) {
        if (result == MonitorState.STATE_RUNNING) {
            MonitorService.startMonitor(service);
        }
    }
}
