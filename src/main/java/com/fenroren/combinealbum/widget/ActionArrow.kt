/*
 * Rounded background with an icon. The layout is inflated and both views are looked up at
 * construction, but colors are applied only when bindData calls render, so until then the views
 * keep the layout's styling.
 */
package com.fenroren.combinealbum.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.fenroren.combinealbum.R
import com.fenroren.commonlib.view.IconFontTextView
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.layoutInflater
import com.fenroren.kt.ext.smartTextColor

class ActionArrow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var mBgColor = context.getResColor(R.color.combine_album_c_EDF0FA)
    private var mBgAlpha = 1f

    init {
        context.layoutInflater.inflate(R.layout.combine_album_action_arrow, this)
        findView(this)
    }

    /**
     * These are lateinit with no initializer, so the values findView assigns from init are not
     * reset when these later declarations are reached.
     */
    private lateinit var vBg: RoundCornerRelativeLayout
    private lateinit var vIcon: IconFontTextView
    private fun findView(root: View) {
        root.apply {
            vBg = findViewById(R.id.bg)
            vIcon = findViewById(R.id.icon)
        }
    }

    private fun render() {
        vBg.apply {
            setBgColor(mBgColor)
            alpha = mBgAlpha
        }
        vIcon.apply {
            // The icon color is picked by smartTextColor from these two resources and does not
            // depend on bound data.
            smartTextColor(
                R.color.combine_album_c_a80_white,
                R.color.combine_album_white
            )
        }
    }

    /**
     * Stores both values and re-renders at once. bgAlpha defaults to opaque and applies to the
     * background view only, not the icon.
     */
    fun bindData(bgColor: Int, bgAlpha: Float = 1f) {
        mBgColor = bgColor
        mBgAlpha = bgAlpha
        render()
    }
}
