package com.zentador.android.task;

/**
 * The time of the monitor tasks, in ms since the epoch.
 */
public class Clock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
