package com.zentador.android.service;

import com.zentador.comonitor.MonitorService;
import com.zentador.comonitor.monitor.MonitorControlCenter;

/**
 * The night ended and its MonitorInfo is ready: the service leaves the foreground and stops; the
 * connection is told last (it unbinds).
 */
public class StopCallback extends ServiceCallback {
    private final MonitorControlCenter.Callback callback;

    public StopCallback(MonitorService.LocalBinder binder, MonitorControlCenter.Callback callback) {
        super(binder);
        this.callback = callback;
    }

    @Override
    protected void onMain(int result) {
        service.unregisterScreenReceiver();
        service.stopForeground(true);
        service.stopSelf();
    }

    @Override
    protected void after(int result) {
        if (callback != null) {
            callback.result(result);
        }
    }
}
