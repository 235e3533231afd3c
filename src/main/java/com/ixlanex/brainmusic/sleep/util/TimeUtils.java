/*
 * Time helpers: current epoch seconds, formatting of a millisecond timestamp with a shared or a
 * given pattern, and a compact duration string.
 */
package com.ixlanex.brainmusic.sleep.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * Shared by the one-argument ptime; uses the default locale and time zone.
     */
    static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm:ss SSS");

    public static long curSec() {
        return System.currentTimeMillis() / 1000;
    }

    public static String ptime(long time) {
        Date d = new Date();
        d.setTime(time);
        String s = simpleDateFormat.format(d);
        return s;
    }

    public static String ptime(long time, String pat) {
        Date d = new Date();
        d.setTime(time);
        SimpleDateFormat s = new SimpleDateFormat(pat);
        String date = s.format(d);
        return date;
    }

    /**
     * Takes whole days, hours, minutes, seconds and milliseconds greedily and skips zero units.
     * 3723004 gives 1h2min3s4ms, a negative span gets a leading minus, and 0 gives 0ms.
     */
    public static String millis2FitTimeSpan(long millis) {
        String[] units = {"d", "h", "min", "s", "ms"};
        if (millis == 0) return 0 + units[4];
        StringBuilder sb = new StringBuilder();
        if (millis < 0) {
            sb.append("-");
            millis = -millis;
        }
        int[] unitLen = {86400000, 3600000, 60000, 1000, 1};
        for (int i = 0; i < 5; ++i) {
            if (millis >= unitLen[i]) {
                long count = millis / unitLen[i];
                millis -= count * unitLen[i];
                sb.append(count).append(units[i]);
            }
        }
        return sb.toString();
    }
}
