/*
 * Applies dark- or light-mode styling to a view. Callers store lambdas in an AdapterStyle or its
 * image or text subclass, and build then runs them into attribute objects and applies alpha,
 * background, image source or text color. Stored lambdas do nothing until build runs, and every
 * build call evaluates them again. The adapterStyle and adapterSimpleStyle extensions create a
 * fresh style, run the caller's block and call build in one step.
 */
package com.gallarex.core.util.style

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.util.showImage
import com.gallarex.core.util.style.ViewAdapterStyle.ImageAdapterStyle.ResourceAttar
import com.gallarex.core.util.style.ViewAdapterStyle.TextAdapterStyle.TextViewAttar

object ViewAdapterStyle {
    /**
     * Starts fully opaque at alpha 1. If bg stays null, build leaves the view's background
     * untouched.
     */
    open class ViewAttar : IViewAlpha {
        override var alpha: Float = 1F
        internal var bg: BgAttar? = null
    }

    open class AdapterStyle {

        /**
         * These lambdas are only stored here. build runs them into darkViewAtta and lightViewAtta.
         */
        open var darkBg: ((ViewAttar) -> Unit)? = null
        internal var darkViewAtta: ViewAttar? = null
        open var lightBg: ((ViewAttar) -> Unit)? = null
        internal var lightViewAtta: ViewAttar? = null

        var normal: ((ViewAttar) -> Unit)? = null
    }


    class ImageAdapterStyle : AdapterStyle() {

        var resDrak: ((ResourceAttar) -> Unit)? = null
        var resLight: ((ResourceAttar) -> Unit)? = null

        internal var resourceDarkViewAttar: ResourceAttar? = null
        internal var resourceLightViewAttar: ResourceAttar? = null


        class ResourceAttar {
            var res: Any? = null
        }
    }

    class TextAdapterStyle: AdapterStyle() {
        var textDark: ((TextViewAttar) -> Unit)? = null
        var textLight: ((TextViewAttar) -> Unit)? = null

        internal var textDarkViewAttar: TextViewAttar? = null
        internal var textLightViewAttar: TextViewAttar? = null



        class TextViewAttar {
            var textColor: Int? = null
        }
    }


    /**
     * The block runs once, in init, on a throwaway Build, and only its sources value is copied
     * out.
     */
    class BgAttar(b: (Build) -> Unit) {
        internal var sources: Any? = null

        init {
            Build().apply {
                b.invoke(this)
                this@BgAttar.sources = this.sources
            }
        }

        class Build {
            var sources: Any? = null
        }
    }

    fun AdapterStyle.build(dark: Boolean? = null, view: View) {
        // An explicit dark value wins. Only a null one falls back to DarkThemeUtils.isDarkMode().
        val isDark = dark ?: DarkThemeUtils.isDarkMode()

        darkBg?.let {
            darkViewAtta = ViewAttar().apply(it)
        }

        lightBg?.let {
            lightViewAtta = ViewAttar().apply(it)
        }

        // 公共属性
        val adapter = { it: ViewAttar ->
            view.alpha = it.alpha

            when (val bgSrc = it.bg?.sources) {
                is Drawable -> view.background = bgSrc
                is Int -> view.setBackgroundResource(bgSrc)
                is Bitmap -> view.background = BitmapDrawable(view.resources, bgSrc)
            }
        }

        // Only the set for the chosen mode is applied. If that set is null, the view keeps its
        // current alpha and background, with no fallback to the other mode. A Drawable source is
        // set directly, an Int is used as a resource id, a Bitmap is wrapped in a BitmapDrawable,
        // and any other value leaves the background unchanged.
        if (isDark) {
            darkViewAtta?.let {
                adapter(it)
            }
        } else {
            lightViewAtta?.let {
                adapter(it)
            }
        }

        // 适配不同资源
        if (this is ImageAdapterStyle) {
            // This return skips only the image step. Alpha and background were already applied
            // above.
            if (view !is ImageView) return

            resDrak?.let {
                resourceDarkViewAttar = ResourceAttar().apply(it)
            }

            resLight?.let {
                resourceLightViewAttar = ResourceAttar().apply(it)
            }

            // res is handed to showImage unchanged, whatever its type.
            val adapter1 = { it: ResourceAttar ->
                view.showImage(it.res)
            }

            if (isDark) {
                resourceDarkViewAttar?.let{ d ->
                    adapter1(d)
                }
            } else {
                resourceLightViewAttar?.let {
                    adapter1(it)
                }
            }
        } else if (this is TextAdapterStyle) {
            if (view !is TextView) return

            textDark?.let {
                textDarkViewAttar = TextViewAttar().apply(it)
            }

            textLight?.let {
                textLightViewAttar = TextViewAttar().apply(it)
            }

            // A null textColor leaves the TextView's current color as it is.
            val adapter1 = { it: TextViewAttar ->
                it.textColor?.also {
                    view.setTextColor(it)
                }
            }

            if (isDark) {
                textDarkViewAttar?.let{ d ->
                    adapter1(d)
                }
            } else {
                textLightViewAttar?.let {
                    adapter1(it)
                }
            }
        }
    }

    /** The dark-mode look of the view (alpha, background), set in the style's block. */
    fun AdapterStyle.setDarkBg(b: ViewAttar.() -> Unit) {
        darkBg = b
    }

    /** The light-mode look of the view (alpha, background), set in the style's block. */
    fun AdapterStyle.setLightBg(b: ViewAttar.() -> Unit) {
        lightBg = b
    }

    /**
     * A null receiver does nothing. The style only covers alpha and background, because a plain
     * AdapterStyle matches neither subclass branch in build.
     */
    fun View?.adapterSimpleStyle(
        dark: Boolean? = ExtensionCoreMethod.isHeatDarkMode(),
        adapter: AdapterStyle.() -> Unit
    ) {
        // 设置资源
        this?.also {
            AdapterStyle().also {
                adapter(it)
            }.build(dark, this)
        }
    }

    /**
     * Kotlin picks this overload or the ImageView one by the receiver's type, so each receiver
     * gets the matching subclass branch in build.
     */
    fun <T : TextView> T?.adapterStyle(
        dark: Boolean? = ExtensionCoreMethod.isHeatDarkMode(),
        adapter: (TextAdapterStyle) -> Unit
    ) {
        // 设置资源
        this?.also {
            TextAdapterStyle().also {
                adapter(it)
            }.build(dark, this)
        }
    }


    fun <T : ImageView> T?.adapterStyle(
        dark: Boolean? = ExtensionCoreMethod.isHeatDarkMode(),
        adapter: (ImageAdapterStyle) -> Unit
    ) {
        // 设置资源
        this?.also {
            ImageAdapterStyle().also {
                adapter(it)
            }.build(dark, this)
        }
    }

    interface IViewAlpha {
        var alpha: Float
    }
}
