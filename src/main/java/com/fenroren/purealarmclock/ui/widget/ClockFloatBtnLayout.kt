/*
 * Hosts a floating add button and a tip image inflated from a layout, and slides the button by
 * animating its bottom margin between minus and plus a fixed distance in response to list scroll
 * callbacks. onListScrollUp hides the button and onListScrollDown shows it, both only when no
 * animation is running, while onListScrollToBottom cancels both slide animators and restarts the
 * show after a 250ms delay. The flags isShowing and isAnimating are shared by the show, hide and
 * tip animators, so a running tip animation also blocks scroll-driven sliding. Clicks on either
 * image are forwarded to the registered OnClickFloatBtnListener.
 */
package com.fenroren.purealarmclock.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getLayoutInflater
import com.fenroren.kt.ext.smartImageRes
import com.fenroren.purealarmclock.R

class ClockFloatBtnLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Slide distance D in pixels; multiplying the dp2px result by 1f yields a Float for
         * ValueAnimator.ofFloat, and each slide moves the margin across 2D, from -D to +D or back.
         */
        private val mFloatBtnMarginBottomDistance = ConverUtils.dp2px(60f)*1f
    }

    private var mShowAnimator: ValueAnimator? = null
    private var mHideAnimator: ValueAnimator? = null
    private var mShowTipAnimator: ValueAnimator? = null

    private var isAnimationEnable = true
    /**
     * True between onAnimationStart and onAnimationEnd of any of the three animators; cancel also
     * reaches onAnimationEnd, which clears it.
     */
    private var isAnimating = false
    /**
     * Records the target state and is set as soon as a slide starts rather than when it ends, so a
     * second call in the same direction returns at once.
     */
    private var isShowing = true

    private lateinit var vFloatBtn: ImageView
    private lateinit var vAddAlarmTip: ImageView

    private var mOnClickFloatBtnListener: OnClickFloatBtnListener? = null

    init {
        // Inflation attaches the layout to this view first, so findView can look up the children
        // and bindView can then use the lateinit fields; reordering would throw on uninitialized
        // properties.
        context.getLayoutInflater().inflate(R.layout.pure_alarm_float_btn_layout, this, true)
        findView(this)
        bindView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancels and detaches listeners so no update callback touches the button's layout params
        // after the view leaves the window; the references are then dropped and rebuilt by the
        // next show or hide.
        mShowAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }

            it.removeAllUpdateListeners()
            it.removeAllListeners()
        }

        mHideAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }

            it.removeAllUpdateListeners()
            it.removeAllListeners()
        }

        mShowAnimator = null
        mHideAnimator = null
    }

    private fun findView(view: View) {
        vFloatBtn = view.findViewById(R.id.float_btn)
        vAddAlarmTip = view.findViewById(R.id.iv_add_alarm_tip)
    }

    private fun bindView() {
        vAddAlarmTip.setImageResource(
                smartImageRes(
                        R.mipmap.ic_add_alarm_tips_dark,
                        R.mipmap.ic_add_alarm_tips
                )
        )

        vFloatBtn.setImageResource(
                smartImageRes(
                        R.mipmap.pure_alarm_add_clock_dark,
                        R.mipmap.pure_alarm_add_clock_light
                )
        )

        // The listener is nullable, so taps before setOnClickFloatBtn do nothing.
        vFloatBtn.click {
            mOnClickFloatBtnListener?.onClickFloatBtn()
        }

        vAddAlarmTip.click {
            mOnClickFloatBtnListener?.onClickTipBtn()
        }
    }

    private fun showInScreen() {
        showInScreen(false)
    }

    /**
     * isCanInterceptAnim 为 true 时, 取消当前的显示动画, 延迟 250ms 后重新开始显示动画;
     * 否则在有动画运行时不做处理
     */
    private fun showInScreen(isCanInterceptAnim: Boolean) {
        if (!isAnimationEnable) {
            return
        }

        // isShowing flips to false when a hide starts, so this check passes while a hide is still
        // running, which is the case the intercept path interrupts.
        if (isShowing) {
            return
        }

        val mTimeOut: Long
        val mStartDelay: Long

        // The intercept path skips the isAnimating check: cancelling both slide animators runs
        // their onAnimationEnd, which clears isAnimating, and the new show then waits 250ms.
        if (isCanInterceptAnim) {
            mTimeOut = 500L
            mStartDelay = 250L
            mHideAnimator?.cancel()
            mShowAnimator?.cancel()
        } else {
            if (isAnimating) {
                return
            }
            if (mShowAnimator?.isRunning == true) {
                return
            }

            mTimeOut = 500L
            mStartDelay = 0L
        }

        val distance = -mFloatBtnMarginBottomDistance
        // Animates bottomMargin from -D up to +D; with D = 180px the margin goes from -180 to 180
        // over 500ms, always starting at -D whatever the current margin is.
        mShowAnimator = ValueAnimator.ofFloat(distance, -distance)
        mShowAnimator!!.startDelay = mStartDelay

        mShowAnimator?.addUpdateListener {
            val value = it.animatedValue as Float
            val layoutParams = vFloatBtn.layoutParams as FrameLayout.LayoutParams
            layoutParams.bottomMargin = value.toInt()
            vFloatBtn.layoutParams = layoutParams
        }

        mShowAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                isAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isAnimating = false
            }
        })

        mShowAnimator?.interpolator = LinearInterpolator()
        mShowAnimator?.duration = mTimeOut
        mShowAnimator?.start()

        isShowing = true
    }

    private fun hideOutScreen() {
        if (!isAnimationEnable) {
            return
        }

        if (!isShowing) {
            return
        }

        // Also blocks hiding while the show or tip animation runs, since all three share this
        // flag.
        if (isAnimating) {
            return
        }

        if (mHideAnimator?.isRunning == true) {
            return
        }

        val distance = mFloatBtnMarginBottomDistance
        // Reverse of the show range: the margin goes from +D down to -D.
        mHideAnimator = ValueAnimator.ofFloat(distance, -distance)


        mHideAnimator?.addUpdateListener {
            val value = it.animatedValue as Float
            val layoutParams = vFloatBtn.layoutParams as LayoutParams
            layoutParams.bottomMargin = value.toInt()
            vFloatBtn.layoutParams = layoutParams
        }

        mHideAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                isAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isAnimating = false
            }
        })

        mHideAnimator?.interpolator = LinearInterpolator()
        mHideAnimator?.duration = 500L
        mHideAnimator?.start()

        isShowing = false
    }

    /**
     * When false, both show and hide return before any state change, leaving the button where it
     * is.
     */
    fun setAnimationEnable(isEnable: Boolean) {
        isAnimationEnable = isEnable
    }

    fun setOnClickFloatBtn(listener: OnClickFloatBtnListener) {
        mOnClickFloatBtnListener = listener
    }

    /**
     * GONE also removes the tip from layout; the visibility check makes repeated calls do nothing.
     */
    fun checkHideTip() {
        if (vAddAlarmTip.visibility == View.VISIBLE) {
            vAddAlarmTip.visibility = View.GONE
        }
    }

    fun showAddAlarmTip() {
        vAddAlarmTip.visibility = View.VISIBLE

        //防止之前的动画还没有处理完
        mShowTipAnimator?.let {
            // Cancelling runs the old onAnimationEnd before its listeners are removed, which
            // resets isAnimating and sets alpha to 1 before the new run begins.
            if (it.isRunning) {
                it.cancel()
            }
            it.removeAllUpdateListeners()
            it.removeAllListeners()
        }

        val mTimeOut = 500L
        mShowTipAnimator = ValueAnimator.ofFloat(0f, 1f)
        mShowTipAnimator?.addUpdateListener {
            val value: Float = it.animatedValue as Float
            //控制 透明度
            vAddAlarmTip.alpha = value
            //增大 底边距
            val layoutParams = vAddAlarmTip.layoutParams as LayoutParams
            // The margin rises from 82dp to 100dp as value goes from 0 to 1; at 0.5 it is 9 + 82 =
            // 91dp, then converted by dp2px.
            layoutParams.bottomMargin = ConverUtils.dp2px(value * 18 + 82f)
            vAddAlarmTip.layoutParams = layoutParams
        }

        mShowTipAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                isAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isAnimating = false

                // Leaves the tip fully opaque even when the animation is cancelled midway.
                vAddAlarmTip.alpha = 1f
            }
        })

        mShowTipAnimator?.interpolator = LinearInterpolator()
        mShowTipAnimator?.duration = mTimeOut
        mShowTipAnimator?.start()
    }

    fun onListScrollUp() {
        hideOutScreen()
    }

    fun onListScrollDown() {
        showInScreen()
    }

    fun onListScrollToBottom() {
        // Uses the interrupting show, which cancels a running hide and restarts the show after a
        // 250ms delay.
        showInScreen(true)
    }

    interface OnClickFloatBtnListener {
        fun onClickFloatBtn()

        fun onClickTipBtn()
    }
}
