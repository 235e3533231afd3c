package com.zentador.android.util;

import android.util.Log;

/**
 * The SDK's log: verbose lines under the tag XCMONITOR.
 */
public class MLog {
    public static void o(String msg) {
        Log.v("XCMONITOR", msg);
    }
}
