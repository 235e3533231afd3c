/*
 * Card that shows a short text as the BlurCardView's symbol view and an ActionArrow as its right
 * view. Construction inflates the layout, creates both child views and renders once with empty
 * text and no data. bindData then sets the text, its color and the card data, and renders again.
 */
package com.fenroren.combinealbum.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt

import com.fenroren.combinealbum.R
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.layoutInflater

class BlurActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Declared before init so render() sees the initial values
    @ColorInt
    private var mSmallTextColor: Int = -1
    private var mHasSmallTextColor = false
    private var mSmallText = ""
    private var mDataModel: BlurCardView.DataModel? = null

    init {
        context.layoutInflater.inflate(R.layout.combine_album_blur_action_view, this)
        findView(this)
        bindView()
        // This first render leaves the text empty and applies no color. It also skips binding the
        // card, because mDataModel is still null.
        render()
    }

    private lateinit var vBlurCardView: BlurCardView
    /**
     * Both lateinit fields are assigned from init, and with no initializer they are not reset when
     * these declarations are reached.
     */
    private lateinit var mSmallTextView: TextView
    private fun findView(root: View) {
        root.apply {
            vBlurCardView = findViewById(R.id.blur_card_view)
        }
    }

    private fun bindView() {
        mSmallTextView =
            context.layoutInflater.inflate(R.layout.combine_album_small_text, this, false) as TextView
        vBlurCardView.apply {

            setSymbolView(mSmallTextView)
            setRightView(
                ActionArrow(context).apply {
                    // The arrow background uses the a20_white resource in the dark theme and
                    // a20_transparent otherwise, at the default alpha of 1.
                    bindData(
                        if (DarkThemeUtils.isDark()) context.getResColor(R.color.combine_album_c_a20_white) else context.getResColor(
                            R.color.combine_album_c_a20_transparent
                        )
                    )
                }
            )
        }
    }

    private fun render() {
        mSmallTextView.apply {
            text = mSmallText
            // The color is applied only once bindData has supplied one, so any color, white
            // included, is honored.
            if (mHasSmallTextColor) {
                setTextColor(mSmallTextColor)
            }
        }
        mDataModel?.let {
            vBlurCardView.bindData(it)
        }
    }

    fun bindData(
        smallText: String,
        @ColorInt smallTextColor: Int,
        dataModel: BlurCardView.DataModel
    ) {
        mSmallText = smallText
        mSmallTextColor = smallTextColor
        // Once set, the flag is never cleared, so every later render applies the latest color.
        mHasSmallTextColor = true
        mDataModel = dataModel
        render()
    }
}
