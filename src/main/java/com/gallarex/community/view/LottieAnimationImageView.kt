/*
 * Stacks an ImageView under a LottieAnimationView in one FrameLayout, sizing both children from
 * the XML width and height. setAnimJson loads and remembers an animation. startAnimByMark plays it
 * only for a new positive mark, hiding the image while it runs. When the animation ends, the
 * listener posts endRunning, which swaps back to the image. setAnimJson must be called first;
 * without it startAnimByMark only logs.
 */
package com.gallarex.community.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView

/*图片与Lottie动画叠加，动画结束后切回图片*/
class LottieAnimationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    var imageView: ImageView
    var lottieAnimationView: LottieAnimationView
    private var animJson: String? = null
    /**
     * Holds the last accepted mark. It starts at 0 and marks must be positive, so the first
     * positive mark plays and a repeated one does not.
     */
    private var startMark = 0L

    val animJsonStr: String?
        get() = animJson

    init {
        // Both children get the container's attrs and defStyleAttr, so XML attributes apply to
        // them as well.
        imageView = ImageView(context, attrs, defStyleAttr)
        lottieAnimationView =
            LottieAnimationView(context, attrs, defStyleAttr).apply { visibility = View.GONE }
        // Without attrs, both children fall back to wrap-content.
        run {
            // Index 0 is the width and index 1 the height. For example, match_parent yields
            // MATCH_PARENT, and a missing value yields WRAP_CONTENT. The array is recycled once
            // both values are read.
            val size = context.obtainStyledAttributes(
                attrs, intArrayOf(android.R.attr.layout_width, android.R.attr.layout_height)
            )
            val w = size.getLayoutDimension(0, LayoutParams.WRAP_CONTENT)
            val h = size.getLayoutDimension(1, LayoutParams.WRAP_CONTENT)
            size.recycle()
            val imageViewLayoutParams =
                ViewGroup.LayoutParams(w, h)
            val lottieAnimationViewLayoutParams =
                ViewGroup.LayoutParams(w, h)
            addView(imageView, imageViewLayoutParams)
            addView(lottieAnimationView, lottieAnimationViewLayoutParams)
            lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Posting moves the swap back to the image onto a later main-loop turn instead
                    // of running it inside Lottie's end callback.
                    post(endRunning)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

        }

    }

    /**
     * Declared after init but read only when an animation ends, by which time it is set.
     */
    private val endRunning: Runnable = Runnable { endAnim() }

    fun addAnimatorListener(anim: Animator.AnimatorListener) {
        lottieAnimationView.addAnimatorListener(anim)
    }

    fun setImageResource(res:Int){
        imageView.setImageResource(res)
    }


    fun setScaleType(scaleType: ImageView.ScaleType){
        imageView.scaleType = scaleType
    }

    fun setAnimJson(show: String?) {
        // An identical value, including null after null, returns without reloading the animation.
        if (show == animJson) {
            Log.i(TAG, "setAnimJson: show == animJson ,  show $show")
            return
        }
        Log.i(TAG, "setAnimJson: show = $show")
        animJson = show
        // Lottie's setAnimation(String) loads the animation by asset name.
        lottieAnimationView.setAnimation(show)
    }

    private fun setStartMark(value:Long){
        startMark = value
        showAnim()
    }

    private fun showAnim() {
        // With no animation set, both views stay as they are.
        if (animJson != null) {
            Log.i(TAG, "showAnim: ->")
            imageView.visibility = View.GONE
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.playAnimation()
        }
    }

    private fun endAnim() {
        Log.i(TAG, "endAnim: ")
        imageView.visibility = View.VISIBLE
        lottieAnimationView.visibility = View.GONE
        // Pauses only if playback is still running, which is not the usual case when reached from
        // onAnimationEnd.
        if (lottieAnimationView.isAnimating){
            lottieAnimationView.pauseAnimation()
        }
    }

    /**
     * @param show if bigger than zero to start anim
     */
    fun startAnimByMark(show:Long? = System.currentTimeMillis()) {
        val currAnimInfo = animJson
        // Calling with no argument uses the current time as the mark. Null, 0, a negative value or
        // the last accepted mark is ignored, as is an empty animation; each of these falls through
        // to the log below.
        if (show != null && show > 0 && show != startMark ) {
            if (!currAnimInfo.isNullOrEmpty()) {
                Log.i(TAG, "startAnimByMark: now showLong = $show")
                setStartMark(show )
                return
            }
        }
        Log.i(TAG, "startAnimByMark: json anim was empty showLong = $show")
    }

    companion object {
        private const val TAG = "LAnimView"
    }
}
