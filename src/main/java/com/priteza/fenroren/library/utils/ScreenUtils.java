/*
 * Reads screen and status-bar sizes in pixels. The no-argument methods use the system Resources
 * and the context methods use the app's. Real metrics from the default display include system bars
 * that plain display metrics can leave out. Both status-bar methods share statusBarHeight, which
 * looks up the platform dimension by name.
 */
package com.priteza.fenroren.library.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen and status-bar sizes in pixels.
 */
public class ScreenUtils {

    /**
     * System metrics ignore the app's own configuration.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * real: the whole display, including any navigation bar.
     */
    public static int getScreenWidth(Context context, boolean real) {
        if (!real) {
            return getScreenWidth(context);
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight() {
        return statusBarHeight(Resources.getSystem());
    }

    public static int getStatusHeight(Context context) {
        return statusBarHeight(context.getResources());
    }

    /**
     * True for a display taller than 2:1 (height over width).
     */
    public static boolean isMaxAspect2(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        int w = Math.min(metrics.widthPixels, metrics.heightPixels);
        int h = Math.max(metrics.widthPixels, metrics.heightPixels);
        // Short and long sides come first, so rotation does not matter: 1080×2400 gives 2.22 and
        // true, while 1080×2160 is exactly 2 and false. A zero width returns false instead of
        // dividing.
        return w > 0 && (float) h / w > 2.0f;
    }

    static int statusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the platform has no such dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
