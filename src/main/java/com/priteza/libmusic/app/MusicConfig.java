/*
 * Millisecond lengths of one minute and one second, for time arithmetic.
 */
package com.priteza.libmusic.app;

public class MusicConfig {
    public static final long MINUTE_TIME = 1000L * 60L;
    public static final long SECOND_TIME = 1000L;
}
