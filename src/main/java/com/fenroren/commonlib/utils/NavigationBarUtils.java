package com.fenroren.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * The system navigation bar: its height, whether the device has one, and whether it shows now.
 */
public class NavigationBarUtils {

    public interface OnNavigationListener {
        /**
         * @param isShow whether the navigation bar takes space at the bottom
         * @param height its height in px (0 when not shown)
         */
        void onNavigationState(boolean isShow, int height);
    }

    /** The height the system gives the navigation bar, in px; 0 when it has none. */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Whether the device shows an on-screen navigation bar. */
    public static boolean isSupportNavBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id) && getNavigationBarHeight(context) > 0;
    }

    /**
     * Reports the navigation bar's state from the window insets of the activity's content, now
     * and whenever they change (the bar shown or hidden, rotation).
     */
    public static void isNavigationBarExist(Activity activity, final OnNavigationListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decor, (v, insets) -> {
            int bottom = insets.getSystemWindowInsetBottom();
            listener.onNavigationState(bottom > 0, bottom);
            return ViewCompat.onApplyWindowInsets(v, insets);
        });
        ViewCompat.requestApplyInsets(decor);
    }
}
