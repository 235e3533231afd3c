package com.fenroren.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * Whether the screen shows a navigation bar, and its height.
 */
public class NavigationBarUtils {

    public interface OnNavigationListener {
        /**
         * isShow: a navigation bar is on screen; height: its height in pixels (0 without one).
         */
        void onNavigationState(boolean isShow, int height);
    }

    /**
     * Reports, once the window is laid out, whether the content leaves room for a navigation bar
     * at the bottom of the screen.
     */
    public static void isNavigationBarExist(Activity activity, OnNavigationListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.post(() -> {
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            int barHeight = getNavigationBarHeight(activity);
            boolean show = barHeight > 0 && decor.getHeight() - visible.bottom >= barHeight;
            listener.onNavigationState(show, show ? barHeight : 0);
        });
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Whether the system draws a software navigation bar at all.
     */
    public static boolean isSupportNavBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

}
