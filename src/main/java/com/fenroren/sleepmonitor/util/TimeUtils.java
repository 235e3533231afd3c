/*
 * Time helpers: current epoch seconds, timestamp formatting with a shared or per-call pattern, and
 * splitting a millisecond span into days, hours, minutes, seconds and milliseconds.
 */
package com.fenroren.sleepmonitor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm:ss SSS");

    public static long curSec() {
        return System.currentTimeMillis() / 1000;
    }

    public static String ptime(long timstamp) {
        Date date = new Date();

        date.setTime(timstamp);

        // SimpleDateFormat is not thread-safe, so the shared instance is used under the class
        // lock. The two-argument version avoids this by building its own formatter.
        synchronized (TimeUtils.class) {
            return simpleDateFormat.format(date);
        }
    }

    public static String ptime(long timstamp, String type) {
        Date date = new Date();

        date.setTime(timstamp);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type);

        return simpleDateFormat.format(date);
    }

    public static String millis2FitTimeSpan(long millis) {
        String[] units = {"d", "h", "min", "s", "ms"};
        if (millis == 0) {
            return 0 + units[units.length - 1];
        }
        StringBuilder sb = new StringBuilder();
        // A negative span gets a leading minus and is then formatted by its magnitude.
        if (millis < 0) {
            sb.append("-");
            millis = -millis;
        }
        int[] unitLen = {86400000, 3600000, 60000, 1000, 1};
        // Units with a zero value are skipped. For example, 90061001 gives 1d1h1min1s1ms, and
        // 3600000 gives 1h.
        for (int i = 0; i < unitLen.length; ++i) {
            if (millis >= unitLen[i]) {
                long mode = millis / unitLen[i];
                millis -= mode * unitLen[i];
                sb.append(mode).append(units[i]);
            }
        }
        return sb.toString();
    }
}
