package com.zentador.android.core;

import com.zentador.android.monitor.MonitorState;

/**
 * Goes on with an interrupted night: the native monitor takes back the minute levels stored, the
 * gap is marked as not monitored (5 at the last stored minute, 6 now) and listening starts again.
 */
public class ResumeTask implements Runnable {
    private final SessionManager manager;
    private final long time;
    private final SessionManager.StateListener listener;

    public ResumeTask(SessionManager manager, long time, SessionManager.StateListener listener) {
        this.manager = manager;
        this.time = time;
        this.listener = listener;
    }

    @Override
    public void run() {
        SessionState gate = manager.stopGate;
        gate.running = true;
        try {
            if (manager.state != MonitorState.STATE_INTERRUPT) {
                return;
            }
            String stat = manager.storage.repository.getVoiceStat();
            int minutes = stat == null || stat.isEmpty() ? 0 : stat.split(",").length;
            manager.monitor.SetSleepRecover(stat == null ? "" : stat);
            manager.storage.repository.addOperation(manager.startTime + minutes * 60_000L, 5, false);
            manager.storage.repository.addOperation(time, 6, false);
            manager.startListening();
            manager.changeState(MonitorState.STATE_RUNNING, listener);
        } finally {
            gate.release(manager);
        }
    }
}
