/*
 * Gathers Android helpers in one object: unwrapping a context, building rounded and overlay
 * backgrounds, picking day or dark colours, formatting counts and play times, checking fold and
 * tablet screens, building grid span layouts, showing a tip dialog and routing to a user page.
 * Many are extension functions marked @JvmStatic, so Java can call them as static methods on the
 * object. The block at the end exposes several of them again as plain functions, renamed with
 * @JvmName. Shared state lives in the user repository, the dark-theme utility, and a view tag
 * keyed by R.id.OverlayAlpha that pairs addOverlayAlpha with removeOverlayAlpha.
 */
package com.fenroren.commonlib

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.base.DataBindingViewHolder
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.bean.itf.IHeartMusicGroupInfo
import com.fenroren.commonlib.bean.itf.IPlayStateInfo
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.utils.ContextUtils
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.ListAdapterUtils
import com.fenroren.commonlib.view.TitleTextTipDialog
import com.fenroren.kt.ext.isNull
import com.zentador.libcomusic.CoMediaItem
import com.zentador.libcomusic.media.MediaMetadata

import java.text.SimpleDateFormat
import java.util.TimeZone

object ExtensionCommon {

    @JvmStatic
    fun View?.safeGetBaseContext(): Context? {
        // A null view or a view without a context yields null; otherwise the work is delegated to
        // the Context overload below.
        return this?.context?.safeGetBaseContext()
    }

    /**
     * Branch order matters: an Activity is itself a ContextThemeWrapper, so it must be matched
     * first or the recursion would unwrap past it. Theme wrappers are peeled one layer per call
     * until an Activity or a non-theme context is reached.
     */
    @JvmStatic
    fun Context?.safeGetBaseContext(): Context? = when (this) {
        null -> null
        is Activity -> this
        is ContextThemeWrapper ->
            baseContext.safeGetBaseContext()
        else -> this
    }

    /**
     * cellfuncType is the type of the first cell entry, and it is null when the cell list is null
     * or empty, so get(0) is never reached on an empty list.
     */
    @JvmStatic
    fun MediaMetadata.asHeatMusicGroupInfo(): HeartMusicGroupInfoImpl = HeartMusicGroupInfoImpl(
        mediaId = mediaId,
        extraId = extraId,
        funcType = funcType,
        cellfuncType = cellMetadataList.takeIf { it.isNullOrEmpty().not() }?.get(0)?.type
    )

    @JvmStatic
    fun CoMediaItem.asHeatMusicGroupInfo(): HeartMusicGroupInfoImpl = HeartMusicGroupInfoImpl(
        mediaId = mediaId,
        extraId = extraId,
        funcType = funcType,
        cellfuncType = cellMediaItems.takeIf { it.isNullOrEmpty().not() }?.get(0)?.type
    )

    /**
     * Replaces the whole background with a new drawable on each call; alpha defaults to fully
     * opaque.
     */
    @JvmStatic
    fun View.setRadiusDrawable(
        radius: Float,
        @ColorInt color: Int,
        alpha: Float = 1F
    ) {
        background = DrawableUtil.getRadiusDrawable(radius, color, alpha)
    }

    @JvmStatic
    fun View.setRadiusStrokeDrawable(
        radius: Float,
        @ColorInt color: Int,
        @Px strokeWidth: Int,
        @ColorInt strokeColor: Int,
        alpha: Float = 1F
    ) {
        background = DrawableUtil.getRadiusStrokeDrawable(
            radius,
            color,
            strokeWidth,
            strokeColor,
            alpha
        )
    }

    /**
     * Putting alpha before the stroke width and leaving out a stroke colour keeps this overload's
     * parameter list distinct from the one above.
     */
    @JvmStatic
    fun View.setRadiusStrokeDrawable(
        radius: Float,
        @ColorInt color: Int,
        alpha: Float,
        @Px strokeWith: Int
    ) {
        background = DrawableUtil.getRadiusStrokeDrawable(
            radius,
            color,
            alpha,
            strokeWith
        )
    }

    /**
     * The value is taken as dp and converted to pixels by ConverUtils, so 16.dp gives the pixel
     * count for 16 dp on the current display.
     */
    @JvmStatic
    val Int.dp: Int
        get() {
            return ConverUtils.dp2px(this)
        }


    @JvmStatic
    fun <V : ViewDataBinding> V.asDataBindingViewHolder(): DataBindingViewHolder {
        return DataBindingViewHolder(root, this)
    }

    /**
     * Compares class names rather than Class objects, so two classes with the same fully qualified
     * name count as equal.
     */
    fun Class<*>.equalsActivityClass(activity: Activity): Boolean {
        return name == activity.javaClass.name
    }

    /**
     * A null receiver is always false, and so is any id while no user is logged in.
     */
    fun Long?.isMe(): Boolean {
        return UserInfoRepository.instance().isLogin
                && UserInfoRepository.instance().userId.let { this != null && it == this }
    }

    @JvmStatic
    fun Int?.sumArticle(): String {
        return this.sumSimple() + "篇帖子"
    }

    @JvmStatic
    fun Int?.sumFollow(): String {
        return this.sumSimple() + "人关注"
    }

    @JvmStatic
    fun Int?.sumSimple(): String {
        // A null count is treated as 0 before ListAdapterUtils formats it.
        return ListAdapterUtils.warpCount(this ?: 0)
    }

    @JvmStatic
    fun Long?.sumBirthday(): String {
        // A null timestamp gives an empty string; otherwise the millis are formatted in the
        // device's default time zone.
        if (this == null) return ""
        return SimpleDateFormat("yyyy-MM-dd").format(this)
    }

    @JvmStatic
    fun IPlayStateInfo.sumCurrentMusicTime(mumber: Int): String {
        // Only the duration is scaled by mumber, and the current position is passed through
        // unchanged.
        return musicTime(currentTime, duration * mumber)
    }

    @JvmStatic
    @JvmOverloads
    fun musicTime(currrent: Long, musicLeng: Long, pattern: String? = null): String {
        Log.i("muscTime", "muscTime: currrent = ${currrent} , musicLeng = ${musicLeng}")
        // A zero length returns an empty string whatever the current position is.
        if (musicLeng == 0L) return ""

        // The hour field is added only when the length reaches one hour, unless a pattern is
        // passed: 3,725,000 ms is at least 3,600,000, so it selects HH:mm:ss.
        val patternFinal = pattern
            ?: if (musicLeng >= (3600 * 1000)) "HH:mm:ss" else "mm:ss"

        val sdf = SimpleDateFormat(patternFinal)
        // Formatting in UTC makes the millis read as an elapsed time, so 3,725,000 ms becomes
        // 01:02:05 with no zone offset added.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val playTime = sdf.format(currrent)
        val currentMusicTime = sdf.format(musicLeng)
        return "$playTime/$currentMusicTime"
    }

    @JvmStatic
    fun View.bgColor(@ColorInt day: Int, @ColorInt dark: Int) {
        // The colour is chosen once, when this is called, so a later theme switch needs another
        // call.
        setBackgroundColor(
            if (DarkThemeUtils.isDarkMode()) dark else day
        )
    }

    @JvmStatic
    fun View.bgColor(day: String, dark: String) {
        // Color.parseColor throws IllegalArgumentException on a malformed string.
        setBackgroundColor(
            if (DarkThemeUtils.isDarkMode()) Color.parseColor(dark) else Color.parseColor(day)
        )
    }

    @JvmStatic
    fun View.addOverlayAlpha(_1_0: Float) {
        // The tag holds the overlay that was added, so repeated calls add at most one black layer;
        // a call with a new value does nothing until removeOverlayAlpha clears the tag.
        val oldDrawable = getTag(R.id.OverlayAlpha) as? Drawable
        if (oldDrawable == null) {
            val newDrawable = ColorDrawable(Color.BLACK).apply {
                // _1_0 scales the 0–255 alpha; for example 0.5 gives 127.5, which is truncated to
                // 127.
                val overlayAlpha = 255F * _1_0
                Log.i("addOverlayAlpha", "addOverlayAlpha: $overlayAlpha")
                alpha = overlayAlpha.toInt()
            }
            overlay.add(newDrawable)
            setTag(R.id.OverlayAlpha, newDrawable)
        }
    }

    @JvmStatic
    fun View.removeOverlayAlpha() {
        (getTag(R.id.OverlayAlpha) as? Drawable)?.let { oldDrawable ->
            overlay.remove(oldDrawable)
            // Clearing the tag lets the next addOverlayAlpha add a fresh layer.
            setTag(R.id.OverlayAlpha, null)
        }
    }

    @JvmStatic
    fun <T> List<T>.asListRespone(): ListRespone<T> = ListRespone(this)


    @JvmStatic
    @JvmOverloads
    fun isFoldDevice(c: Context?, isAllowCheckTablet: Boolean = false): Boolean =
        Device.Screen.isFoldDevice(c, isAllowCheckTablet)

    /** As isFoldDevice(this, isAllowCheckTablet), on the context. */
    @JvmName("isFoldDeviceOfContext")
    fun Context?.isFoldDevice(isAllowCheckTablet: Boolean = false): Boolean =
        isFoldDevice(this, isAllowCheckTablet)

    /**
     * Works the same as the isFoldDevice extension above, but under a different name.
     */
    @JvmStatic
    @JvmOverloads
    fun Context?.isFoldDeviceByContext(isAllowCheckTablet: Boolean = false): Boolean =
        Device.Screen.isFoldDevice(this, isAllowCheckTablet)

    @JvmStatic
    @JvmOverloads
    fun isTabletDevice(c: Context? = null): Boolean =
        Device.Screen.isTabletDevice(c)

    @JvmStatic
    fun isMatchScreenType(c: Context, type: Int): Boolean = Device.Screen.isMatch(c, type)

    /** Columns on which [call] answers true take the whole row, all others one column. */
    @JvmStatic
    @JvmOverloads
    fun Int.supportGridLayout(call: ((position: Int) -> Boolean)? = null): RecyclerView.LayoutManager =
        supportGridLayoutInt { position ->
            if (call?.invoke(position) == true) {
                // Returning the receiver, which is the span count, makes that item fill a whole
                // row; for example, with 3 spans, a position the callback accepts takes all 3
                // columns.
                this@supportGridLayout
            } else {
                1
            }
        }

    @JvmStatic
    fun compactMusicControler(menuMusicControlView: View) {
        // The width is set only on fold devices, to twice the _200_margin_width dimension; the
        // view must already have layout params.
        if (isFoldDevice(menuMusicControlView.context)){
            menuMusicControlView.layoutParams.width =
                ((ContextUtils.getResources().getDimension(R.dimen._200_margin_width) * 2).toInt())
        }
    }

    @JvmStatic
    fun FragmentActivity.showTitleTextTipDialog(title: String? = null, content: String, sure: String, cancel: String, defaultLayout:Boolean = true, tag:String = "showSimpleDialog"): TitleTextTipDialog {
        return TitleTextTipDialog()
            .apply { setSetDefaultLayout(defaultLayout) }
            .apply {
                // The arguments are set before show, and the dark-mode flag is captured now rather
                // than when the dialog draws.
                arguments = Bundle().apply {
                    putString("TIP_SURE_TEXT", sure)
                    putString("TIP_CANCEL_TEXT", cancel)
                    putString("TIP_TITLE", title)
                    putBoolean("IS_DARK_MODE", DarkThemeUtils.isDarkMode())
                    putString("TIP_CONTENT", content)
                }
            }
            .also { it.show(this.supportFragmentManager, tag) }
    }

    fun String?.getRealColorDrawable(
        radius: Float,
        alpha: Float = 1F,
        @ColorInt defaultColor: Int? = null,
    ): Drawable? = if (this.isNullOrEmpty()) {
        // A null or empty string falls back to defaultColor, or to null when no default is given.
        if (defaultColor.isNull()) {
            null
        } else {
            defaultColor?.let { DrawableUtil.getRadiusDrawable(radius, it, alpha) }
        }
    } else {
        // A string that parseColor rejects gives null instead of throwing.
        try {
            DrawableUtil.getRadiusDrawable(
                radius,
                Color.parseColor(this),
                alpha
            )
        } catch (_: Exception) {
            null
        }
    }

    @JvmStatic
    fun startUserCommunityDetail(id: Int){
        // The Int id is widened to Long for the "arg.user.id" extra.
        ARouter.getInstance()
            .build("/community2/user/detail")
            .withLong("arg.user.id", id.toLong())
            .navigation()
    }


    /**
     * Its fields are mutable vars, and as a data class, equality and hashCode cover all four
     * fields.
     */
    data class HeartMusicGroupInfoImpl(
        override var mediaId: String?, override var extraId: String?, override var funcType: Int?,
        override var cellfuncType: Int?
    ) : IHeartMusicGroupInfo


    /** Icon-font glyph codes for the digits 0 to 10. */
    fun Int.getIconNumber() = when(this){
        0 -> "&#xe6b7;"
        1 -> "&#xe6b6;"
        2 -> "&#xe6b4;"
        3 -> "&#xe6b3;"
        4 -> "&#xe6b2;"
        5 -> "&#xe6b1;"
        6 -> "&#xe6b0;"
        7 -> "&#xe6af;"
        8 -> "&#xe6b5;"
        9 -> "&#xe6ae;"
        // Ten is the glyph for 1 followed by the glyph for 0. Any value outside 0 to 10 yields an
        // empty string.
        10 -> "&#xe6b6;&#xe6b7;"
        else -> ""
    }

    /**
     * The receiver is the span count, and each span size comes from the callback and is clamped
     * into range.
     */
    @JvmStatic
    @JvmOverloads
    fun Int.supportGridLayoutInt(call: ((position: Int) -> Int?)? = null): RecyclerView.LayoutManager =
        GridLayoutManager(
            null, this
        ).also { layout ->
            layout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = let {
                    // A missing callback or a null result counts as one column.
                    val size = call?.invoke(position) ?: 1
                    when {
                        // Sizes are clamped to 1..spanCount: with 4 spans, 6 becomes 4, 2 stays 2,
                        // and 0 or a negative becomes 1.
                        size > this@supportGridLayoutInt -> this@supportGridLayoutInt
                        size > 0 -> size
                        else -> 1
                    }
                }
            }
        }

    // The same helpers as plain functions, the form Kotlin callers write: ExtensionCommon.sumFollow(count).
    @JvmName("sumSimpleOf")
    fun sumSimple(count: Int?): String = count.sumSimple()
    @JvmName("sumFollowOf")
    fun sumFollow(count: Int?): String = count.sumFollow()
    @JvmName("sumArticleOf")
    fun sumArticle(count: Int?): String = count.sumArticle()
    @JvmName("isMeOf")
    fun isMe(userId: Long?): Boolean = userId.isMe()
    @JvmName("getDpOf")
    fun getDp(value: Int): Int = value.dp
    @JvmName("safeGetBaseContextOf")
    fun safeGetBaseContext(view: View?): Context? = view.safeGetBaseContext()
    /**
     * Reusing the JVM name of the View overload is allowed because the parameter types differ.
     */
    @JvmName("safeGetBaseContextOf")
    fun safeGetBaseContext(context: Context?): Context? = context.safeGetBaseContext()
    @JvmName("isFoldDeviceByContextOf")
    fun isFoldDeviceByContext(context: Context?, isAllowCheckTablet: Boolean = false): Boolean =
        context.isFoldDeviceByContext(isAllowCheckTablet)
    /**
     * Takes an Int pixel radius and converts it to Float for the extension.
     */
    @JvmName("setRadiusStrokeDrawableOf")
    fun setRadiusStrokeDrawable(
        view: View,
        @Px radius: Int,
        @ColorInt color: Int,
        @Px strokeWidth: Int,
        @ColorInt strokeColor: Int,
        alpha: Float = 1F
    ) = view.setRadiusStrokeDrawable(radius.toFloat(), color, strokeWidth, strokeColor, alpha)
    @JvmName("asListResponeOf")
    fun <T> asListRespone(list: List<T>): ListRespone<T> = list.asListRespone()
    @JvmName("sumCurrentMusicTimeOf")
    fun sumCurrentMusicTime(info: IPlayStateInfo, mumber: Int): String =
        info.sumCurrentMusicTime(mumber)
    @JvmName("asDataBindingViewHolderOf")
    fun <V : ViewDataBinding> asDataBindingViewHolder(binding: V): DataBindingViewHolder =
        binding.asDataBindingViewHolder()
    /**
     * spanCount becomes the receiver of the Boolean-callback grid builder.
     */
    @JvmName("supportGridLayoutOf")
    fun supportGridLayout(spanCount: Int, call: ((position: Int) -> Boolean)? = null): RecyclerView.LayoutManager =
        spanCount.supportGridLayout(call)
}
