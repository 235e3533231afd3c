/*
 * Draws a horizontal bar for values from MIN to MAX and lets the user set one by touch. The value
 * lives in progress. setCurrentProgress and touch both clamp it to the range, redraw, and tell the
 * listener, with fromUser false and true respectively. xOf maps a value to an x position and
 * onTouchEvent applies the inverse, both leaving an inset of half the height at each end. The fill
 * is drawn from where 1.0 sits to the thumb, so it runs leftward when the value is below 1.0.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A speed/pitch bar from MIN to MAX with 1.0 in the middle; the fill runs from the middle to the
 * thumb. Dragging reports onProgress (fromUser true), letting go onStopTrackingTouch.
 */
public class MidSeekBar extends View {

    public static final float MIN = 0.5f;
    public static final float MAX = 1.5f;

    public interface OnProgressChangeListener {
        void onProgress(float progress, boolean fromUser);

        default void onStopTrackingTouch() {
        }
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = 1f;
    private OnProgressChangeListener listener;

    public MidSeekBar(Context context) {
        this(context, null);
    }

    public MidSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF3C80C6);
        setDarkMode(false);
    }

    public void setDarkMode(boolean darkMode) {
        trackPaint.setColor(darkMode ? 0x33FFFFFF : 0x1A161731);
        invalidate();
    }

    public void setCurrentProgress(float progress) {
        this.progress = Math.max(MIN, Math.min(progress, MAX));
        invalidate();
        if (listener != null) {
            listener.onProgress(this.progress, false);
        }
    }

    public float getCurrentProgress() {
        return progress;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Maps linearly onto [r, width - r]: with width 200 and height 20, r is 10 and 1.0 lands at 10
     * + 180 * 0.5 = 100.
     */
    private float xOf(float value) {
        float r = getHeight() / 2f;
        return r + (getWidth() - 2 * r) * (value - MIN) / (MAX - MIN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float r = getHeight() / 2f;
        canvas.drawLine(r, y, getWidth() - r, y, trackPaint);
        canvas.drawLine(xOf(1f), y, xOf(progress), y, progressPaint);
        canvas.drawCircle(xOf(progress), y, r * 0.8f, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = getHeight() / 2f;
        // With no room between the insets, the value formula below would divide by zero or by a
        // negative width, so such touches are not taken.
        if (!isEnabled() || getWidth() <= 2 * r) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps a scrolling parent from taking the drag away once it has started here.
                getParent().requestDisallowInterceptTouchEvent(true);
                // This is the inverse of xOf: with the same sizes, a touch at x 55 gives 0.5 + 45
                // / 180 = 0.75; touches past either end are clamped on the next line.
                float value = MIN + (MAX - MIN) * (event.getX() - r) / (getWidth() - 2 * r);
                progress = Math.max(MIN, Math.min(value, MAX));
                invalidate();
                if (listener != null) {
                    listener.onProgress(progress, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
