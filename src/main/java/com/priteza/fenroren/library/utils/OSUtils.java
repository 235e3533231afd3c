/*
 * Detects vendor systems by a case-insensitive match of a name against Build.MANUFACTURER or
 * Build.BRAND; each check accepts several names.
 */
package com.priteza.fenroren.library.utils;

import android.os.Build;

/**
 * Which vendor system the phone runs, by its brand and manufacturer.
 */
public class OSUtils {

    public static boolean isEmui() {
        return is("huawei") || is("honor");
    }

    public static boolean isFlyme() {
        // Also matched by the build display string, for devices whose maker and brand do not
        // match.
        return is("meizu") || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme"));
    }

    public static boolean isOppo() {
        return is("oppo") || is("oneplus") || is("realme");
    }

    private static boolean is(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
