/*
 * Formats times as text: an epoch time as a 24-hour clock time, and a millisecond span as counts
 * from days down to milliseconds, leaving out units whose count is zero.
 */
package com.priteza.fenroren.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * One shared formatter using the default time zone and locale; HH:mm gives 24-hour times such
     * as 09:05.
     */
    static SimpleDateFormat simpleDateFormat=new SimpleDateFormat("HH:mm");
    public static String format(long timeMills){
        Date curDate=new Date();
        curDate.setTime(timeMills);
        return simpleDateFormat.format(curDate);
    }

    /**
     * @param msec
     * @param precision number of units used, from days down to milliseconds
     * @return Milliseconds to the formatted time span string, e.g. 1天2小时3分钟
     */
    public static String millis2FitTimeSpan(long msec, int precision) {
        String[] units = {"天", "小时", "分钟", "秒", "毫秒"};
        // Zero gives 0 followed by the smallest unit in use, so precision 3 returns 0分钟.
        if (msec == 0)
            return 0 + units[precision - 1];
        StringBuilder sb = new StringBuilder();
        if (msec < 0) {
            sb.append("-");
            msec = -msec;
        }
        int[] unitLen = {86400000, 3600000, 60000, 1000, 1};
        for (int i = 0; i < precision; i++) {
            // Each unit takes what remains after the larger ones, and zero counts are skipped. For
            // example, 90061001 ms gives 1天1小时1分钟1秒1毫秒, and with precision 2 it gives only 1天1小时.
            // A span smaller than the last unit used gives an empty string.
            if (msec >= unitLen[i]) {
                long mode = msec / unitLen[i];
                msec -= mode * unitLen[i];
                sb.append(mode).append(units[i]);
            }
        }
        return sb.toString();
    }
    /**
     * @param msec
     * @return Milliseconds to the formatted time span string, e.g. 1天2小时3分钟
     */
    public static String millis2FitTimeSpan(long msec) {
        // Runs the same algorithm with precision fixed at 5, so spans are broken down to
        // milliseconds.
        int precision=5;
        String[] units = {"天", "小时", "分钟", "秒", "毫秒"};
        if (msec == 0)
            return 0 + units[precision - 1];
        StringBuilder sb = new StringBuilder();
        if (msec < 0) {
            sb.append("-");
            msec = -msec;
        }
        int[] unitLen = {86400000, 3600000, 60000, 1000, 1};
        for (int i = 0; i < precision; i++) {
            if (msec >= unitLen[i]) {
                long mode = msec / unitLen[i];
                msec -= mode * unitLen[i];
                sb.append(mode).append(units[i]);
            }
        }
        return sb.toString();
    }
}
