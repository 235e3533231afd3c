/*
 * Draws a thin rounded vertical marker whose horizontal position follows a progress value.
 * onLayout splits the view width into 100 units, and the marker's left edge sits at progress times
 * one unit. The marker is 3dp wide with a 3dp corner radius, and its colour comes from the
 * ProgressLine styleable. Progress is clamped to the min and max both when it is set and when it
 * is drawn, and each setter redraws only when its value actually changes.
 */
package com.ixlanex.brainmusic.view.audio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenroren.commonlib.utils.ConverUtils;
import com.ixlanex.brainmusic.R;

public class ProgressLineView extends View {
    private Paint paint;
    float mProgress;
    float mMax = 100;
    float mMin = 0;
    float width;
    float height;
    float unit;
    float rvalue;
    float lineWidth;
    RectF rect;

    public ProgressLineView(Context context) {
        super(context);
        init(null);
    }

    public ProgressLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ProgressLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Clamped before storing: with max 100, setProgress(150) stores 100 and setProgress(-5) stores
     * 0.
     */
    public void setProgress(float progress) {
        if (progress > mMax) {
            progress = mMax;
        }
        if (progress < mMin) {
            progress = mMin;
        }
        if (mProgress != progress) {
            mProgress = progress;
            invalidate();
        }
    }

    /**
     * Changing the bounds does not re-clamp the stored progress; onDraw clamps it at draw time
     * instead.
     */
    public void setMax(float max) {
        if (mMax != max) {
            mMax = max;
            invalidate();
        }
    }

    public void setMin(float min) {
        if (mMin != min) {
            mMin = min;
            invalidate();
        }
    }

    private void init(AttributeSet attrs) {
        // Corner radius and marker width are both 3dp, converted to pixels once.
        rvalue = ConverUtils.dp2px(3);
        lineWidth = ConverUtils.dp2px(3);
        rect = new RectF();
        paint = new Paint();
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressLine);
        int color = ta.getColor(0, 0xff4bd962);
        ta.recycle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        // A unit is always a hundredth of the width, whatever mMin and mMax are; with width 300px,
        // progress 50 puts the left edge at 150px.
        unit = width / 100.0f;
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.top = 0;
        rect.bottom = height;
        // Clamped again because setMax or setMin may have narrowed the range after the progress
        // was stored.
        float p = mProgress > mMax ? mMax : mProgress;
        p = mProgress < mMin ? mMin : p;

        rect.left = p * unit;
        rect.right = p * unit + lineWidth;
        canvas.drawRoundRect(rect, rvalue, rvalue, paint);
    }
}
