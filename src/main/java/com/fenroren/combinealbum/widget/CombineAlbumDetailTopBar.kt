/*
 * Draws a detail-screen top bar as two stacked bars, one styled as transparent and one as normal,
 * and crossfades between them using a single alpha value. Construction inflates the layout, finds
 * the child views, sets the back icon glyph, and renders the title and alpha. Colors, backgrounds,
 * status-bar padding and back-click handling are applied only after configTopBar supplies both
 * configs. After that, updateTitle and updateAlpha store new state and re-render both bars.
 */
package com.fenroren.combinealbum.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.fenroren.combinealbum.R
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.utils.StatusBarUtils
import com.fenroren.commonlib.view.IconFontTextView
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getAppContext
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.layoutInflater
import com.fenroren.kt.ext.setPaddingTop

class CombineAlbumDetailTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var vTopBarTransparent: View
    private lateinit var vBackLayoutTransparent: View
    private lateinit var vBackIconTransparent: IconFontTextView
    private lateinit var vTitleTransparent: TextView
    /**
     * Null until configTopBar runs. While it is null, bindView skips styling and click binding for
     * this bar.
     */
    private var topBarTransparentConfig: TopBarConfig? = null

    private lateinit var vTopBarNormal: View
    private lateinit var vBackLayoutNormal: View
    private lateinit var vBackIconNormal: IconFontTextView
    private lateinit var vTitleNormal: TextView
    private var topBarNormalConfig: TopBarConfig? = null

    /**
     * Opacity of the normal bar. The transparent bar gets 1 minus this value, so the two opacities
     * always sum to 1.
     */
    private var topBarAlpha = 0f
    private var mTitle = ""

    /**
     * Views must be found before bindView and render use the lateinit fields, otherwise those
     * calls would throw.
     */
    init {
        context.layoutInflater.inflate(R.layout.combine_album_include_detail_top_bar, this, true)

        findView(this)
        bindView()
        render()
    }

    private fun findView(view: View) {
        vTopBarTransparent = view.findViewById(R.id.top_bar_transparent)
        vBackLayoutTransparent = view.findViewById(R.id.back_layout_transparent)
        vBackIconTransparent = view.findViewById(R.id.back_icon_transparent)
        vTitleTransparent = view.findViewById(R.id.title_transparent)

        vTopBarNormal = view.findViewById(R.id.top_bar_normal)
        vBackLayoutNormal = view.findViewById(R.id.back_layout_normal)
        vBackIconNormal = view.findViewById(R.id.back_icon_normal)
        vTitleNormal = view.findViewById(R.id.title_normal)
    }

    private fun bindView() {
        vBackIconTransparent.setIconText("&#xe61f;")
        vBackIconNormal.setIconText("&#xe61f;")

        topBarTransparentConfig?.let { config ->
            vTitleTransparent.text = mTitle
            vTitleTransparent.setTextColor(config.titleColor)
            vBackIconTransparent.setTextColor(config.backIconColor)
            vBackIconTransparent.click {
                config.onBackPressedCallback?.onBackPressed()
            }

            vTopBarTransparent.setBackgroundColor(config.backgroundColor)
            // Adding the status bar height as top padding keeps the bar's content below the status
            // bar.
            vTopBarTransparent.setPaddingTop(StatusBarUtils.getStatusBarHeight(vTopBarTransparent.context))
        }

        topBarNormalConfig?.let { config ->
            vTitleNormal.setTextColor(config.titleColor)
            vBackIconNormal.setTextColor(config.backIconColor)
            vBackIconNormal.click {
                config.onBackPressedCallback?.onBackPressed()
            }

            vTopBarNormal.setBackgroundColor(config.backgroundColor)
            vTopBarNormal.setPaddingTop(StatusBarUtils.getStatusBarHeight(vTopBarNormal.context))
        }
    }

    private fun render() {
        vTitleNormal.text = mTitle
        vTitleTransparent.text = mTitle
        // Example: a topBarAlpha of 0.25 gives the transparent bar 0.75 and the normal bar 0.25.
        vTopBarTransparent.alpha = 1 - topBarAlpha
        vTopBarNormal.alpha = topBarAlpha
    }

    fun updateTitle(title: String) {
        mTitle = title
        render()
    }

    /**
     * Replaces both configs and re-runs bindView so the new colors and back callbacks take effect.
     * It returns this so calls can be chained.
     */
    fun configTopBar(
        topBarTransparentConfig: TopBarConfig,
        topBarNormalConfig: TopBarConfig
    ): CombineAlbumDetailTopBar {
        this.topBarTransparentConfig = topBarTransparentConfig
        this.topBarNormalConfig = topBarNormalConfig

        bindView()
        return this
    }

    fun updateAlpha(alpha: Float) {
        // An exact float comparison skips a re-render when the same alpha is passed again.
        if (topBarAlpha == alpha) return
        this.topBarAlpha = alpha
        render()
    }

    interface OnBackPressedCallback {
        fun onBackPressed()
    }

    data class TopBarConfig(
        val titleColor: Int,
        val iconColor: Int,
        val backgroundColor: Int,
        val backIconColor: Int,
        val onBackPressedCallback: OnBackPressedCallback?
    )

    companion object {
        /**
         * Evaluated through DarkThemeUtils on every access rather than cached.
         */
        val isDark: Boolean
            get() = DarkThemeUtils.isDark()

        /**
         * Resolves the color resource through the application context, not this view's context.
         */
        fun getResColor(colorResId: Int): Int {
            return getAppContext().getResColor(colorResId)
        }
    }
}
