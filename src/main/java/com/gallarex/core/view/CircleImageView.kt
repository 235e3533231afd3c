package com.gallarex.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆形头像：图片裁成内切圆；setOverlayAphla(a) 在圆上盖一层透明度 a 的黑色（深色模式压暗），a < 0 不盖
 */
open class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clip = Path()
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private var overlayAlpha = -1f

    fun setOverlayAphla(alpha: Float) {
        if (overlayAlpha != alpha) {
            overlayAlpha = alpha
            invalidate()
        }
    }

    fun getOverlayAphla(): Float = overlayAlpha

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val r = minOf(width, height) / 2f
        clip.reset()
        clip.addCircle(cx, cy, r, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        if (overlayAlpha >= 0f) {
            overlayPaint.alpha = (overlayAlpha.coerceAtMost(1f) * 255).toInt()
            canvas.drawCircle(cx, cy, r, overlayPaint)
        }
    }
}
