/*
 * Turns a timestamp in epoch seconds into a short Chinese relative label for a timeline. Times
 * later than now give "刚刚"; times earlier today give a count of seconds, minutes or hours followed
 * by "前"; yesterday and the day before give "昨天" or "前天" plus HH:mm; older times give month-day
 * HH:mm, with the year added only when it differs from the current year.
 */
package com.fenroren.combinealbum.util;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeLineUtil {

    private DateTimeLineUtil() {
    }

    /**
     * The argument is in seconds and is scaled to milliseconds before every comparison with
     * System.currentTimeMillis().
     */
    public static String formatDate(long elapsedSec) {
        //发布刚刚
        long elapsedMSecond = elapsedSec * 1000;
        if (elapsedMSecond > System.currentTimeMillis()) {
            return "刚刚";
        }

        StringBuilder builder = new StringBuilder();
        // Stays true only when the label ends up as "刚刚", so that word never gets the "前" suffix;
        // every other branch of the today case clears it.
        boolean flag = true;
        //今天
        if (DateUtils.isToday(elapsedMSecond)) {

            long offSecond = System.currentTimeMillis() - elapsedMSecond;
            // Units are checked from largest to smallest and the first one above 1 wins. Example:
            // 90,000 ms ago gives second 90, minute ceil(1.5)=2, hour 1, day 1; day-1 and hour-1
            // are zero, so the minute branch yields "2分钟前".
            long second = (long) Math.ceil(offSecond / 1000);
            long minute = (long) Math.ceil(offSecond / 60 / 1000f);
            long hour = (long) Math.ceil((offSecond / 60) / 60 / 1000f);
            long day = (long) Math.ceil((offSecond / 24) / 60 / 60 / 1000f);

            if (day - 1 > 0) {
                builder.append(day + "天");
                flag = false;
            } else if (hour - 1 > 0) {
                if (hour >= 24) {
                    builder.append("1天");
                } else {
                    builder.append(hour + "小时");
                }
                flag = false;
            } else if (minute - 1 > 0) {
                if (minute == 60) {
                    builder.append("1小时");
                } else {
                    builder.append(minute + "分钟");
                }
                flag = false;
            } else if (second - 1 > 0) {
                if (second == 60) {
                    builder.append("1分钟");
                } else {
                    builder.append(second + "秒");
                }
                flag = false;
            } else {
                builder.append("刚刚");
            }

        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(elapsedMSecond);

            //昨天
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            if (DateUtils.isToday(calendar.getTimeInMillis())) {
                String timeStr = new SimpleDateFormat("HH:mm").format(new Date(calendar.getTimeInMillis()));
                return builder.append("昨天 ").append(timeStr).toString();
            }

            //前天
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            if (DateUtils.isToday(calendar.getTimeInMillis())) {
                String timeStr = new SimpleDateFormat("HH:mm").format(new Date(calendar.getTimeInMillis()));
                return builder.append("前天 ").append(timeStr).toString();
            }

            // Undoes both one-day shifts so the date that gets formatted is the original one.
            calendar.add(Calendar.DAY_OF_YEAR, -2);
            if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
                //10-10 12:00
                String dateTime = new SimpleDateFormat("MM-dd HH:mm").format(new Date(calendar.getTimeInMillis()));
                return builder.append(dateTime).toString();
            } else {
                //2019-11-10 12:00
                String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(calendar.getTimeInMillis()));
                return builder.append(dateTime).toString();
            }
        }

        // Only reached from the today branch, because every other branch has already returned.
        if (!flag) {
            builder.append("前");
        }
        return builder.toString();
    }

}
