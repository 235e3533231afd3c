package com.zentador.android.core;

/**
 * The time of the session's events, in ms since the epoch.
 */
public class Clock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
