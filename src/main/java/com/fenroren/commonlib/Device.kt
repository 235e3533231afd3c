/*
 * Classifies the display by its width and height in dp, and answers fold and tablet checks from
 * display metrics. getDivceScreenType sets one width bit and one height bit, then reduces them to
 * one of five combined constants, and isMatch tests that result against a mask. isFoldDevice and
 * isTabletDevice judge mainly by width in dp, and both fall back to the application context from
 * ActivityThreadHelp when no context is given.
 */
package com.fenroren.commonlib

import android.content.Context
import android.util.DisplayMetrics

object Device {

    object Screen {
        const val COMPACT_WIDTH_TYPE = 0x1          // 宽小于600dp的屏
        const val MEDIUM_WIDTH_TYPE = 0x2           // 宽在600dp和840dp之间的屏
        const val EXPANDED_WIDTH_TYPE = 0x4         // 宽大于840dp的屏

        const val COMPACT_HEIGHT_TYPE = 0x100       // 高小于480dp的平板
        const val MEDIUM_HEIGHT_TYPE = 0x200        // 高在480dp到900dp之间的平板
        const val EXPANDED_HEIGHT_TYPE = 0x400      // 高大于900dp的平板


        /**
         * Width bits sit in the low byte and height bits start at 0x100, so each combined constant
         * holds one of each; for example, COMPACT is 0x101.
         */
        const val COMPACT = COMPACT_WIDTH_TYPE or COMPACT_HEIGHT_TYPE


        const val MEDIUM_LANDSCAPE = MEDIUM_WIDTH_TYPE or COMPACT_HEIGHT_TYPE

        const val MEDIUM_SQUARE = MEDIUM_WIDTH_TYPE or MEDIUM_HEIGHT_TYPE

        const val MEDIUM_PORTRAIT = MEDIUM_WIDTH_TYPE or EXPANDED_HEIGHT_TYPE

        const val EXPANDED = EXPANDED_WIDTH_TYPE or EXPANDED_HEIGHT_TYPE



        const val FOLD_LIMITE_DP = 600

        /**
         * With isAllowCheckTablet, isFoldDevice also requires the width to stay below this value.
         */
        const val TABLET_LIMITE_DP = 840


        /**
         * True when any bit of type appears in the result, so MEDIUM_WIDTH_TYPE alone matches all
         * three MEDIUM classes.
         */
        fun isMatch(context: Context, type: Int) = (getDivceScreenType(context) and type) > 0

        /**
         * @return 获取设备的屏幕类型
         */
        fun getDivceScreenType(context: Context): Int {
            val metrics = context.resources.displayMetrics
            // Pixels are divided by density to get dp; for example, 1080 px at density 2.75 gives
            // about 392.7 dp, which is a compact width.
            val dpSize = floatArrayOf(metrics.widthPixels / metrics.density, metrics.heightPixels / metrics.density)

            // COMPACT_WIDTH_TYPE    0x00000001       /* 宽小于600dp的屏 */
            //  MEDIUM_WIDTH_TYPE    0x00000002       /* 宽在600dp和840dp之间的屏 */
            // EXPANDED_WIDTH_TYPE   0x00000004       /* 宽大于840dp的屏 */
            var type = when {
                dpSize[0] < 600f -> Device.Screen.COMPACT_WIDTH_TYPE
                dpSize[0] >= 600f && dpSize[0] < 840f -> Device.Screen.MEDIUM_WIDTH_TYPE
                dpSize[0] >= 840f -> Device.Screen.EXPANDED_WIDTH_TYPE
                else -> 0
            }

            // COMPACT_HEIGHT_TYPE    0x00000100       /* 高小于480dp的平板 */
            // MEDIUM_HEIGHT_TYPE    0x00000200       /* 高在480dp到900dp之间的平板 */
            // EXPANDED_HEIGHT_TYPE   0x00000400       /* 高大于900dp的平板 */
            type = type or when {
                dpSize[1] < 480f -> Device.Screen.COMPACT_HEIGHT_TYPE
                dpSize[1] >= 480f && dpSize[1] < 900f -> Device.Screen.MEDIUM_HEIGHT_TYPE
                dpSize[1] >= 900f -> Device.Screen.EXPANDED_HEIGHT_TYPE
                else -> 0
            }

            // A width and height pair with no named constant, such as compact width with expanded
            // height (0x401), fails every test and returns COMPACT.
            return when {
                (type and COMPACT) == COMPACT -> COMPACT
                (type and MEDIUM_LANDSCAPE) == MEDIUM_LANDSCAPE -> MEDIUM_LANDSCAPE
                (type and MEDIUM_SQUARE) == MEDIUM_SQUARE -> MEDIUM_SQUARE
                (type and MEDIUM_PORTRAIT) == MEDIUM_PORTRAIT -> MEDIUM_PORTRAIT
                (type and EXPANDED) == EXPANDED -> EXPANDED
                else -> COMPACT
            }
        }

        /**
         * @param isAllowCheckTablet 是否需要判断是否是大折叠屏
         * @return 当前设备是否是折叠屏
         */
        fun isFoldDevice(context: Context?, isAllowCheckTablet:Boolean = false): Boolean {
            val displayMetrics = getApplicationMetrics(context)

            // True for widths of 600 dp or more, or for widths of at least 480 dp when the screen
            // is nearly square in landscape or more than 1.2 times taller than wide; for example,
            // 1000x900 px at density 2 is 500 dp wide with a ratio of about 1.11, so it counts.
            val result = displayMetrics.widthPixels / displayMetrics.density >= FOLD_LIMITE_DP ||
                    (displayMetrics.widthPixels / displayMetrics.density >= 480 &&
                            if (displayMetrics.widthPixels > displayMetrics.heightPixels) displayMetrics.widthPixels.times(1F) / displayMetrics.heightPixels <= 1.2
                            else displayMetrics.heightPixels.times(1F) / displayMetrics.widthPixels > 1.2)

            return if(isAllowCheckTablet){
                result && displayMetrics.widthPixels / displayMetrics.density < TABLET_LIMITE_DP
            }else{
                result
            }

        }

        /**
         * @return 当前设备是否是Tablet
         */
        fun isTabletDevice(context: Context? = null): Boolean {
            val displayMetrics = getApplicationMetrics(context)
            return displayMetrics.widthPixels / displayMetrics.density >= TABLET_LIMITE_DP
        }

        /**
         * @return 当前设备参数
         */
        fun getApplicationMetrics(context: Context? = null): DisplayMetrics {
            val contextCopy = context ?: ActivityThreadHelp.currentApplication
            return contextCopy.resources.displayMetrics
        }
    }

}
