/*
 * Reports analytics events through EventBuilder. One event fires when the baby zone is entered and
 * carries the current hour as a time slot; the other fires when an animation is played and carries
 * its name. getTimeSlot pins the current time to the start and end of its hour, and getTimeFormat
 * renders each end as HH:mm.
 */
package com.fenroren.babyzone.home.util;

import android.content.Context;

import com.zenvitor.xinchao.umenglibrary.EventBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BabyZoneBuriedPointUtil {
    /**
     * Private constructor: the class holds only static helpers.
     */
    private BabyZoneBuriedPointUtil() {}

    /**
     * 进入宝宝区
     */
    public static void enterBabyZone(Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        new EventBuilder(context, "enter_bb_zone")
                .append("time_slot", getTimeSlot(currentTimeMillis))
                .commit();
    }

    /**
     * 玩宝宝动画
     * @param name 动画名称
     */
    public static void playBabyAnimation(Context context, String name) {
        new EventBuilder(context, "play_bb_animation")
                .append("name", name)
                .commit();
    }

    /**
     * 格式化为时间段
     * @param millis to format
     * @return format result
     */
    private static String getTimeSlot(final long millis) {
        // Uses the default time zone, so the slot follows the device's local clock.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Only minutes and seconds are moved; milliseconds stay but are not shown. For example
        // 14:37:12 gives 14:00 and 14:59, so the result is "14:00-14:59".
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long start = calendar.getTimeInMillis();
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        long end = calendar.getTimeInMillis();
        return getTimeFormat(start) + "-" + getTimeFormat(end);
    }

    /**
     * 格式成具体时分
     * @param millis to format
     * @return formatted string
     */
    private static String getTimeFormat(long millis) {
        final String dateFormatPattern = "HH:mm";
        // A new formatter is built on each call with the default locale.
        SimpleDateFormat format = new SimpleDateFormat(dateFormatPattern);
        return format.format(new Date(millis));
    }

}
