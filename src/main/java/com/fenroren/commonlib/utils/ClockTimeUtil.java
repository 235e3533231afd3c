/*
 * Formats an hour and minute as zero-padded "HH:mm", e.g. (9, 5) gives "09:05".
 */
package com.fenroren.commonlib.utils;

public class ClockTimeUtil {

    private ClockTimeUtil() {
    }

    public static String formatClockTimeStr(int hour, int min) {
        return formatClockTimeStr(new int[]{hour, min});
    }

    public static String formatClockTimeStr(int[] clockTime) {
        // Any other array length yields an empty string; two-digit values stay as they are.
        if (clockTime == null || clockTime.length != 2) {
            return "";
        }
        String hourStr = String.valueOf(clockTime[0]);
        hourStr = hourStr.length() == 1 ? "0" + hourStr : hourStr;
        String minStr = String.valueOf(clockTime[1]);
        minStr = minStr.length() == 1 ? "0" + minStr : minStr;
        return hourStr + ":" + minStr;
    }

}
