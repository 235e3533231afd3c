// Stand-in for ArcSeekBar (com.king.view, not served): a 270-degree arc whose filled part shows
// progress of max; touching or dragging on the arc sets the progress.
package com.king.view.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ArcSeekBar extends View {
    public interface OnChangeListener {
        void onStartTrackingTouch(boolean isCanDrag);

        void onProgressChanged(float progress, float max, boolean fromUser);

        void onStopTrackingTouch(boolean isCanDrag);

        void onSingleTapUp();
    }

    private static final float START_ANGLE = 135, SWEEP_ANGLE = 270;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100, mProgress;
    private boolean mTracking, mMoved;
    private OnChangeListener mListener;

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    /**
     * No custom XML attributes are read, so max, progress, colours and stroke width cannot be set
     * from a layout; the library's ArcSeekBar reads them from its own attributes.
     */
    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = Math.max(1, max);
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int progress, boolean fromUser) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
        if (mListener != null) mListener.onProgressChanged(mProgress, mMax, fromUser);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mPaint.getStrokeWidth();
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPaint.setColor(0x33FFFFFF);
        canvas.drawArc(mOval, START_ANGLE, SWEEP_ANGLE, false, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawArc(mOval, START_ANGLE, SWEEP_ANGLE * mProgress / mMax, false, mPaint);
    }

    /** Progress at a touch point, or -1 off the arc's open bottom gap. */
    private int progressAt(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        double fromStart = ((angle - START_ANGLE) % 360 + 360) % 360;
        return fromStart > SWEEP_ANGLE ? -1 : (int) Math.round(fromStart / SWEEP_ANGLE * mMax);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int progress = progressAt(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTracking = progress >= 0;
                mMoved = false;
                if (mListener != null) mListener.onStartTrackingTouch(mTracking);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && progress >= 0) {
                    mMoved = true;
                    setProgress(progress, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mTracking && progress >= 0) setProgress(progress, true);
                if (mListener != null) {
                    if (!mMoved) mListener.onSingleTapUp();
                    mListener.onStopTrackingTouch(mTracking);
                }
                mTracking = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) mListener.onStopTrackingTouch(mTracking);
                mTracking = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
