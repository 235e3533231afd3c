/*
 * Passes each screen measure for the guide overlays to
 * com.priteza.fenroren.library.utils.ScreenUtils, so both classes give the same values.
 */
package com.priteza.fenroren.library.view.guide;

import android.content.Context;

/**
 * Screen sizes for the guide overlays; the same measures as utils.ScreenUtils.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return com.priteza.fenroren.library.utils.ScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return com.priteza.fenroren.library.utils.ScreenUtils.getScreenHeight(context);
    }

    /**
     * The status bar height comes from that class's getStatusHeight under this other name.
     */
    public static int getStatusBarHeight(Context context) {
        return com.priteza.fenroren.library.utils.ScreenUtils.getStatusHeight(context);
    }

    public static boolean isMaxAspect2(Context context) {
        return com.priteza.fenroren.library.utils.ScreenUtils.isMaxAspect2(context);
    }
}
