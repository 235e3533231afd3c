package com.zentador.android.core;

import com.zentador.android.monitor.MonitorState;

/**
 * The service is going away: listening ends; a running night stays in the files, so the next
 * service finds it interrupted and can resume or stop it.
 */
public class ShutdownTask implements Runnable {
    private final SessionManager manager;

    public ShutdownTask(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.stopListening();
        if (manager.state == MonitorState.STATE_RUNNING) {
            manager.state = MonitorState.STATE_INTERRUPT;
        }
    }
}
