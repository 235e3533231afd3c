/*
 * Runs a one-shot wake-up. alarm stores a target epoch-millisecond time and, if no poller is
 * running, starts a background thread that compares it with the clock. Once the time is reached,
 * the thread starts a service by action and package through the held Context, then ends. Calling
 * alarm again while the poller runs only moves the target. A non-positive time or close makes the
 * loop stop at its next check.
 */
package com.fenroren.sleepmonitor.util;

import android.content.Context;
import android.content.Intent;

public class AlarmHelper {

    /**
     * Volatile so the running poller picks up a target changed by a later alarm call without
     * restarting.
     */
    private volatile long mTime;

    private volatile boolean isRun;
    private Context mContext;

    public AlarmHelper(Context context) {
        this.mContext = context;
    }

    public void alarm(long time) {
        if (time <= 0) {
            MonitorLog.bothLog("关闭闹钟");
            isRun = false;
            return;
        }
        MonitorLog.bothLog("设置闹钟:" + time);
        mTime = time;
        if (isRun) {
            return;
        }
        // set before starting so the polling loop cannot see a stale false
        isRun = true;
        new Thread() {
            @Override
            public void run() {
                long sleepTime;
                while (isRun) {
                    long curTime = System.currentTimeMillis();
                    if (curTime >= mTime) {
                        Intent intent = new Intent();
                        intent.setAction("com.fenroren.monitor.action.alarmservice");
                        intent.setPackage("com.ixlanex.brainmusic");
                        mContext.startService(intent);
                        MonitorLog.bothLog("唤醒闹钟:" + mTime);
                        isRun = false;
                        return;
                    }
                    // Sleeps 30 s while more than 30 s remain, then 3 s. For example, 100 s ahead
                    // gives a 30 s sleep and 10 s ahead gives a 3 s sleep, so the target is
                    // checked closely only near the end.
                    if (mTime - curTime > 30000) {
                        sleepTime = 30000;
                    } else {
                        sleepTime = 3000;
                    }
                    try {
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Does not interrupt the thread; the loop exits after its current sleep.
     */
    public void close() {
        isRun = false;
        mContext = null;
    }
}
