/*
 * Draws a progress ring inside the padded area. It first paints a full circle in bgColor, then an
 * arc from the top clockwise through percent of the circle. The arc uses a top-to-bottom gradient
 * from fgColorStart to fgColorEnd. Each setter stores its value and requests a redraw. One Paint
 * is reused for both passes, so onDraw resets the shader and alpha between them.
 */
package com.priteza.fenroren.library.view.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A ring filled clockwise from 12 o'clock to percent (0 to 100) with a gradient from fgColorStart
 * to fgColorEnd, on a ring of bgColor.
 */
public class ColorfulRingProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;
    private int bgColor = 0x19FFFFFF;
    private int fgColorStart = Color.WHITE;
    private int fgColorEnd = Color.WHITE;
    private final float strokeWidth;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A stroke of 3 dp, e.g. 9 px at density 3.
        strokeWidth = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        // Clamped to 0..100: 150 becomes 100 and -5 becomes 0.
        this.percent = Math.max(0f, Math.min(percent, 100f));
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setBgColorRes(int colorRes) {
        setBgColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setFgColorStart(int fgColorStart) {
        this.fgColorStart = fgColorStart;
        invalidate();
    }

    public void setFgColorEnd(int fgColorEnd) {
        this.fgColorEnd = fgColorEnd;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        // Insetting by half the stroke keeps the whole stroke inside the padding.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // Clears the last frame's gradient so the background circle is drawn in plain bgColor.
        paint.setShader(null);
        paint.setColor(bgColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        // setColor(bgColor) also set bgColor's alpha on the paint; resetting it to opaque keeps
        // that alpha from dimming the gradient.
        paint.setAlpha(255);
        // The gradient runs vertically across the ring's box, so a point's colour depends on its
        // height rather than its angle.
        paint.setShader(new LinearGradient(oval.left, oval.top, oval.left, oval.bottom, fgColorStart, fgColorEnd, Shader.TileMode.MIRROR));
        // -90° is 12 o'clock; percent 25 sweeps 90°, ending at 3 o'clock.
        canvas.drawArc(oval, -90, 360 * percent / 100f, false, paint);
    }
}
