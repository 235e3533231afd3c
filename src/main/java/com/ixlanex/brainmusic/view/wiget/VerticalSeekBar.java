/*
 * Keeps one float between mMin and mMax and paints it as a filled pill. A touch becomes a value
 * through its height fraction, rounded to two decimals. That value then goes through update, the
 * one place that clamps, repaints and notifies; setProgress uses the same path with fromUser
 * false. onDraw reads only the bounds and mProgress, so the setters only need to invalidate.
 */
package com.ixlanex.brainmusic.view.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical slider from min (bottom) to max (top), filled below the value. Dragging reports
 * start, each change and stop.
 */
public class VerticalSeekBar extends View {

    public interface OnProgressUpdateListener {
        /**
         * Called on touch-down, before the touched value is applied.
         */
        void onStartTrackingTouch(VerticalSeekBar seekBar);

        /**
         * Called from update on every touch event and every setProgress, even when the clamped
         * value is unchanged.
         */
        void onProgressUpdate(VerticalSeekBar seekBar, float progress, boolean fromUser);

        /**
         * Called on release or cancel, after the last value has been applied.
         */
        void onStopTrackingTouch(VerticalSeekBar seekBar);
    }

    /**
     * A listener to override only the callbacks needed.
     */
    public static class SimpleProgressUpdateListener implements OnProgressUpdateListener {
        @Override
        public void onStartTrackingTouch(VerticalSeekBar seekBar) {
        }

        @Override
        public void onProgressUpdate(VerticalSeekBar seekBar, float progress, boolean fromUser) {
        }

        @Override
        public void onStopTrackingTouch(VerticalSeekBar seekBar) {
        }
    }

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mMaskEnable;
    /**
     * The range is 0 to 1 until setMin or setMax is called.
     */
    private float mMin = 0f;
    private float mMax = 1f;
    private float mProgress;
    private OnProgressUpdateListener mListener;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(Color.parseColor("#F2F3F7"));
        mProgressPaint.setColor(Color.parseColor("#6D79FE"));
        mMaskPaint.setColor(0x4D000000);
    }

    public void setOnProgressUpdateListener(OnProgressUpdateListener listener) {
        mListener = listener;
    }

    /**
     * setMin and setMax only repaint; mProgress keeps its value until the next update clamps it.
     */
    public void setMin(float min) {
        mMin = min;
        invalidate();
    }

    public void setMax(float max) {
        mMax = max;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * Sets the value (kept within min..max); the listener hears of it with fromUser false.
     */
    public void setProgress(float progress) {
        update(progress, false);
    }

    public void setBgColor(int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    public void setProgressBgColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    /**
     * A dark veil over the filled part (for the dark theme).
     */
    public void setProgressMaskEnable(boolean enable) {
        mMaskEnable = enable;
        invalidate();
    }

    private void update(float progress, boolean fromUser) {
        // With min 0 and max 1, 1.3 becomes 1 and -0.2 becomes 0.
        mProgress = Math.max(mMin, Math.min(mMax, progress));
        invalidate();
        if (mListener != null) {
            mListener.onProgressUpdate(this, mProgress, fromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero height would cause a division by zero below. Returning false on a down event also
        // means the rest of that gesture is not sent here.
        if (!isEnabled() || getHeight() == 0) {
            return false;
        }
        // The top edge gives 1 and the bottom edge 0; a finger dragged outside the view is held at
        // the nearer end.
        float fraction = Math.max(0f, Math.min(1f, 1f - event.getY() / getHeight()));
        // Values are kept to two decimals, so the middle of a 0..1 bar is reached exactly.
        float progress = Math.round((mMin + fraction * (mMax - mMin)) * 100f) / 100f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the vertical drag; the start callback
                // comes before the first value.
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
        // A radius of half the width gives round ends to both the track and the fill.
        float radius = w / 2f;
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        // An empty range paints no fill instead of dividing by zero.
        float fraction = mMax == mMin ? 0 : (mProgress - mMin) / (mMax - mMin);
        // The fill rises from the bottom: on a 200 px view a fraction of 0.25 makes it start at y
        // 150.
        mRect.set(0, h * (1f - fraction), w, h);
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        if (mMaskEnable) {
            // The mask uses the same rounded shape, so only the filled part darkens.
            canvas.drawRoundRect(mRect, radius, radius, mMaskPaint);
        }
    }
}
