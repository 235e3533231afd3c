/*
 * Converts dp to whole pixels and reports screen and status bar sizes. Metrics are read anew on
 * each call, from the system resources unless a Context is given, and every dp helper ends in
 * dp2px(Float).
 */
package com.gallarex.core.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * 屏幕尺寸与 dp 换算（像素取整）
 */
object ScreenUtil {

    private val metrics: DisplayMetrics
        get() = Resources.getSystem().displayMetrics

    /**
     * Adds 0.5 and then truncates, which rounds: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    /**
     * A null dp counts as 0, which gives 0 px.
     */
    @JvmStatic
    fun dp2px(dp: Int?): Int = dp2px((dp ?: 0).toFloat())

    @JvmStatic
    fun getDp(dp: Int): Int = dp2px(dp)

    @JvmStatic
    fun getDp(dp: Float): Int = dp2px(dp)

    /**
     * JvmName keeps this extension apart from getDp(Int) on the JVM, where both would otherwise be
     * getDp(int).
     */
    @JvmName("getDpOf")
    fun Int.getDp(): Int = dp2px(this)

    @JvmName("dp2pxOf")
    fun Int.dp2px(): Int = dp2px(this)

    val screenWidth: Int
        get() = metrics.widthPixels

    val screenHeight: Int
        get() = metrics.heightPixels

    fun getScreenWidth(context: Context? = null): Int =
        (context?.resources?.displayMetrics ?: metrics).widthPixels

    fun getScreenHeight(context: Context? = null): Int =
        (context?.resources?.displayMetrics ?: metrics).heightPixels

    /** The system's status bar height, or 24 dp where the system has none. */
    val statusBarHeight: Int
        get() {
            val res = Resources.getSystem()
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            // A zero id means the system has no such resource, so the 24 dp fallback is used.
            return if (id > 0) res.getDimensionPixelSize(id) else dp2px(24)
        }

    /**
     * JvmName avoids a clash with the getter that the statusBarHeight property already has.
     */
    @JvmName("getStatusBarHeightNow")
    fun getStatusBarHeight(): Int = statusBarHeight

    /** Half and a third of the screen width. */
    val SCREEN_1_2_WDITH: Int
        get() = screenWidth / 2

    val SCREEN_1_3_WDITH: Int
        get() = screenWidth / 3
}
