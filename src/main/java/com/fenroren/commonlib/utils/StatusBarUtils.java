package com.fenroren.commonlib.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Status bar helpers of the shared library, under the name the feature modules import.
 */
public class StatusBarUtils {

    /**
     * Transparent status bar over the content; lightMode: dark icons for a light background.
     */
    public static void statusBarLightMode(Activity activity, boolean lightMode) {
        com.priteza.fenroren.library.utils.StatusBarUtils.statusBarLightMode(activity, lightMode);
    }

    public static void changeStatusLightTextColor(Activity activity, boolean lightMode) {
        com.priteza.fenroren.library.utils.StatusBarUtils.changeStatusLightTextColor(activity, lightMode);
    }

    public static int getStatusBarHeight(Context context) {
        return com.priteza.fenroren.library.utils.StatusBarUtils.getStatusBarHeight(context);
    }
}
