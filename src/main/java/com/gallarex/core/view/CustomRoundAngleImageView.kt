/*
 * Clips the image to a rounded rectangle that covers the whole view, and skips the clip when the
 * radius is zero or negative. setRadius redraws only when the value changes.
 */
package com.gallarex.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角图片：按 radius（像素）裁四个圆角
 */
open class CustomRoundAngleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clip = Path()
    private val bounds = RectF()
    private var radius = 0

    fun setRadius(radius: Int) {
        if (this.radius != radius) {
            this.radius = radius
            invalidate()
        }
    }

    fun getRadius(): Int = radius

    override fun onDraw(canvas: Canvas) {
        if (radius <= 0) {
            super.onDraw(canvas)
            return
        }
        // The bounds are the full view, so the rounded corners sit at the view's edges, not inside
        // its padding.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(bounds, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        // Restoring to the saved count drops the clip for anything drawn afterwards.
        canvas.restoreToCount(save)
    }
}
