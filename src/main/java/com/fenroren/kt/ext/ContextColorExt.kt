package com.fenroren.kt.ext

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.fenroren.commonlib.utils.DarkThemeUtils

/**
 * smartColor in the form callers write it outside a Context: the context as the first argument
 * (the same colour choice as Context.smartColor).
 */
@ColorInt
fun smartColor(context: Context,
               @ColorRes darkColorResId: Int,
               @ColorRes lightColorResId: Int,
               isDark: Boolean = DarkThemeUtils.isDark()): Int {

    return context.smartColor(darkColorResId, lightColorResId, isDark)
}
