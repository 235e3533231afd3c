/*
 * Rate-limits a play flag: play sets it at most once per six minutes, and isPlay returns it as 1
 * or 0 and clears it.
 */
package com.fenroren.sleepmonitor.util;

public class PlayInfoUtil {
    private boolean isPlay;
    private long playLastTime;

    public int isPlay() {
        int result = isPlay ? 1 : 0;
        isPlay = false;
        return result;
    }

    public void play() {
        if ((System.currentTimeMillis() - playLastTime) < 1000 * 60 * 6) {
            return;
        }
        playLastTime = System.currentTimeMillis();
        isPlay = true;
    }
}
