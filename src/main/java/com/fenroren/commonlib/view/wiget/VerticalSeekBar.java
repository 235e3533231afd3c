/*
 * A slider whose touch position maps to a progress from 0 at the bottom to 100 at the top. Both
 * touch and setProgress go through update, which clamps, redraws and notifies the listener, with
 * fromUser telling the two apart. onDraw paints the full track and then the filled part from the
 * thumb height down.
 */
package com.fenroren.commonlib.view.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical volume slider with progress 0..100 (bottom = 0): a track with the filled part below
 * the thumb. Dragging reports start, each change and stop.
 */
public class VerticalSeekBar extends View {

    public interface OnProgressUpdateListener {
        void onStartTrackingTouch(VerticalSeekBar seekBar);

        void onProgressUpdate(VerticalSeekBar seekBar, float progress, boolean fromUser);

        void onStopTrackingTouch(VerticalSeekBar seekBar);
    }

    private static final float MAX = 100f;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mProgress;
    private OnProgressUpdateListener mListener;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(0x33FFFFFF);
        mProgressPaint.setColor(0xFFFFFFFF);
    }

    public void setOnProgressUpdateListener(OnProgressUpdateListener listener) {
        mListener = listener;
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        update(progress, false);
    }

    private void update(float progress, boolean fromUser) {
        // Clamped to 0..100, so dragging above or below the view pins the value at that end.
        mProgress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
        if (mListener != null) {
            mListener.onProgressUpdate(this, mProgress, fromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero height would make the division below meaningless, so such touches are not
        // handled.
        if (!isEnabled() || getHeight() == 0) {
            return false;
        }
        // Example: with a height of 200 px, a touch at y 50 gives (1 - 0.25) * 100 = 75.
        float progress = (1f - event.getY() / getHeight()) * MAX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                update(progress, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                update(progress, true);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is handled like a lift: the last position is reported, then tracking stops.
            case MotionEvent.ACTION_CANCEL:
                update(progress, true);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(0, 0, w, h, mTrackPaint);
        // The fill starts at h * (1 - progress / 100), so at 75 on a 200 px view it covers y 50 to
        // 200.
        canvas.drawRect(0, h * (1f - mProgress / MAX), w, h, mProgressPaint);
    }
}
