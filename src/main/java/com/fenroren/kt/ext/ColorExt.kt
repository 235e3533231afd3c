/*
 * Picks between dark-theme and light-theme colors or drawables and applies them to views. Each
 * chooser takes an isDark flag whose default, DarkThemeUtils.isDark(), is evaluated at every call,
 * so callers can force either theme. The view setters resolve the chosen color resource through
 * smartColor and then getResColor on the view's own context. The opacity helpers hand a color int
 * to ColorAlphaUtil.
 */
package com.fenroren.kt.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import com.fenroren.commonlib.utils.ColorAlphaUtil
import com.fenroren.commonlib.utils.DarkThemeUtils

/**
 * Resolves through the single-argument Resources.getColor, which takes no Theme, and throws
 * Resources.NotFoundException for an unknown id.
 */
fun Context.getResColor(@ColorRes colorResId: Int): Int {
    return resources.getColor(colorResId)
}

@JvmOverloads
fun chooseColor(@ColorInt darkColor: Int,
                @ColorInt lightColor: Int,
                isDark: Boolean = DarkThemeUtils.isDark()): Int {

    return if (isDark) darkColor else lightColor
}

@ColorInt
@JvmOverloads
fun Context.smartColor(@ColorRes darkColorResId: Int,
                       @ColorRes lightColorResId: Int,
                       isDark: Boolean = DarkThemeUtils.isDark()): Int {

    return getResColor(if (isDark) darkColorResId else lightColorResId)
}

/**
 * Passing a null theme loads the drawable without theme attributes, and the result may be null.
 */
fun Context.getResImage(@DrawableRes imageResId: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, imageResId, null)
}

@DrawableRes
fun Context.smartResImageId(@DrawableRes darkResId: Int,
                            @DrawableRes lightResId: Int,
                            isDark: Boolean = DarkThemeUtils.isDark()): Int {

    return if (isDark) darkResId else lightResId
}

fun Context.smartResImageDrawable(@DrawableRes darkResId: Int,
                            @DrawableRes lightResId: Int,
                            isDark: Boolean = DarkThemeUtils.isDark()): Drawable? {

    return getResImage(if (isDark) darkResId else lightResId)
}

fun View.smartBackgroundColor(@ColorRes darkColorResId: Int,
                              @ColorRes lightColorResId: Int,
                              isDark: Boolean = DarkThemeUtils.isDark()) {

    setBackgroundColor(context.smartColor(darkColorResId, lightColorResId, isDark))
}

fun TextView.smartTextColor(@ColorRes darkColorResId: Int,
                            @ColorRes lightColorResId: Int,
                            isDark: Boolean = DarkThemeUtils.isDark()) {

    setTextColor(context.smartColor(darkColorResId, lightColorResId, isDark))
}

fun TextView.smartTextColorHint(@ColorRes darkColorResId: Int,
                                @ColorRes lightColorResId: Int,
                                isDark: Boolean = DarkThemeUtils.isDark()) {

    setHintTextColor(context.smartColor(darkColorResId, lightColorResId, isDark))
}

/**
 * The receiver is the color int, but ColorAlphaUtil takes alpha first, the reverse of this
 * function's order.
 */
fun @receiver:ColorInt Int.withOpacity(alpha: Float): Int {
    return ColorAlphaUtil.getColorWithAlpha(alpha, this)
}

/**
 * The plain form of [withOpacity]: withOpacity(color, 0.8f).
 */
@JvmName("withOpacityOf")
fun withOpacity(@ColorInt color: Int, alpha: Float): Int = color.withOpacity(alpha)
