/*
 * Records two one-way flags in a private SharedPreferences file. The mark methods set a flag to
 * true, and the query methods read it with a default of false. Nothing here clears a flag, so once
 * marked it stays true.
 */
package com.fenroren.purealarmclock.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ClockFuncTipUtil {

    public static final String KEY_IS_CONFIG_RINGED = "key_is_config_ringed";
    public static final String KEY_IS_CONFIG_REPEATED = "key_is_config_repeated";
    private static final String USER_BEHAVIOR_CONFIG = "USER_BEHAVIOR_CONFIG";

    private ClockFuncTipUtil() {
    }

    public static void markIsConfigRinged(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        // commit writes synchronously and blocks the caller until the write finishes; its boolean
        // result is ignored.
        sp.edit().putBoolean(KEY_IS_CONFIG_RINGED, true).commit();
    }

    public static Boolean isConfigRinged(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getBoolean(KEY_IS_CONFIG_RINGED, false);
    }

    public static void markIsConfigRepeated(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        sp.edit().putBoolean(KEY_IS_CONFIG_REPEATED, true).commit();
    }

    public static Boolean isConfigRepeated(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getBoolean(KEY_IS_CONFIG_REPEATED, false);
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        // Uses the application context so the lookup does not depend on the lifetime of the passed
        // Activity or other context.
        Context appContext = context.getApplicationContext();
        return appContext.getSharedPreferences(USER_BEHAVIOR_CONFIG, Context.MODE_PRIVATE);
    }

}
