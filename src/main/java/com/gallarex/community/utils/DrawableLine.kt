/*
 * Draws a decoration along the bottom of its bounds: a small arrow bitmap at the horizontal
 * centre, with a row of short vertical ticks on each side that rise _8dp from the bottom edge. The
 * colours, the tick alpha and which arrow bitmap is used are fixed once in init from
 * isHeatDarkMode. setAlpha and setColorFilter ignore their input.
 */
package com.gallarex.community.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.gallarex.community.R
import com.gallarex.core.androidColorGet
import com.gallarex.core.isHeatDarkMode
import com.gallarex.core.util.ScreenUtil

class DrawableLine(val context: Context) : Drawable() {

    /**
     * Replaced in init by the light or dark arrow, so the image follows the mode at construction
     * time.
     */
    var arrowLIneBitmap =
        BitmapFactory.decodeResource(context.resources, R.mipmap.ic_line_arrow_ver_light)
    val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    val midPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    val _1dp = ScreenUtil.getDp(2f)
    val _13dp = ScreenUtil.getDp(13)
    val _6dp = ScreenUtil.getDp(6)
    val _8dp = ScreenUtil.getDp(8)
    var colorBule = 0
    var colorNormal = 0
    var darkMode: Boolean? = null

    init {
        if (isHeatDarkMode()) {
            colorBule = Color.parseColor("#5BA3CC")
            colorNormal = androidColorGet(R.color.BL1_10)
            arrowLIneBitmap =
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_line_arrow_ver_dark
                )
            paint.color = colorNormal
            // Set after color, because assigning a Paint's color also replaces its alpha; in dark
            // mode the ticks are drawn at 25 of 255.
            paint.alpha = 25
        } else {
            colorBule = androidColorGet(R.color.line_listener1)
            colorNormal = androidColorGet(R.color.line_listener2)
            arrowLIneBitmap =
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_line_arrow_ver_light
                )
            paint.color = colorNormal
        }
        paint.textSize = _1dp.toFloat()
    }

    override fun draw(canvas: Canvas) {

        val _50per = bounds.width() / 2f
        // Shadows the field with a quarter of its value, used as the arrow's half-width; e.g. a
        // _6dp of 12 gives a rect 6 wide and 13dp tall resting on the bottom edge.
        val _6dp = _6dp / 2f / 2
        canvas.drawBitmap(
            arrowLIneBitmap,
            null,
            RectF(
                _50per - _6dp,
                bounds.height() - _13dp.toFloat(),
                _50per + _6dp,
                bounds.height().toFloat()
            ),
            midPaint
        )
        // The right row is measured from the centre, and the left row from _1dp left of it.
        sumLine(canvas, _50per, true)
        sumLine(canvas, _50per - _1dp, false)
    }

    // Draws the slanted lines on one side of the centre until half the width is filled
    private fun sumLine(canvas: Canvas, _2Width: Float, right: Boolean) {
        var i = 1
        // Uses the field _6dp as spacing, not draw's local; with width 200 and _6dp 12 the limit
        // is 100 - 24 = 76, so i runs from 1 to 6 and each side gets six ticks.
        while (_6dp * i < bounds.width() / 2 - _6dp * 2) {
            // Right ticks go outward from start + _6dp/2 + the bitmap's pixel width, one spacing
            // apart; left ticks sit at start - _6dp*i.
            val left = _2Width + if (right) (i - 1) * _6dp + _6dp / 2 + arrowLIneBitmap.width else -_6dp * i
            val right2 = _2Width + if (right) (i - 1) * _6dp + _6dp / 2 + arrowLIneBitmap.width else  -_6dp * i
            canvas.drawLine(
                left,
                (bounds.height() - _8dp).toFloat(),
                right2,
                bounds.height().toFloat(),
                paint
            )
            i++
        }
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}


    override fun getOpacity(): Int = PixelFormat.UNKNOWN
}
