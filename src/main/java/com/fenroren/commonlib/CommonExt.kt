package com.fenroren.commonlib

import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.ListAdapterUtils

/**
 * A fan count as shown under a user, e.g. 12000 gives "1.2万粉丝".
 */
fun Int?.sumFans(): String {
    return ListAdapterUtils.warpCount(this ?: 0) + "粉丝"
}

/**
 * dp to px on the app's display.
 */
val Int.dp: Int
    @JvmName("dpOf")
    get() = ConverUtils.dp2px(this.toFloat())

fun getDp(dp: Int): Int = ConverUtils.dp2px(dp.toFloat())
