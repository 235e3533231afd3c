/*
 * Starts a night for a MonitorControlCenter and reports through a BeginCallback, which posts to
 * the service's main thread. A running center is only reported again. Otherwise the previous
 * session's files and clips are wiped, and the user and begin event are written. The native
 * monitor is then set up and the center's session fields reset, and its state is set to running
 * before the listen thread starts.
 */
package com.zentador.android.task;

import com.zentador.android.service.BeginCallback;
import com.zentador.android.user.UserInfo;
import com.zentador.comonitor.monitor.MonitorControlCenter;
import com.zentador.comonitor.sleepmonitor.bean.MonitorState;

/**
 * Begins a night of the local monitor service: the last session's files and clips are cleared,
 * the user stored, the native monitor started and the microphone listened to.
 */
public class BeginTask implements Runnable {
    private final MonitorControlCenter center;
    private final long time;
    private final String id;
    private final int age;
    private final int gender;
    private final int maxSleepDuration;
    private final String extra;
    private final BeginCallback callback;

    public BeginTask(MonitorControlCenter center, long time, String id, int age, int gender, int maxSleepDuration,
                     String extra, BeginCallback callback) {
        this.center = center;
        this.time = time;
        this.id = id;
        this.age = age;
        this.gender = gender;
        this.maxSleepDuration = maxSleepDuration;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (center.state == MonitorState.STATE_RUNNING) {
            callback.onResult(MonitorState.STATE_RUNNING);
            return;
        }
        // This must come before updateUserInfo and addOperation, because cleanData deletes
        // userinfo.txt and opr.txt, and the start time is read from the first event.
        center.repository.cleanData();
        center.store.clear();
        center.repository.updateUserInfo(new UserInfo(id, age, gender, maxSleepDuration, extra));
        center.monitor.Initial();
        center.monitor.SetSleepAge(age);
        center.monitor.SetSleepSex(gender);
        center.monitor.SetSleepBegin();
        center.repository.addOperation(time, 1, false);
        center.sessionId = id;
        center.startTime = time;
        // Drops the previous night's report.
        center.monitorInfo = null;
        center.state = MonitorState.STATE_RUNNING;
        center.recordSample(MonitorState.STATE_RUNNING);
        ListenTask.start(center);
        callback.onResult(MonitorState.STATE_RUNNING);
    }
}
