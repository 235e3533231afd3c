/*
 * Keeps two thumb values in mLeft and mRight inside the range mMin..mMax. Every change passes
 * through update, which stores the values, redraws and tells the listener whether the change came
 * from the user. setRange and setProgress clamp values given in code and report them with fromUser
 * false. onTouchEvent maps the touch x to a value, picks a thumb on down and moves it through
 * move, which clamps it against the other thumb. xOf is the reverse mapping, used for hit testing
 * and drawing.
 */
package com.ixlanex.brainmusic.view.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenroren.commonlib.utils.ConverUtils;

/**
 * A horizontal bar with two thumbs choosing a part of a range (min..max); the thumbs stay at least
 * minInterval apart. Dragging a thumb reports start, each change and stop to the listener.
 */
public class RangeSeekBar extends View {

    /**
     * One thumb of the bar; its progress is a value of the bar's range.
     */
    public static class SeekBar {
        /**
         * The field is private with no setter, so outside code can read a thumb but cannot move
         * it.
         */
        private float progress;

        public float getProgress() {
            return progress;
        }
    }

    private final SeekBar mLeft = new SeekBar();
    private final SeekBar mRight = new SeekBar();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMin = 0;
    private float mMax = 100;
    private float mMinInterval;
    private SeekBar mTouching;
    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(0x33FFFFFF);
        mRangePaint.setColor(0xff4bd962);
        // The thumbs start at the two ends of the default range, 0 and 100.
        mRight.progress = mMax;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    public SeekBar getLeftSeekBar() {
        return mLeft;
    }

    public SeekBar getRightSeekBar() {
        return mRight;
    }

    public void setRange(float min, float max, float minInterval) {
        mMin = min;
        // A max below min is raised to min, and the gap is cut to fit the range, so the clamps in
        // setProgress always have lo <= hi.
        mMax = Math.max(min, max);
        mMinInterval = Math.max(0, Math.min(minInterval, mMax - mMin));
        // The current thumbs are clamped again into the new range and reported.
        setProgress(mLeft.progress, mRight.progress);
    }

    public void setProgress(float leftValue, float rightValue) {
        float left = clamp(leftValue, mMin, mMax - mMinInterval);
        // The left value is clamped first and the right one against it. Example: with range 0..100
        // and gap 10, setProgress(95, 50) gives left 90 (100 - 10) and right 100 (raised from 50
        // to 90 + 10).
        float right = clamp(rightValue, left + mMinInterval, mMax);
        update(left, right, false);
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private void update(float left, float right, boolean fromUser) {
        mLeft.progress = left;
        mRight.progress = right;
        invalidate();
        // The listener is told on every update, including changes made in code.
        if (mListener != null) {
            mListener.onRangeChanged(this, left, right, fromUser);
        }
    }

    private float xOf(float value) {
        // A zero-length range divides by 1 instead, which puts both thumbs at the left padding.
        return getPaddingLeft() + (value - mMin) / (mMax - mMin == 0 ? 1 : mMax - mMin) * lineWidth();
    }

    private float lineWidth() {
        // Never below 1, so the division by this width in onTouchEvent stays finite even when
        // padding takes the whole width.
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        // The touch x becomes a fraction of the line, kept to 0..1, so touches beyond the ends
        // give mMin or mMax. Example: with padding 0, width 200 and range 0..100, x 50 gives 25.
        float value = mMin + clamp((event.getX() - getPaddingLeft()) / lineWidth(), 0, 1) * (mMax - mMin);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the one on the side of the touch.
                float dl = Math.abs(event.getX() - xOf(mLeft.progress));
                float dr = Math.abs(event.getX() - xOf(mRight.progress));
                mTouching = dl < dr || (dl == dr && value < mLeft.progress) ? mLeft : mRight;
                // Once a thumb is grabbed, the parent cannot take over the drag, for example to
                // scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, mTouching == mLeft);
                }
                // The down point already moves the chosen thumb, so a tap makes it jump there.
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel without a tracked thumb is still reported as handled, but
                // nothing is moved or reported to the listener.
                if (mTouching != null) {
                    // The thumb moves to the final point, on cancel as well, before the stop is
                    // reported.
                    move(value);
                    if (mListener != null) {
                        mListener.onStopTrackingTouch(this, mTouching == mLeft);
                    }
                    mTouching = null;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float value) {
        if (mTouching == mLeft) {
            // Each thumb is held at least mMinInterval away from the other, and inside the range
            // ends.
            update(clamp(value, mMin, mRight.progress - mMinInterval), mRight.progress, true);
        } else if (mTouching == mRight) {
            update(mLeft.progress, clamp(value, mLeft.progress + mMinInterval, mMax), true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float half = ConverUtils.dp2px(2);
        // The full line is drawn 4dp thick across the padded width. The chosen part is drawn over
        // it in the range colour, then an 8dp-radius circle at each thumb.
        canvas.drawRect(getPaddingLeft(), cy - half, getPaddingLeft() + lineWidth(), cy + half, mLinePaint);
        float l = xOf(mLeft.progress);
        float r = xOf(mRight.progress);
        canvas.drawRect(l, cy - half, r, cy + half, mRangePaint);
        float radius = ConverUtils.dp2px(8);
        canvas.drawCircle(l, cy, radius, mRangePaint);
        canvas.drawCircle(r, cy, radius, mRangePaint);
    }
}
