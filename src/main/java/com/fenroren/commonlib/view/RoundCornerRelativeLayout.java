package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

/**
 * The shared library's rounded, optionally gradient or ratio-sized RelativeLayout under the name
 * the commonlib layouts and code use, which can also draw only its outline (stroke style).
 */
public class RoundCornerRelativeLayout extends com.priteza.fenroren.library.view.RoundCornerRelativeLayout {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path strokePath = new Path();
    private final float[] radii = new float[8];
    private boolean strokeStyle;

    public RoundCornerRelativeLayout(Context context) {
        super(context);
    }

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fills the rounded shape with the background colour (the default). */
    public void setFillStyle() {
        if (strokeStyle) {
            strokeStyle = false;
            super.setBgColor(strokePaint.getColor());
        }
        invalidate();
    }

    /** Draws only the rounded outline, strokeWidth px wide, in the background colour. */
    public void setStrokeStyle(float strokeWidth) {
        strokeStyle = true;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        super.setBgColor(Color.TRANSPARENT);
        rebuildStrokePath();
        invalidate();
    }

    public boolean isStrokeStyle() {
        return strokeStyle;
    }

    @Override
    public void setBgColor(@ColorInt int color) {
        strokePaint.setColor(color);
        super.setBgColor(strokeStyle ? Color.TRANSPARENT : color);
    }

    /** A gradient from startColor to endColor in the layout's gradient direction. */
    public void setBgGradientColor(@ColorInt int startColor, @ColorInt int endColor) {
        setStartColor(startColor);
        setEndColor(endColor);
        setBgGradientColor(new int[]{startColor, endColor});
    }

    /** A top-to-bottom gradient from startColor to endColor, kept across size changes. */
    public void setBgGradientColorVertical(@ColorInt int startColor, @ColorInt int endColor) {
        setGradientType(TYPE_VERTICAL);
        setStartColor(startColor);
        setEndColor(endColor);
        setBgGradientColor(new int[]{startColor, endColor});
    }

    @Override
    public void setRadius(float lefttop, float righttop, float rightbottom, float leftbottom) {
        radii[0] = radii[1] = lefttop;
        radii[2] = radii[3] = righttop;
        radii[4] = radii[5] = rightbottom;
        radii[6] = radii[7] = leftbottom;
        rebuildStrokePath();
        super.setRadius(lefttop, righttop, rightbottom, leftbottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildStrokePath();
    }

    private void rebuildStrokePath() {
        // The outline runs half the stroke inside the bounds so it is not cut off.
        float half = strokePaint.getStrokeWidth() / 2f;
        strokePath.reset();
        strokePath.addRoundRect(new RectF(half, half, getWidth() - half, getHeight() - half),
                radii, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokeStyle) {
            canvas.drawPath(strokePath, strokePaint);
        }
    }
}
