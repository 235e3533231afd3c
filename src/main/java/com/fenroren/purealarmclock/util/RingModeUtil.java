/*
 * Returns one of two fixed description strings depending on whether earbuds are worn.
 */
package com.fenroren.purealarmclock.util;

public class RingModeUtil {

    private RingModeUtil() {

    }

    public static String getRingModeDesc(boolean isWearingEarbuds) {
        return isWearingEarbuds ? "戴耳机也会外放" : "只在耳机里响铃";
    }

}
