/*
 * Reads the dark mode flag from a private SharedPreferences file, defaulting to false; the
 * preferences object is opened lazily through ContextUtils.getApp, so ContextUtils.setApp must run
 * first.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DarkThemeUtils {
    private static final String FILE = "saveUserinfo";
    private static final String DARK_MODE = "AppDarkMode";
    private static SharedPreferences sSp;
    private static byte sIsDark;

    public static boolean isDarkMode() {
        return isDark();
    }

    public static boolean isDark(){
        return getsSp().getBoolean(DARK_MODE,false);
    }

    private static SharedPreferences getsSp() {
        if (sSp == null) {
            sSp = ContextUtils.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE);
        }
        return sSp;
    }
}
