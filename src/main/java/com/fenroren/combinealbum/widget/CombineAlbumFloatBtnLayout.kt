/*
 * Provides a floating comment-entry button with an optional comment-count badge, and slides the
 * button in and out as a list scrolls. The constructor inflates the layout, binds the views,
 * colors them and renders the badge. bindData stores the count as text, and render shows or hides
 * the badge from it. onListScroll picks showInScreen or hideOutScreen; each builds a ValueAnimator
 * that moves the button's bottom margin, guarded by the shared isShowing and isAnimating flags.
 * onDetachedFromWindow cancels both animators and clears them.
 */
package com.fenroren.combinealbum.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.fenroren.combinealbum.R
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.view.IconFontTextView
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getLayoutInflater
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartTextColor

/**
 * desc: 作品合集浮动按钮视图
 */
class CombineAlbumFloatBtnLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var vFloatBtn: RoundCornerRelativeLayout
    private lateinit var vCommentEntryIcon: IconFontTextView
    private lateinit var vCommentNumLayout: RoundCornerRelativeLayout
    private lateinit var vCommentNum: TextView
    private lateinit var vCommentEntryText: TextView

    /**
     * An empty string means no badge; render reads only this field, so bindData must update it
     * before calling render.
     */
    private var mCommentNum = ""//评论数

    private var mOnClickFloatBtnListener: OnClickFloatBtnListener? = null

    init {
        // Inflation must come first because findView looks up the children attached to this
        // layout, and bindView and render use the lateinit fields it sets.
        getLayoutInflater(context).inflate(
            R.layout.combine_album_float_btn_layout,
            this,
            true
        )

        findView(this)

        bindView()

        render()
    }

    private fun findView(view: View) {
        vFloatBtn = view.findViewById(R.id.float_btn)
        vCommentEntryIcon = view.findViewById(R.id.comment_entry_icon)
        vCommentNumLayout = view.findViewById(R.id.comment_num_layout)
        vCommentNum = view.findViewById(R.id.comment_num)
        vCommentEntryText = view.findViewById(R.id.comment_entry_text)
    }

    private fun bindView() {
        vFloatBtn.setBgColor(
            smartColor(
                context,
                R.color.combine_album_c_302F33,
                R.color.combine_album_c_EAEBFF
            )
        )

        vCommentEntryIcon.smartTextColor(
            R.color.combine_album_c_a60_white,
            R.color.combine_album_c_161731
        )

        vCommentNumLayout.setBgColor(resources.getColor(R.color.combine_album_c_6D79FE))
        vCommentNum.setTextColor(resources.getColor(R.color.combine_album_white))

        vCommentEntryText.smartTextColor(
            R.color.combine_album_c_a60_white,
            R.color.combine_album_c_161731
        )

        // Until setOnClickFloatBtn is called the listener is null, so a click does nothing.
        vFloatBtn.click {
            //点击评论
            mOnClickFloatBtnListener?.onClickFloatBtn()
        }
    }

    /**
     * 渲染
     * */
    private fun render() {

        // At construction mCommentNum is still empty, so the badge starts hidden.
        if (mCommentNum.isBlank()) {
            vCommentNumLayout.setGone()
        } else {
            vCommentNumLayout.setVisible()
        }

        vCommentNum.text = mCommentNum
    }

    /**
     * 设置点击浮动按钮对象
     * */
    fun setOnClickFloatBtn(listener: OnClickFloatBtnListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        mOnClickFloatBtnListener = listener
    }

    /**
     * 绑定数据
     * @param commentNum 评论数，为 0 时不显示
     * */
    fun bindData(commentNum: Int) {

        // Only zero hides the badge; any other value, including a negative one, is shown as its
        // decimal text, for example 12 becomes "12".
        mCommentNum = if (commentNum == 0) "" else commentNum.toString()

        render()
    }


    /**
     * 设置列表滚动监听
     * 判断列表向上滚动显示 悬浮按钮，向下滚动隐藏悬停按钮
     * 特殊情况，当列表底部显示完整，则显示悬浮按钮，列表顶部无需处理
     *
     * @param listHeight 列表高度
     * @param listOnlyChildHeight 列表内容高度
     * @param scrollY 列表当前滑动距离y轴
     * @param oldScrollY 列表上次滑动距离y轴
     *
     * */
    fun onListScroll(listHeight: Int, listOnlyChildHeight: Int, scrollY: Int, oldScrollY: Int) {

        // The bottom of the content is fully visible, for example listHeight 800, content 1500,
        // scrollY 700 gives 1500 <= 1500. Showing is then forced and may interrupt a running
        // animation.
        if (listOnlyChildHeight <= listHeight + scrollY) {
            showInScreen(true)
        } else {
            // Increasing scrollY hides the button and decreasing scrollY shows it; equal values
            // change nothing.
            if (scrollY > oldScrollY) {
                hideOutScreen()
            } else if (scrollY < oldScrollY) {
                showInScreen()
            }
        }

    }

    /**
     * isShowing records the target state and is set as soon as an animation starts. isAnimating is
     * true only between an animator's start and end callbacks.
     */
    private var isAnimating = false
    private var isShowing = true
    private var mHideAnimator: ValueAnimator? = null
    private var mShowAnimator: ValueAnimator? = null

    private fun showInScreen(isCanInterceptAnim: Boolean = false) {
        if (isShowing) return
        // On Android, cancel() also fires onAnimationEnd, so isAnimating is reset before the new
        // show animation starts.
        if (isCanInterceptAnim) {
            mShowAnimator?.cancel()
            mHideAnimator?.cancel()
        } else {
            if (isAnimating) return
            mShowAnimator?.run {
                if (isRunning) {
                    return
                }
            }
        }

        val bottomDistance = mFloatBtnMarginBottomDistance
        // The margin moves from minus to plus the distance, so the button rises from below its
        // resting place. With a 138 px distance, it moves linearly from -138 to 138 over 500 ms.
        mShowAnimator = ValueAnimator.ofFloat(-bottomDistance, bottomDistance)
        mShowAnimator?.run {
            addUpdateListener {
                // The animated value is a bottom margin in pixels, truncated to Int. Reassigning
                // layoutParams makes the view lay out again on each frame.
                val speed = (it.animatedValue as Float).toInt()
                vFloatBtn.run {
                    layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = speed
                    }
                }
            }
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator?) {
                        super.onAnimationStart(animation)
                        isAnimating = true
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        isAnimating = false
                    }
                }
            )
            interpolator = LinearInterpolator()
            duration = 500
            start()
        }
        // Because isShowing is set right after start, a hide request during this animation returns
        // early on isAnimating and is lost, not queued.
        isShowing = true
    }

    private fun hideOutScreen() {
        if (!isShowing) return
        // Unlike a forced show, hiding never interrupts any running animation.
        if (isAnimating) return
        mHideAnimator?.run {
            if (isRunning) {
                return
            }
        }
        val bottomDistance = mFloatBtnMarginBottomDistance
        // This is the reverse of the show range, so the button drops until its margin reaches
        // minus the distance.
        mHideAnimator = ValueAnimator.ofFloat(bottomDistance, -bottomDistance)
        mHideAnimator?.run {
            addUpdateListener {
                val speed = (it.animatedValue as Float).toInt()
                vFloatBtn.run {
                    layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = speed
                    }
                }
            }
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator?) {
                        super.onAnimationStart(animation)
                        isAnimating = true
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        isAnimating = false
                    }
                }
            )
            interpolator = LinearInterpolator()
            duration = 500
            start()
        }
        isShowing = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the listeners stops the callbacks from changing the margin or the flags after
        // detachment. isShowing is not reset here.
        mShowAnimator?.run {
            if (isRunning) {
                cancel()
            }
            removeAllUpdateListeners()
            removeAllListeners()
        }
        mHideAnimator?.run {
            if (isRunning) {
                cancel()
            }
            removeAllUpdateListeners()
            removeAllListeners()
        }
        // Nulling the animators lets the next show or hide build fresh ones.
        mShowAnimator = null
        mHideAnimator = null
    }

    interface OnClickFloatBtnListener {
        /**
         * 点击浮动按钮
         * */
        fun onClickFloatBtn()
    }

    companion object {
        /**
         * This is computed once for the class. Multiplying by 1F makes it a Float for
         * ValueAnimator.ofFloat.
         */
        private val mFloatBtnMarginBottomDistance = ConverUtils.dp2px(46F) * 1F
    }
}
