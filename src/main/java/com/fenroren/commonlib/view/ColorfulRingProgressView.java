/*
 * Draws a full background ring, then the progress arc over it with the same paint, on an inset
 * oval so the 2 dp stroke stays inside the padding. Each setter stores its value and invalidates,
 * and onDraw reads every value again on each frame.
 */
package com.fenroren.commonlib.view;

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

import com.fenroren.commonlib.utils.ConverUtils;

/**
 * A ring showing a percentage (0-100) clockwise from the top, drawn with a gradient from
 * fgColorStart to fgColorEnd over a ring of bgColor.
 */
public class ColorfulRingProgressView extends View {

    private float mPercent;
    /**
     * The default background carries its own alpha byte, which the paint takes on in onDraw.
     */
    private int mBgColor = Color.parseColor("#4DC6CCDD");
    private int mFgColorStart = Color.parseColor("#6D79FE");
    private int mFgColorEnd = Color.parseColor("#5B63CB");
    private final float mStrokeWidth;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokeWidth = ConverUtils.dp2px(2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke's outer edge on the padded bounds instead
        // of letting it be clipped.
        float half = mStrokeWidth / 2f;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // The shader is cleared because the previous frame left the gradient on the shared paint.
        mPaint.setShader(null);
        mPaint.setColor(mBgColor);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        if (mPercent > 0) {
            // setColor(mBgColor) left the background's alpha on the paint, and a shader's colours
            // are scaled by the paint's alpha, so the alpha is reset to opaque here.
            mPaint.setAlpha(255);
            // The gradient runs diagonally across the oval's box, from top-left to bottom-right,
            // and is rebuilt each frame so size changes are picked up.
            mPaint.setShader(new LinearGradient(mOval.left, mOval.top, mOval.right, mOval.bottom,
                    mFgColorStart, mFgColorEnd, Shader.TileMode.CLAMP));
            // The arc starts at -90 degrees, which is the top, and sweeps clockwise: 25 percent
            // sweeps 90 degrees, and the round caps draw even a tiny percent as a dot.
            canvas.drawArc(mOval, -90, 360 * mPercent / 100f, false, mPaint);
        }
    }

    /**
     * Values outside 0-100 are clamped.
     */
    public void setPercent(float percent) {
        mPercent = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    public float getPercent() {
        return mPercent;
    }

    public void setBgColor(int bgColor) {
        mBgColor = bgColor;
        invalidate();
    }

    public int getmBgColor() {
        return mBgColor;
    }

    public void setBgColorRes(int bgColorRes) {
        setBgColor(ContextCompat.getColor(getContext(), bgColorRes));
    }

    public void setFgColorStart(int fgColorStart) {
        mFgColorStart = fgColorStart;
        invalidate();
    }

    public void setFgColorEnd(int fgColorEnd) {
        mFgColorEnd = fgColorEnd;
        invalidate();
    }
}
