/*
 * Screen measurements from Android's WindowManager and DisplayMetrics. The width and height
 * getters read the default display's real size, system bars included, through the application from
 * ContextUtils.getApp() or through a given context, and return -1 when no WindowManager is
 * available. isFullScreen tests the aspect ratio, getStatusHeight reads the status bar height
 * through reflection, and getAndroidScreenProperty formats real metrics as JSON.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ScreenUtils {

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) ContextUtils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * The real screen width (system bars included) of the context's display; -1 without one.
     */
    public static int getWindowRealScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public static int getWindowRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) ContextUtils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * The real screen size, {width, height}, in pixels.
     */
    public static int[] getScreenSizePx() {
        // Two independent lookups; either entry is -1 when its own lookup finds no WindowManager.
        return new int[]{getScreenWidth(), getScreenHeight()};
    }

    public static boolean isFullScreen() {
        DisplayMetrics metrics = ContextUtils.getApp().getResources().getDisplayMetrics();
        int wp = metrics.widthPixels;
        int hp = metrics.heightPixels;
        // Height over width: 2340 by 1080 gives about 2.17 and counts as full screen; 1920 by 1080
        // gives about 1.78 and does not.
        float rate = hp * 1f / wp;
        Log.d("ScreenUtils", "rate: " + rate);
        return rate > 1.95;
    }

    public static int getStatusHeight() {
        int x;
        try {
            // The internal R$dimen class gives the resource id of status_bar_height, which
            // getDimensionPixelSize turns into pixels; any failure on the way returns -1.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            Resources resources = ContextUtils.getApp().getResources();
            x = resources.getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return x;
    }

    /**
     * The screen as the play authorisation asks for it, as JSON: real width and height in pixels
     * and the density, e.g. {"width":1080,"height":2340,"density":2.75}.
     */
    public static String getAndroidScreenProperty(android.app.Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // The density is appended in Float's default text form; nothing is quoted or escaped since
        // all three values are numbers.
        return "{\"width\":" + dm.widthPixels + ",\"height\":" + dm.heightPixels + ",\"density\":" + dm.density + "}";
    }
}
