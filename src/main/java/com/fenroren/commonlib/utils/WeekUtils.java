package com.fenroren.commonlib.utils;

import com.fenroren.commonlib.R;

import java.util.Calendar;

/**
 * Day-of-week names.
 */
public class WeekUtils {

    private static final int[] DAY_NAMES = {
            R.string.week_sunday, R.string.week_monday, R.string.week_tuesday, R.string.week_wednesday,
            R.string.week_thursday, R.string.week_friday, R.string.week_saturday
    };

    /** The name of the calendar's day of the week, from the string resources (e.g. "周一"). */
    public static String getDayOfWeekStringRes(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return ContextUtils.getResources().getString(DAY_NAMES[day - Calendar.SUNDAY]);
    }
}
