/*
 * A compact play control that shows an icon picked from the current MusicState and spins it
 * without end while the state is LOADING. bindStyle and bindMusicState store their input and call
 * render, which reapplies the background colour and alpha, the icon text and colours, and starts
 * or stops the spin. bindCallback only stores the listener that a click on the background calls.
 * Attaching restarts the spin if the state is still loading, and detaching cancels the animator
 * and drops it so the next start builds a fresh one.
 */
package com.fenroren.combinealbum.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.detail.enums.MusicState
import com.fenroren.commonlib.view.IconFontTextView
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getLayoutInflater
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.smartTextColor

class MusicControlBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // general
    private var mBgColor: Int = context.getResColor(R.color.combine_album_c_a10_000000)
    private var mBgAlpha: Float = 1f
    private var mMusicState: MusicState = MusicState.PREPARE
    /**
     * Null until bindCallback is called, so a click before then does nothing.
     */
    private var mOnPressedCallback: OnPressedCallback? = null

    // child view
    private lateinit var vBg: RoundCornerRelativeLayout
    private lateinit var vIcon: IconFontTextView

    // animator
    private var mRotateAnimator: ValueAnimator? = null

    /**
     * Order matters: the layout must be inflated before findView fills the lateinit children, and
     * both must be done before render reads them.
     */
    init {
        context.getLayoutInflater().inflate(R.layout.combine_album_music_control_btn_view, this)
        findView(this)
        bindView()
        render()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mMusicState == MusicState.LOADING) {
            startRotateAnimator()
        }
    }

    /**
     * Nulling the animator also releases its update listener, which holds vIcon;
     * startRotateAnimator rebuilds it on the next attach or LOADING render.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mRotateAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        mRotateAnimator = null
    }

    private fun findView(root: View) {
        vBg = root.findViewById(R.id.bg)
        vIcon = root.findViewById(R.id.icon)
    }

    private fun bindView() {
        vBg.click {
            mOnPressedCallback?.onPressed()
        }
    }

    private fun render() {
        vBg.setBgColor(mBgColor)
        vBg.alpha = mBgAlpha
        vIcon.setIconText(getIconFromState(mMusicState))
        vIcon.smartTextColor(
            R.color.combine_album_c_a80_white,
            R.color.combine_album_white,
        )
        if (mMusicState == MusicState.LOADING) {
            startRotateAnimator()
        } else {
            stopRotationAnimator()
        }
    }

    /**
     * Returning while the animator runs keeps repeated LOADING renders, such as a bindStyle call,
     * from restarting the spin at 0 degrees.
     */
    private fun startRotateAnimator() {
        if (mRotateAnimator?.isRunning == true) {
            return
        }
        if (mRotateAnimator == null) {
            // Goes 0 to 360 in 1000 ms, linear and repeating without end, so the icon turns at a
            // steady 360 degrees per second.
            mRotateAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
                duration = 1000
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener {
                    vIcon.rotation = it.animatedValue as Float
                }
            }
        }
        mRotateAnimator?.start()
    }

    private fun stopRotationAnimator() {
        mRotateAnimator?.end()
        // Resetting to 0 after ending leaves the idle icon upright, wherever the spin was.
        vIcon.rotation = 0f
    }

    fun bindStyle(bgColor: Int, bgAlpha: Float) {
        this.mBgColor = bgColor
        this.mBgAlpha = bgAlpha
        render()
    }

    fun bindMusicState(musicState: MusicState) {
        this.mMusicState = musicState
        render()
    }

    fun bindCallback(onPressedCallback: OnPressedCallback) {
        this.mOnPressedCallback = onPressedCallback
    }

    /**
     * PREPARE and every state other than LOADING and PLAYING fall to the else icon.
     */
    private fun getIconFromState(musicState: MusicState): String {
        return when (musicState) {
            MusicState.LOADING -> "&#xe635;"
            MusicState.PLAYING -> "&#xe637;"
            else -> "&#xe64f;"
        }
    }

    /**
     * As a fun interface it can be passed to bindCallback as a lambda.
     */
    fun interface OnPressedCallback {
        fun onPressed()
    }

}
