/*
 * Converts between px and dp with the system display density, adding 0.5 before truncating; at
 * density 2, dp2px(23) gives 46 and px2dp(45) gives 23.
 */
package com.fenroren.commonlib.utils;

import android.content.res.Resources;

/**
 * 描述: 单位换算工具类
 */
public final class ConverUtils {
    /**
     * px转dp
     */
    public static int px2dp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2dp(int pxValue) {
        return px2dp((float) pxValue);
    }

    /**
     * dp转px
     */
    public static int dp2px(int dpValue) {
        return dp2px((float) dpValue);
    }

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * 1f * scale + 0.5f);

    }
}
