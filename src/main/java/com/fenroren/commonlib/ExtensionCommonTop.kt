package com.fenroren.commonlib

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.DataBindingViewHolder
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.bean.itf.IPlayStateInfo

/*
 * ExtensionCommon's helpers as top-level extensions, the form its Kotlin callers import from the
 * package (import com.fenroren.commonlib.sumFollow; count.sumFollow()). They run ExtensionCommon's
 * own code. (sumFans and dp are in CommonExt.kt.)
 */

fun Int?.sumSimple(): String = ExtensionCommon.run { this@sumSimple.sumSimple() }

fun Int?.sumFollow(): String = ExtensionCommon.run { this@sumFollow.sumFollow() }

fun Int?.sumArticle(): String = ExtensionCommon.run { this@sumArticle.sumArticle() }

fun Long?.sumBirthday(): String = ExtensionCommon.run { this@sumBirthday.sumBirthday() }

fun View?.safeGetBaseContext(): Context? = ExtensionCommon.run { this@safeGetBaseContext.safeGetBaseContext() }

fun Context?.safeGetBaseContext(): Context? = ExtensionCommon.run { this@safeGetBaseContext.safeGetBaseContext() }

fun Context?.isFoldDeviceByContext(isAllowCheckTablet: Boolean = false): Boolean =
    ExtensionCommon.run { this@isFoldDeviceByContext.isFoldDeviceByContext(isAllowCheckTablet) }

/**
 * Plain forms such as this one and isMatchScreenType name ExtensionCommon explicitly, so they need
 * no run.
 */
fun isFoldDevice(c: Context?, isAllowCheckTablet: Boolean = false): Boolean =
    ExtensionCommon.isFoldDevice(c, isAllowCheckTablet)

fun <V : ViewDataBinding> V.asDataBindingViewHolder(): DataBindingViewHolder =
    ExtensionCommon.run { this@asDataBindingViewHolder.asDataBindingViewHolder() }

/**
 * call is optional, null by default, and is passed on as given.
 */
fun Int.supportGridLayout(call: ((position: Int) -> Boolean)? = null): RecyclerView.LayoutManager =
    ExtensionCommon.run { this@supportGridLayout.supportGridLayout(call) }

fun View.bgColor(@ColorInt day: Int, @ColorInt dark: Int) = ExtensionCommon.run { this@bgColor.bgColor(day, dark) }

fun View.bgColor(day: String, dark: String) = ExtensionCommon.run { this@bgColor.bgColor(day, dark) }

/**
 * Without this JvmName, this function and the Context? extension isFoldDeviceByContext(Boolean)
 * would both compile to isFoldDeviceByContext(Context, boolean) in this file's class, which is a
 * JVM signature clash. Java callers use isFoldDeviceByContextOf.
 */
@JvmName("isFoldDeviceByContextOf")
fun isFoldDeviceByContext(context: Context?, isAllowCheckTablet: Boolean = false): Boolean =
    ExtensionCommon.isFoldDeviceByContext(context, isAllowCheckTablet)

fun isMatchScreenType(c: Context, type: Int): Boolean = ExtensionCommon.isMatchScreenType(c, type)
