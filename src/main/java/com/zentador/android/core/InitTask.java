package com.zentador.android.core;

import com.zentador.android.monitor.MonitorState;
import com.zentador.android.user.UserInfo;

/**
 * First task of a service: a session left in the files (the process ended during a night) makes
 * the state STATE_INTERRUPT, with its user and start time; otherwise STATE_PREPARE.
 */
public class InitTask implements Runnable {
    private final SessionManager manager;
    private final SessionManager.StateListener listener;

    public InitTask(SessionManager manager, SessionManager.StateListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!manager.initialized) {
            manager.monitor.Initial();
            UserInfo user = manager.storage.repository.getUserInfo();
            long start = manager.storage.repository.getSleepStartTime();
            if (user != null && start > 0) {
                manager.userId = user.userId;
                manager.startTime = start;
                manager.state = MonitorState.STATE_INTERRUPT;
            }
            manager.initialized = true;
        }
        manager.changeState(manager.state, listener);
    }
}
