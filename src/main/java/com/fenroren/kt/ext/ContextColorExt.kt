package com.fenroren.kt.ext

import android.content.Context
import android.widget.TextView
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

/**
 * getResColor in the plain form: getResColor(context, colorResId).
 */
@ColorInt
fun getResColor(context: Context, @ColorRes colorResId: Int): Int = context.getResColor(colorResId)

/**
 * smartTextColor in the plain form: the text view as the first argument.
 */
fun smartTextColor(textView: TextView,
                   @ColorRes darkColorResId: Int,
                   @ColorRes lightColorResId: Int,
                   isDark: Boolean = DarkThemeUtils.isDark()) {

    textView.smartTextColor(darkColorResId, lightColorResId, isDark)
}
