/*
 * Weekday bit flags for masks combined with OR; isContains(day, mask) checks that every bit of day
 * is set in mask.
 */
package com.ixlanex.alarmlib;

public class DayOfWeek {
    public static final int MON = 1, TUES = 2, WED = 4, THUR = 8, FRI = 16, SAT = 32, SUN = 64;

    public static boolean isContains(int all, int target) {
        return (target & all) == all;
    }
}
