package com.zentador.android.service;

import com.zentador.comonitor.MonitorService;
import com.zentador.comonitor.sleepmonitor.MonitorListener;
import com.zentador.comonitor.sleepmonitor.bean.MonitorState;

/**
 * The end of a task of the local monitor service, told on the service's main thread: the service
 * is updated and its listener gets the center's state.
 */
public abstract class ServiceCallback {
    protected final MonitorService service;

    ServiceCallback(MonitorService.LocalBinder binder) {
        this.service = binder.service;
    }

    /**
     * Called from the task's thread.
     */
    public void onResult(final int result) {
        service.handler.post(new Runnable() {
            @Override
            public void run() {
                if (service.monitorControlCenter == null) {
                    return;
                }
                onMain(result);
                MonitorListener listener = service.listener;
                if (listener != null) {
                    MonitorState.StateData data = new MonitorState.StateData();
                    data.state = service.monitorControlCenter.state;
                    data.userId = service.monitorControlCenter.sessionId;
                    data.startTime = service.monitorControlCenter.startTime;
                    listener.onStateChanged(new MonitorState(data));
                }
                after(result);
            }
        });
    }

    protected abstract void onMain(int result);

    protected void after(int result) {
    }
}
