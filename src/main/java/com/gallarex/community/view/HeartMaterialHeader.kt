/*
 * The header keeps three pieces of drawing state. sweep follows the pull, start is the spinning
 * start angle, and spinner is the running animator. onMoving sets the sweep only while no spinner
 * exists. onStartAnimator starts an endless one-second turn that advances start and moves to the
 * next colour at each repeat. onFinish stops the spinner and resets every value, which must happen
 * before pulling can change the arc again. onDraw picks the growing arc or the fixed spinning arc
 * by whether a spinner exists.
 */
package com.gallarex.community.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The pull-to-refresh header of the user page: an arc that grows with the pull and spins while refreshing, in the
 * colours given. Each pull step is passed on to the move listeners, which the page uses to stretch its cover.
 */
class HeartMaterialHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleComponent(context, attrs, 0), RefreshHeader {

    interface OnMoveListener {
        fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int)
    }

    private val moveListeners = mutableListOf<OnMoveListener>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val arc = RectF()
    /**
     * A single default colour until setColorSchemeColors replaces it.
     */
    private var colors = intArrayOf(0xFF6C7CFF.toInt())
    private var sweep = 0f
    private var start = 0f
    private var spinner: ValueAnimator? = null

    init {
        // Layouts skip onDraw by default; this turns it on so the arc is drawn.
        setWillNotDraw(false)
        // 56 dp; at density 3 that is 168 px. It also caps the arc size in onDraw.
        minimumHeight = (56 * resources.displayMetrics.density).toInt()
        paint.color = colors[0]
    }

    fun addMoveListeners(listener: OnMoveListener) {
        moveListeners.add(listener)
    }

    fun setColorSchemeResources(vararg colorIds: Int) {
        setColorSchemeColors(*colorIds.map { ContextCompat.getColor(context, it) }.toIntArray())
    }

    fun setColorSchemeColors(vararg colors: Int) {
        // An empty call is ignored, so colors never becomes empty and colors[0] and the modulo in
        // the spinner stay valid.
        if (colors.isNotEmpty()) {
            this.colors = colors
            paint.color = colors[0]
            invalidate()
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        if (spinner == null) {
            // Pull percent maps to up to 300 degrees; 0.5 gives 150, and any value past 1 stays at
            // 300.
            sweep = 300f * percent.coerceIn(0f, 1f)
            invalidate()
        }
        // Listeners hear every step, even while spinning, so the page's cover keeps tracking the
        // offset.
        moveListeners.forEach { it.onMoving(isDragging, percent, offset, height, maxDragHeight) }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Any earlier spinner is cancelled first, so two animators never drive start at once.
        spinner?.cancel()
        spinner = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            var turns = 0
            addUpdateListener {
                start = it.animatedValue as Float
                invalidate()
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: android.animation.Animator) {
                    // With three colours, turns 1, 2 and 3 pick colours 1, 2 and 0, then the cycle
                    // repeats.
                    turns++
                    paint.color = colors[turns % colors.size]
                }
            })
            start()
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        spinner?.cancel()
        spinner = null
        start = 0f
        sweep = 0f
        paint.color = colors[0]
        invalidate()
        // 0 asks the refresh layout for no extra delay before it closes the header.
        return 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn at rest: no pull and no spinner.
        if (sweep <= 0f && spinner == null) {
            return
        }
        // r is a quarter of the smallest of width, height and minimumHeight. For example, 1080×300
        // with a 168 minimum gives r = 42, an 84 px circle.
        val r = minOf(width, height, minimumHeight) / 4f
        arc.set(width / 2f - r, height / 2f - r, width / 2f + r, height / 2f + r)
        // The -90 offset starts the arc at the top; while spinning, a fixed 270° arc rotates with
        // start.
        canvas.drawArc(arc, start - 90f, if (spinner != null) 270f else sweep, false, paint)
    }
}
