/*
 * Turns a minute count into display text: 0 gives the off string, 1 the suggestion string, and any
 * other value, negatives included, the minute string, the last two formatted with the count.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;

import com.fenroren.commonlib.R;

public class NoPainWakeUtil {

    private NoPainWakeUtil() {

    }

    public static String getNoPainWakeTimeDesc(Context context, int minute) {
        switch (minute) {
            case 0:
                return context.getResources().getString(R.string.str_alarm_no_pain_wake_close);
            case 1:
                return context.getResources().getString(R.string.str_alarm_no_pain_wake_suggestion, minute);
            default:
                return context.getResources().getString(R.string.str_alarm_no_pain_wake_minute, minute);

        }
    }
}
