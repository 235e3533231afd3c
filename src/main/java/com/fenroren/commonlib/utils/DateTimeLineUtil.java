/*
 * Turns a Unix time in seconds into a relative Chinese label. Times from today show seconds,
 * minutes or hours ago. The previous two days show "昨天" or "前天" plus the time. Older times show a
 * month-day or full date, and future times give "刚刚".
 */
package com.fenroren.commonlib.utils;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeLineUtil {

    private DateTimeLineUtil() {
    }

    public static String formatDate(long timeSec) {
        long time = (timeSec) * 1000;
        final long currentTime = System.currentTimeMillis();
        if (time > currentTime) {
            return "刚刚";
        }
        StringBuilder sb = new StringBuilder();
        boolean hasTime = true;
        if (DateUtils.isToday(time)) {
            long diff = System.currentTimeMillis() - time;
            long second = (long) Math.ceil(diff / 1000);
            // ceil rounds up, so 90 000 ms gives minute = ceil(1.5) = 2 and the label "2分钟前". By
            // contrast, 30 000 ms gives minute = 1 and falls through to "30秒前".
            long minute = (long) Math.ceil((diff / 60) / 1000f);
            long hour = (long) Math.ceil(diff / 60 / 60 / 1000f);
            long day = (long) Math.ceil(diff / 24 / 60 / 60 / 1000f);
            if (day - 1 > 0) {
                sb.append(day + "天");
            } else if (hour - 1 > 0) {
                if (hour >= 24) {
                    sb.append("1天");
                } else {
                    sb.append(hour + "小时");
                }
            } else if (minute - 1 > 0) {
                if (minute == 60) {
                    sb.append("1小时");
                } else {
                    sb.append(minute + "分钟");
                }
            } else if (second - 1 > 0) {
                if (second == 60) {
                    sb.append("1分钟");
                } else {
                    sb.append(second + "秒");
                }
            } else {
                sb.append("刚刚");
                hasTime = false;
            }
            if(hasTime){
                sb.append("前");
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            // Steps the calendar forward one day at a time. If adding one day lands on today, the
            // time was yesterday; if adding two, it was the day before. The printed time of day is
            // unchanged by the shift.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            if (DateUtils.isToday(calendar.getTimeInMillis())) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                sb.append("昨天 ").append(timeFormat.format(new Date(calendar.getTimeInMillis())));
            } else {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                if (DateUtils.isToday(calendar.getTimeInMillis())) {
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                    sb.append("前天 ").append(timeFormat.format(new Date(calendar.getTimeInMillis())));
                } else {
                    // Subtracts the two added days to restore the original date. It then picks a
                    // format with or without the year by comparing against the current year.
                    calendar.add(Calendar.DAY_OF_YEAR, -2);
                    if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
                        SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
                        sb.append(timeFormat.format(new Date(calendar.getTimeInMillis())));
                    } else {
                        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        sb.append(timeFormat.format(new Date(calendar.getTimeInMillis())));
                    }
                }
            }
        }
        return sb.toString();
    }

}
