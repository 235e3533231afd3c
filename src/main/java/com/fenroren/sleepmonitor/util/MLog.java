/*
 * Sends a message to Android's verbose log under the tag MLOG.
 */
package com.fenroren.sleepmonitor.util;

import android.util.Log;

public class MLog {
    public static void o(String sz) {
        Log.v("MLOG", sz);
    }
}
