/*
 * Small Kotlin helpers that are also callable from Java: the application context, layout
 * inflaters, null checks, dark-theme choices between two resources, and short toasts. @JvmName
 * gives members and property getters distinct Java names, so the extension and plain forms don't
 * clash.
 */
package com.fenroren.kt.ext

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.fenroren.commonlib.utils.CommonUtils
import com.fenroren.commonlib.utils.ContextUtils
import com.fenroren.commonlib.utils.DarkThemeUtils

/**
 * The Application that BaseApp registered with ContextUtils.
 */
val appContext: Context
    @JvmName("appContextValue")
    get() = ContextUtils.getApp()

fun getAppContext(): Context = appContext

fun Context.getAppVersionCode(): Int = CommonUtils.getVersionCode(this)

val Context.layoutInflater: LayoutInflater
    @JvmName("layoutInflaterOf")
    get() = LayoutInflater.from(this)

fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

/**
 * Without its JvmName, this extension and the plain getLayoutInflater(context) would compile to
 * the same static signature.
 */
@JvmName("getLayoutInflaterOf")
fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun Any?.isNull(): Boolean = this == null

fun Any?.isNotNull(): Boolean = this != null

@JvmName("isNullArg")
fun isNull(any: Any?): Boolean = any == null

@JvmName("isNotNullArg")
fun isNotNull(any: Any?): Boolean = any != null

@DrawableRes
fun smartImageRes(@DrawableRes darkResId: Int,
                  @DrawableRes lightResId: Int,
                  isDark: Boolean = DarkThemeUtils.isDark()): Int {
    // isDark defaults to the current theme but can be passed explicitly; for example, isDark =
    // true returns darkResId whatever the theme is.
    return if (isDark) darkResId else lightResId
}

fun Context.smartStringRes(@StringRes darkResId: Int,
                           @StringRes lightResId: Int,
                           vararg formatArgs: Any?): String {
    // Unlike smartImageRes, this always reads the theme from DarkThemeUtils. formatArgs are spread
    // into getString's varargs.
    return getString(if (DarkThemeUtils.isDark()) darkResId else lightResId, *formatArgs)
}

/**
 * A null or empty message shows nothing.
 */
fun toast(context: Context, msg: CharSequence?) {
    if (msg.isNullOrEmpty()) return
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

fun toast(msg: CharSequence?) = toast(appContext, msg)

@JvmName("toastSelf")
fun CharSequence?.toast() = toast(appContext, this)

/** The string resource as a short toast. */
@JvmName("toastRes")
fun Int.toast() = toast(appContext, appContext.getString(this))
