/*
 * Writes debug and error lines to the Android log under the tag prefixed with "Oms-SDK.". The
 * message is run through String.format with the US locale only when arguments are given.
 */
package com.heytap.wearable.oms.common.log;

import android.util.Log;

import java.util.Locale;

public final class Logger {

    /**
     * With no arguments the format is logged as it is, so a literal % in it is not treated as a
     * format specifier.
     */
    public static void debug(String tag, String format, Object... args) {
        if (args == null || args.length == 0) {
            Log.d("Oms-SDK." + tag, format);
            return;
        }
        String message = String.format(Locale.US, format, args);
        Log.d("Oms-SDK." + tag, message);
    }

    public static void error(String tag, String format, Object... args) {
        if (args == null || args.length == 0) {
            Log.e("Oms-SDK." + tag, format);
            return;
        }
        String message = String.format(Locale.US, format, args);
        Log.e("Oms-SDK." + tag, message);
    }
}
