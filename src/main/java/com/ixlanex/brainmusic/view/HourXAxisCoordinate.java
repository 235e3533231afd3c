/*
 * Draws five fixed hour labels in one row. onMeasure sizes the height to one text line plus
 * padding. onDraw places the labels across the padded width. Both use the paint set up in the
 * constructor (grey text, 10dp), so setTextColor needs only a redraw.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenroren.commonlib.utils.ConverUtils;

/**
 * The hour axis under a one-day chart: the hours 00:00 to 24:00 every six hours, spread evenly over
 * the width (the first label at the left edge, the last at the right).
 */
public class HourXAxisCoordinate extends View {

    private static final String[] LABELS = {"00:00", "06:00", "12:00", "18:00", "24:00"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HourXAxisCoordinate(Context context) {
        this(context, null);
    }

    public HourXAxisCoordinate(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#99161731"));
        mPaint.setTextSize(ConverUtils.dp2px(10));
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // The font's ascent-to-descent span is rounded up, so the text is not clipped at the
        // bottom.
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // ascent is negative, so subtracting it puts the baseline one ascent below the top
        // padding.
        float baseline = getPaddingTop() - mPaint.getFontMetrics().ascent;
        for (int i = 0; i < LABELS.length; i++) {
            float textWidth = mPaint.measureText(LABELS[i]);
            // Each label is shifted left by its own width times i/4, so label 0 starts at the left
            // edge and label 4 ends at the right. Example: with width 400 and text width 40, label
            // 2 starts at 200 - 20 = 180, which centres it on 200.
            float x = left + width * i / (LABELS.length - 1) - textWidth * i / (LABELS.length - 1);
            canvas.drawText(LABELS[i], x, baseline, mPaint);
        }
    }
}
