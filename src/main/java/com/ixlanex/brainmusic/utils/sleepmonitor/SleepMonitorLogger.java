/*
 * Passes the monitor library's info and error messages to CoLogger under a sleep-monitor tag, and
 * leaves the create and release hooks empty.
 */
package com.ixlanex.brainmusic.utils.sleepmonitor;

import android.content.Context;

import com.fenroren.commonlib.utils.CoLogger;
import com.zentador.android.util.MonitorLoggerInterface;

public class SleepMonitorLogger extends MonitorLoggerInterface {

    public SleepMonitorLogger(Context context) {
        super(context);
    }

    @Override
    public void create() {

    }

    @Override
    public void info(String message) {
        CoLogger.d("睡眠监测 => " + "Log info：" + message);
    }

    @Override
    public void error(String message) {
        // Errors use the same CoLogger call as info, so only the label text tells them apart.
        CoLogger.d("睡眠监测 => " + "Log error：" + message);
    }

    @Override
    public void release() {

    }
}
