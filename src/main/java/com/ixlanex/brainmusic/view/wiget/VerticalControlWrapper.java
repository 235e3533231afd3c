/*
 * Turns a vertical touch position into a float value and draws it. The lower end of the range is
 * never stored: min() mirrors mMax about mZero, and onTouchEvent, update and yOf each work it out
 * again from those two fields. A touch maps its height fraction to a value, snaps that value to
 * zero when it is within SNAP_FRACTION of the range, and passes it to update. update clamps the
 * value, repaints and tells the listener; onDraw then fills the bar from yOf(mZero) to
 * yOf(mCurrent).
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

import com.fenroren.commonlib.utils.ConverUtils;

/**
 * A vertical control around a zero point: the range runs from (2 * zero - max) at the bottom to max
 * at the top, the bar is filled between the zero mark and the value, and the value's text is drawn
 * in the middle. While dragging, the value snaps to zero when near it, and the listener hears when
 * the middle is reached.
 */
public class VerticalControlWrapper extends View {

    /**
     * Called on every draw with the current value; the text it returns is drawn centred across the
     * width.
     */
    public interface ProgressTextRender {
        String onRenderProgressText(float currentProgress);
    }

    /**
     * Callbacks of the control; override those needed.
     */
    public static abstract class OnProgressChangeListener {
        /**
         * Called on touch-down, before the touched value is applied.
         */
        public void onStartTrackingTouch() {
        }

        /**
         * Called by every update: fromUser is true for touch events and false for
         * setCurrentProgress.
         */
        public void onProgress(float progress, boolean fromUser) {
        }

        /**
         * isMiddle: the value has just come to the zero mark by a drag.
         */
        public void onProgressMiddle(boolean isMiddle) {
        }

        /**
         * Called on release or cancel, after that final value has been applied.
         */
        public void onStopTrackingTouch() {
        }
    }

    /**
     * Size of the snap window as a share of the whole range. With max 1 and zero 0 the range is 2,
     * so any value within 0.06 of zero becomes zero.
     */
    private static final float SNAP_FRACTION = 0.03f;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mMaskEnable;
    /**
     * With the default zero of 0, the range runs from -1 to 1.
     */
    private float mMax = 1f;
    private float mZero = 0f;
    private float mCurrent;
    /**
     * Whether the last touch value was inside the snap window. onProgressMiddle fires only on a
     * move from outside to inside, never on leaving.
     */
    private boolean mInMiddle;
    private ProgressTextRender mTextRender;
    private OnProgressChangeListener mListener;

    public VerticalControlWrapper(Context context) {
        this(context, null);
    }

    public VerticalControlWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(Color.parseColor("#F2F3F7"));
        mProgressPaint.setColor(Color.parseColor("#6D79FE"));
        mMaskPaint.setColor(0x4D000000);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(ConverUtils.dp2px(12));
    }

    /**
     * setMax and setZero only repaint; mCurrent is re-clamped only at the next update, so until
     * then it is drawn as it stands.
     */
    public void setMax(float max) {
        mMax = max;
        invalidate();
    }

    public void setZero(float zero) {
        mZero = zero;
        invalidate();
    }

    /**
     * For example, zero 50 and max 100 give 0; zero 0 and max 1 give -1.
     */
    private float min() {
        return 2 * mZero - mMax;
    }

    public float getCurrentProgress() {
        return mCurrent;
    }

    /**
     * Sets the value (kept within the range); the listener hears of it with fromUser false.
     */
    public void setCurrentProgress(float progress) {
        update(progress, false);
    }

    public void setProgressTextRender(ProgressTextRender render) {
        mTextRender = render;
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mListener = listener;
    }

    public void setBgColor(int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    public void setProgressBgColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    public void setProgressMaskEnable(boolean enable) {
        mMaskEnable = enable;
        invalidate();
    }

    private void update(float progress, boolean fromUser) {
        // Clamps to the range from min() to mMax, then notifies every time, even when the value
        // did not change.
        mCurrent = Math.max(min(), Math.min(mMax, progress));
        invalidate();
        if (mListener != null) {
            mListener.onProgress(mCurrent, fromUser);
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
        float range = mMax - min();
        float value = min() + fraction * range;
        // With a range from -1 to 1, a touch at fraction 0.52 gives 0.04, which is within 0.06 of
        // zero and so becomes exactly 0.
        boolean middle = Math.abs(value - mZero) <= range * SNAP_FRACTION;
        if (middle) {
            value = mZero;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // If the value is already at zero when the touch starts, touching down inside the
                // window does not report reaching the middle again.
                mInMiddle = mCurrent == mZero;
                if (mListener != null) {
                    mListener.onStartTrackingTouch();
                }
                // fall through: the touch point is taken as the first value
            case MotionEvent.ACTION_MOVE:
                update(value, true);
                // Reported only on entering the snap window, so a finger held there sends it once.
                if (middle && !mInMiddle && mListener != null) {
                    mListener.onProgressMiddle(true);
                }
                mInMiddle = middle;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release point is applied once more with fromUser true; no check for the
                // middle is made on release.
                update(value, true);
                if (mListener != null) {
                    mListener.onStopTrackingTouch();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float yOf(float value) {
        float range = mMax - min();
        // Maps a value to a y coordinate with max at the top: a range from -1 to 1 on a 200 px
        // view puts 0 at y 100. An empty range puts every value in the middle.
        return range == 0 ? getHeight() / 2f : getHeight() * (1f - (value - min()) / range);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = ConverUtils.dp2px(8);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        float yZero = yOf(mZero);
        float yValue = yOf(mCurrent);
        // The fill runs between the zero line and the value line, upward for values above zero and
        // downward below it, and is empty at zero.
        mRect.set(0, Math.min(yZero, yValue), w, Math.max(yZero, yValue));
        canvas.drawRect(mRect, mProgressPaint);
        if (mMaskEnable) {
            // The mask is drawn over the same rectangle, so only the filled part darkens.
            canvas.drawRect(mRect, mMaskPaint);
        }
        if (mTextRender != null) {
            // The y passed to drawText is the text's baseline, h / 2.
            canvas.drawText(mTextRender.onRenderProgressText(mCurrent), w / 2f, h / 2f, mTextPaint);
        }
    }
}
