/*
 * One infinite linear ValueAnimator moves a shared progress value from 0 to 1 every three seconds,
 * and onDraw turns that value into lineNum rings with staggered phases. start, pause, resume and
 * release manage that animator, and detaching from the window releases it.
 */
package com.fenroren.commonlib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Rings that spread out from a circle of radius startR to the view's edge and fade as they go,
 * lineNum rings evenly spaced, repeating.
 */
public class DiffusionCircleView extends View {

    private static final long PERIOD_MS = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    private int lineNum = 3;
    private float startR;
    private ValueAnimator animator;
    private float progress;

    public DiffusionCircleView(Context context) {
        this(context, null);
    }

    public DiffusionCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setLineNum(int lineNum) {
        // At least one ring is kept, which also stops the division by lineNum in onDraw from being
        // a division by zero.
        this.lineNum = Math.max(1, lineNum);
        invalidate();
    }

    public void setStartR(float startR) {
        this.startR = startR;
        invalidate();
    }

    public void setLineWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void start() {
        // Cancelling any earlier animator first means only one animator ever updates progress.
        release();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(PERIOD_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Rings end at half the shorter side; a startR at or beyond that leaves nothing to draw.
        float endR = Math.min(cx, cy);
        if (endR <= startR) {
            return;
        }
        for (int i = 0; i < lineNum; i++) {
            // Each ring is offset by i/lineNum of a cycle and wraps at 1: with three rings at
            // progress 0.5, the phases are 0.5, 0.833 and 0.167.
            float f = (progress + (float) i / lineNum) % 1f;
            float r = startR + (endR - startR) * f;
            // The colour is set before the alpha because setColor also replaces the alpha; the
            // ring then fades linearly to transparent as it reaches endR.
            paint.setColor(color);
            paint.setAlpha((int) (Color.alpha(color) * (1f - f)));
            canvas.drawCircle(cx, cy, r, paint);
        }
    }
}
