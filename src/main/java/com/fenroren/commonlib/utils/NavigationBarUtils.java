package com.fenroren.commonlib.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Tells a page whether a navigation bar takes the bottom of the screen, and how high it is, once the
 * window has laid out (from the window's bottom system inset).
 */
public class NavigationBarUtils {

    public interface OnNavigationListener {
        void onNavigationState(boolean isExist, int navigationBarHeight);
    }

    public static void isNavigationBarExist(Activity activity, OnNavigationListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decor);
            int height = insets == null ? 0 : insets.getSystemWindowInsetBottom();
            listener.onNavigationState(height > 0, height);
        });
    }
}
