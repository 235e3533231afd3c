/*
 * Starts a night for the SessionManager under its stop gate. The gate is marked running for the
 * whole task and released in finally, so a stop that arrived meanwhile runs once this task is
 * over. An already running manager only reports its state to the listener. Otherwise the old
 * session is wiped, the user and begin event written and the native monitor set up, and listening
 * starts before the running state is announced.
 */
package com.zentador.android.core;

import com.zentador.android.monitor.MonitorState;
import com.zentador.android.user.UserInfo;

/**
 * Begins a night: the last session's files and clips are cleared, the user stored, the native
 * monitor started and the microphone listened to. A running session is left alone.
 */
public class StartTask implements Runnable {
    private final SessionManager manager;
    private final long time;
    private final String userId;
    private final int age;
    private final int gender;
    private final int mode;
    private final String extra;
    private final SessionManager.StateListener listener;

    public StartTask(SessionManager manager, long time, String userId, int age, int gender, int mode, String extra,
                     SessionManager.StateListener listener) {
        this.manager = manager;
        this.time = time;
        this.userId = userId;
        this.age = age;
        this.gender = gender;
        this.mode = mode;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public void run() {
        SessionState gate = manager.stopGate;
        gate.running = true;
        try {
            // A running night is not restarted, but the listener still hears STATE_RUNNING.
            if (manager.state == MonitorState.STATE_RUNNING) {
                manager.changeState(MonitorState.STATE_RUNNING, listener);
                return;
            }
            // This comes first because cleanData also deletes userinfo.txt, and getSleepStartTime
            // needs the begin event to be the first entry of opr.txt.
            manager.storage.repository.cleanData();
            manager.storage.store.clear();
            manager.storage.repository.updateUserInfo(new UserInfo(userId, age, gender, mode, extra));
            manager.monitor.Initial();
            manager.monitor.SetSleepAge(age);
            manager.monitor.SetSleepSex(gender);
            manager.monitor.SetSleepBegin();
            // Stored in seconds: a time of 90500 ms is written as "90,1,".
            manager.storage.repository.addOperation(time, 1, false);
            manager.userId = userId;
            manager.startTime = time;
            manager.result = null;
            manager.startListening();
            manager.changeState(MonitorState.STATE_RUNNING, listener);
        } finally {
            // Runs on every path, the early return included, so running is cleared and a parked
            // stop is started.
            gate.release(manager);
        }
    }
}
