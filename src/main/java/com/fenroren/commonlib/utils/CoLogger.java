/*
 * Debug-log entry points; both bodies are empty, so nothing is printed.
 */
package com.fenroren.commonlib.utils;

public class CoLogger {

    private static final String TAG = "fenroren";

    public static void d(String msg) {
    }

    public static void d(String tag, String msg) {
    }
}
