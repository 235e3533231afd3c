/*
 * Writes error messages to the Android log under the single tag HMSAgent.
 */
package com.huawei.android.hms.agent.common;

import android.util.Log;

/**
 * HMSAgent 日志
 */
public final class HMSAgentLog {
    private static final String TAG = "HMSAgent";

    private HMSAgentLog() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
