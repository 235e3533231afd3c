/*
 * Stores a single flag, whether the timer close panel's bottom tip should show, in a private
 * preferences file opened through the application context.
 */
package com.ixlanex.brainmusic.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class TimerClosePanelSp {
    private static final String KEY_IS_SHOW_TIME_CLOSE_PANEL_BOTTOM_TIP = "key_is_show_time_close_panel_bottom_tip";
    private static final String SP_FILE_NAME = "timer_close_sp";

    private TimerClosePanelSp() {
    }

    public static boolean isShowTimeClosePanelBottomTip(Context context) {
        // Defaults to true, so the tip shows until false is written.
        return getSharedPreferences(context).getBoolean(KEY_IS_SHOW_TIME_CLOSE_PANEL_BOTTOM_TIP, true);
    }

    public static void setShowTimeClosePanelBottomTip(Context context, boolean isShow) {
        // commit writes synchronously on the calling thread, so the value is persisted by the time
        // this returns.
        getSharedPreferences(context).edit().putBoolean(KEY_IS_SHOW_TIME_CLOSE_PANEL_BOTTOM_TIP, isShow).commit();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        Context applicationContext = context.getApplicationContext();
        return applicationContext.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }
}
