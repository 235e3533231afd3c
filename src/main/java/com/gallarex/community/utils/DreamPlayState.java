/*
 * Holds a player state with the position and the elapsedRealtime when it was taken. While playing,
 * the position is extrapolated: position 10000 with 2500 ms since updateTime gives 12500.
 */
package com.gallarex.community.utils;

import android.os.SystemClock;

public class DreamPlayState {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_LOADING = 3;

    public int state;
    public long position;
    public long updateTime;

    public long getCurrentPlayBackPosition() {
        if (STATE_PLAYING == state) {
            long pass = SystemClock.elapsedRealtime() - updateTime;
            return (long) (position + pass * 1f);
        }
        return position;
    }
}
