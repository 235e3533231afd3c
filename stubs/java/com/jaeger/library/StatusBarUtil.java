// Stand-in for StatusBarUtil (com.jaeger.statusbarutil, not served): colours or clears the status bar
// through the window flags and pushes the given views below it.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    private static final int TAG_OFFSET = -123;

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, statusBarAlpha));
    }

    public static void setTranslucent(Activity activity) {
        setTranslucent(activity, 112);
    }

    /**
     * The library lays a semi-transparent view with this alpha over a transparent status bar,
     * whereas this stub paints the bar itself black with that alpha, so 112 gives argb(112, 0, 0,
     * 0).
     */
    public static void setTranslucent(Activity activity, int statusBarAlpha) {
        setTransparent(activity);
        activity.getWindow().setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
    }

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucentForCoordinatorLayout(Activity activity, int statusBarAlpha) {
        setTranslucent(activity, statusBarAlpha);
    }

    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 112, needOffsetView);
    }

    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTranslucent(activity, statusBarAlpha);
        if (needOffsetView == null || Boolean.TRUE.equals(needOffsetView.getTag(TAG_OFFSET))) return;
        ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
        // A view without margin params gets extra top padding in this stub, whereas the library
        // casts the params to margin params.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += statusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        } else {
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + statusBarHeight(activity),
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
        needOffsetView.setTag(TAG_OFFSET, Boolean.TRUE);
    }

    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTranslucentForImageView(activity, statusBarAlpha, needOffsetView);
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int darken(int color, int alpha) {
        if (alpha == 0) return color;
        float a = 1 - alpha / 255f;
        return Color.argb(255, (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a));
    }
}
