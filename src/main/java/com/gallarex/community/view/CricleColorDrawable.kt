/*
 * The fill paint is built once with the constructor's colour. The color property reads and writes
 * that paint, redrawing the host on change, as alpha and colour filter do. draw reads the current
 * bounds each time, so the circle follows whatever size the host sets.
 */
package com.gallarex.community.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A filled circle of one colour, centred in the bounds (the play button's disc behind a post's sound).
 */
class CricleColorDrawable(color: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this.color = color
    }

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The radius is half the shorter side. For example, 100×60 bounds give a circle of radius
        // 30 centred at (50, 30) within the bounds.
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), minOf(b.width(), b.height()) / 2f, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Always translucent, since the corners outside the circle are left clear.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
