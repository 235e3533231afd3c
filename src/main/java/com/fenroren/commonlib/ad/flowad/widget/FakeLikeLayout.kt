/*
 * Shows a like button with a random starting count that toggles locally between liked and not
 * liked. Construction inflates the layout, binds the three views, picks a count and renders it.
 * Each tap changes the count by one, flips the liked flag and renders again. Colours come from an
 * optional callback, with resource colours used when no callback is set.
 */
package com.fenroren.commonlib.ad.flowad.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fenroren.commonlib.R
import com.fenroren.commonlib.view.IconFontTextView
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getLayoutInflater
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.smartColor
import com.fenroren.commonlib.utils.RandomUtil

class FakeLikeLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private lateinit var vLikeLayout: View
    private lateinit var vLikeCount: TextView
    private lateinit var vLikeIcon: IconFontTextView

    private var commentPraise = 0
    private var hasPraised = false

    private var onRenderLikeBtnCallback: OnRenderLikeBtnCallback? = null

    init {
        context.getLayoutInflater().inflate(R.layout.view_fake_like_layout, this)
        findView(this)
        setData()
    }

    private fun findView(view: View) {
        vLikeLayout = view.findViewById(R.id.like_layout)
        vLikeCount = view.findViewById(R.id.like_count)
        vLikeIcon = view.findViewById(R.id.like_icon)
    }

    private fun render(){
        // The click listener is set again on every render, and each tap runs toggleLike.
        vLikeLayout.click {
            toggleLike()
        }

        vLikeCount.apply {
            setTextColor(
                context.getLikeOrUnLikeColor(
                    hasPraise = hasPraised
                )
            )
            text = commentPraise.toString()
        }

        vLikeIcon.setTextColor(vLikeIcon.context.getLikeOrUnLikeColor(hasPraised))
    }

    private fun setData() {
        // The starting count is drawn from RandomUtil with bounds 50 and 500, and hasPraised
        // starts false.
        commentPraise = RandomUtil.getRandomInt(50, 500)


        render()
    }

    private fun toggleLike() {
        // The count is read before the flag flips, so an unliked 120 becomes a liked 121 on one
        // tap and returns to 120 on the next.
        commentPraise = if (hasPraised) commentPraise.minus(1)
        else commentPraise.plus(1)

        hasPraised = hasPraised.not()

        render()
    }

    /**
     * With no callback, the liked state uses a fixed accent colour and the unliked state lets
     * smartColor choose between two colours.
     */
    private fun Context.getLikeOrUnLikeColor(hasPraise: Boolean): Int =
        onRenderLikeBtnCallback?.onGetLikeOrUnLikeColor(this, hasPraise) ?: if (hasPraise) {
            this.getResColor(R.color.base_c_6D79FE)
        } else smartColor(
            R.color.base_c_a30_white,
            R.color.base_c_a30_161731
        )

    /**
     * Takes effect only on the next render, so colours already drawn during init stay until the
     * next tap.
     */
    fun setOnRenderLikeBtnCallback(callback: OnRenderLikeBtnCallback){
        onRenderLikeBtnCallback = callback
    }

    interface OnRenderLikeBtnCallback{
        fun onGetLikeOrUnLikeColor(context: Context, hasPraised: Boolean): Int
    }
}
