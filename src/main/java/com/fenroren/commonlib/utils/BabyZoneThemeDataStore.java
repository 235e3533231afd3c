/*
 * Saves and reads one color string in a private preferences file opened through the application
 * context. The caller's default is returned until a color has been saved.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BabyZoneThemeDataStore {

    private static final String KEY_BABY_ZONE_THEME_COLOR = "key_baby_zone_theme_color";

    public static void saveBabyZoneThemeColor(Context context, String color) {
        // commit() writes synchronously. A null color removes the stored key, so later reads
        // return the default again.
        getSharedPreferences(context).edit().putString(KEY_BABY_ZONE_THEME_COLOR, color).commit();
    }

    public static String getBabyZoneThemeColor(Context context, String defaultValue) {
        return getSharedPreferences(context).getString(KEY_BABY_ZONE_THEME_COLOR, defaultValue);
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("baby_zone_sp", Context.MODE_PRIVATE);
    }
}
