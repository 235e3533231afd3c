/*
 * progress is kept between 0 and max and drawn as an arc of 360 * progress / max degrees, starting
 * at 12 o'clock, over a full background ring; backCycle only flips the arc's direction. The
 * animated setter and the percentage setter both end in setProgress, which clamps and redraws.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from 12 o'clock with progress / max (longs, so times in ms fit);
 * setIsBackCycle(true) fills it counter-clockwise.
 */
public class CycleProgressBar extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private long max = 100;
    private long progress;
    private boolean backCycle;

    public CycleProgressBar(Context context) {
        this(context, null);
    }

    public CycleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 3 * context.getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(width);
        bgPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        // Kept at least 1, so the sweep never divides by zero.
        this.max = Math.max(max, 1);
        invalidate();
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    /** With animate, the ring moves to the new progress over 300 ms instead of at once. */
    public void setProgress(long progress, boolean animate) {
        if (!animate) {
            setProgress(progress);
            return;
        }
        // Animates from the current value; each float frame is truncated to a long and then
        // clamped by setProgress.
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(300);
        animator.addUpdateListener(a -> setProgress(((Float) a.getAnimatedValue()).longValue()));
        animator.start();
    }

    /** Progress as a percentage of the ring (0 to 100), whatever max is. */
    public void setV2Progress(long percent) {
        // Scales the clamped 0 to 100 by max: max 60000 and 25 give 15000, and any value above 100
        // gives max.
        setProgress(max * Math.max(0, Math.min(percent, 100)) / 100);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressBgColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    public void setIsBackCycle(boolean backCycle) {
        this.backCycle = backCycle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the stroke width so the ring's outer edge stays inside the
        // padding instead of being cut off.
        float half = progressPaint.getStrokeWidth() / 2;
        rect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(rect, bgPaint);
        // Uses float division: progress 30000 of max 60000 gives 180 degrees.
        float sweep = 360f * progress / max;
        // A negative sweep runs counter-clockwise from the same 12 o'clock start.
        canvas.drawArc(rect, -90, backCycle ? -sweep : sweep, false, progressPaint);
    }
}
