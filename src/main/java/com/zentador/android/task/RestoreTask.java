package com.zentador.android.task;

import com.zentador.android.service.RestoreCallback;
import com.zentador.android.user.UserInfo;
import com.zentador.comonitor.monitor.MonitorControlCenter;
import com.zentador.comonitor.sleepmonitor.bean.MonitorState;

/**
 * Goes on with a night left in the files (the service had ended): the native monitor takes back
 * the stored minute levels, the gap is marked as not monitored (5 at the last stored minute,
 * 6 now) and the microphone is listened to again. Without such a night nothing starts.
 */
public class RestoreTask implements Runnable {
    private final MonitorControlCenter center;
    private final long time;
    private final RestoreCallback callback;

    public RestoreTask(MonitorControlCenter center, long time, RestoreCallback callback) {
        this.center = center;
        this.time = time;
        this.callback = callback;
    }

    @Override
    public void run() {
        UserInfo user = center.repository.getUserInfo();
        long start = center.repository.getSleepStartTime();
        if (center.state == MonitorState.STATE_RUNNING || user == null || start <= 0) {
            callback.onResult(center.state);
            return;
        }
        String stat = center.repository.getVoiceStat();
        int minutes = stat == null || stat.isEmpty() ? 0 : stat.split(",").length;
        center.monitor.Initial();
        center.monitor.SetSleepAge(user.age);
        center.monitor.SetSleepSex(user.gender);
        center.monitor.SetSleepRecover(stat == null ? "" : stat);
        center.repository.addOperation(start + minutes * 60_000L, 5, false);
        center.repository.addOperation(time, 6, false);
        center.sessionId = user.userId;
        center.startTime = start;
        center.state = MonitorState.STATE_RUNNING;
        center.recordSample(MonitorState.STATE_RUNNING);
        ListenTask.start(center);
        callback.onResult(MonitorState.STATE_RUNNING);
    }
}
