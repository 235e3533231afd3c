/*
 * Fills its bounds with a solid color, but only inside a rounded rectangle: draw builds a closed
 * path with a quadratic curve at each corner, clips the canvas to it, then lets ColorDrawable
 * paint through the clip.
 */
package com.gallarex.community.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.ColorDrawable

class BgColorDrawable: ColorDrawable {
    var radius = 0

    constructor(radius: Int) : super(){
        this.radius = radius
    }

    /**
     * A null color falls back to a fully transparent one.
     */
    constructor(radius: Int, color: Int?) : super(color ?: Color.parseColor("#00000000")){
        this.radius = radius
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        // clip to a rectangle with rounded corners
        val path = Path()
        // The path runs clockwise from the canvas origin; for width 100 and radius 10 the top edge
        // spans x 10 to 90, and each corner curve uses the corner point as its control.
        path.moveTo(radius.toFloat(), 0f)
        path.lineTo(width - radius.toFloat(), 0f)
        path.quadTo(width, 0f, width, radius.toFloat())
        path.lineTo(width, height - radius.toFloat())
        path.quadTo(width, height, width - radius.toFloat(), height)
        path.lineTo(radius.toFloat(), height)
        path.quadTo(0f, height, 0f, height - radius.toFloat())
        path.lineTo(0f, radius.toFloat())
        path.quadTo(0f, 0f, radius.toFloat(), 0f)
        canvas.clipPath(path)
        super.draw(canvas)
    }
}
