/*
 * Formats a duration as a whole number followed by one Chinese unit: seconds under a minute,
 * minutes under an hour, hours from there up. Each value is formatted to one decimal, rounded, and
 * stripped of a trailing ".0". getMinuteDurationText separately turns seconds into whole minutes.
 */
package com.fenroren.combinealbum.detail.util;

import java.util.Locale;

/**
 * @Description: 时长格式化工具
 */
public class DurationUtil {

    private DurationUtil() {
    }

    public static String getDurationTextBySecond(long duration) {
        // 转换为毫秒后再格式化
        return getDurationTextByMs(duration * 1000);
    }

    public static String getDurationTextByMs(long duration) {
        String[] times = {"0", "秒"};

        // 小于一分钟的以秒为单位
        if (Math.abs(duration) < 60 * 1000) {
            // duration / 1000 is long division and truncates first: 59999 ms becomes 59, formatted
            // "59.0", rounded to 59, shown as "59秒".
            times[0] = fixIntegerValue(Math.round(Double.parseDouble(formatValue(duration / 1000, 1))));
            times[1] = "秒";
        }
        // 小于一个小时的以分钟显示
        else if (Math.abs(duration) < 60 * 60 * 1000) {
            // For example, 90000 ms is 1.5 minutes, formatted "1.5" and rounded up to 2, giving
            // "2分钟".
            times[0] = fixIntegerValue(Math.round(Double.parseDouble(formatValue(duration / 60.0 / 1000, 1))));
            times[1] = "分钟";
        }
        // 一个小时以上是需要以小时显示
        else {
            // For example, 5400000 ms is 1.5 hours, which rounds to 2 and gives "2小时".
            times[0] = fixIntegerValue(Math.round(Double.parseDouble(formatValue(duration / 60.0 / 60.0 / 1000, 1))));
            times[1] = "小时";
        }
        return times[0] + times[1];
    }

    private static String formatValue(double value, int afterPointCnt) {
        // Locale.US keeps the decimal point a dot, so the Double.parseDouble calls above can read
        // the result.
        return String.format(Locale.US, "%." + afterPointCnt + "f", value);
    }

    public static int getMinuteDurationText(long duration) {
        // Zero and negative inputs both give 0.
        if (duration <= 0) {
            return 0;
        }
        // Integer division truncates: 119 seconds gives 1.
        return (int) (duration / 60);
    }

    /**
     * 处理整数，去掉末尾的 ".0"
     */
    static String fixIntegerValue(double value) {
        String str = String.valueOf(value);
        // Math.round results arrive as whole doubles, so 59.0 prints "59.0" and returns "59".
        if (str.endsWith(".0")) {
            return String.valueOf((int) value);
        }
        return str;
    }
}
