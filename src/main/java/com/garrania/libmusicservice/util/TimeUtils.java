/*
 * Formats a millisecond duration as clock-style text such as 1:02:07, 3:07 or 05.
 */
package com.garrania.libmusicservice.util;

import android.text.TextUtils;

public class TimeUtils {

    public static String getDurationTextEn4(long duration) {
        long time = duration;
        // Whole days are removed first, so 25 hours (90,000,000 ms) prints as 1:00:00.
        time = time - (time / (1000 * 60 * 60 * 24)) * (1000 * 60 * 60 * 24);
        long hour = time / (1000 * 60 * 60);
        time = time - (hour * (1000 * 60 * 60));
        long minute = time / (1000 * 60);
        time = time - (minute * (1000 * 60));
        long second = time / 1000;
        String hourStr = "";
        String minuteStr = "";
        String secondStr = "";
        if (hour != 0) {
            hourStr = hour + "";
        }
        // Minutes appear only when nonzero or after an hour, and are zero-padded only after an
        // hour. For example, 3,727,000 ms gives 1:02:07 and 187,000 ms gives 3:07.
        if (minute > 0 || hour != 0) {
            minuteStr = (hour != 0 && minute < 10 ? "0" : "") + minute;
        }
        // For non-negative input seconds always appear, padded below 10, so 5,000 ms gives 05.
        if (second >= 0) {
            if (second < 10) {
                secondStr = "0" + second + "";
            } else {
                secondStr = "" + second + "";
            }
        }
        StringBuilder data = new StringBuilder();
        if (!TextUtils.isEmpty(hourStr)) {
            data.append(hourStr).append(":");
        }
        if (!TextUtils.isEmpty(minuteStr)) {
            data.append(minuteStr).append(":");
        }
        if (!TextUtils.isEmpty(secondStr)) {
            data.append(secondStr);
        }
        return data.toString();
    }
}
