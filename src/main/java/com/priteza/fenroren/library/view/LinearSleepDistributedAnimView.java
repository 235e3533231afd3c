/*
 * Draws each sleep-quality segment as a thin colored pill on a horizontal time axis, with widths
 * that grow from zero as progress runs from 0 to 1. setStartAndEndTime and onSizeChanged derive
 * pixels per second from the view width and the time span, and drawSleepTypes places each segment
 * at its start offset times that rate. startAnim drives progress through the ObjectAnimator
 * "progress" property, which needs the public getProgress and setProgress pair, and each
 * setProgress call redraws. Callers set the span and the segment list before starting the
 * animation.
 */
package com.priteza.fenroren.library.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.priteza.fenroren.library.base.SleepQualityType;

import java.util.ArrayList;
import java.util.List;

public class LinearSleepDistributedAnimView extends View {

    /**
     * Codes from SleepQualityType.getType that drawSleepTypes maps to the colors below; any other
     * code keeps the paint's previous color.
     */
    public static final int SLEEP_QUALITY_NONE = 0;
    public static final int SLEEP_QUALITY_SIMPLE = 1;
    public static final int SLEEP_QUALITY_MIDDLE = 2;
    public static final int SLEEP_QUALITY_SERIOUS = 3;


    public static final int SLEEP_QUALITY_NONE_COLOR = Color.parseColor("#ffffff");
    public static final int SLEEP_QUALITY_SIMPLE_COLOR = Color.parseColor("#87b558");
    public static final int SLEEP_QUALITY_MIDDLE_COLOR = Color.parseColor("#ffca72");
    public static final int SLEEP_QUALITY_SERIOUS_COLOR = Color.parseColor("#ff5f5f");

    /**
     * Duration in ms of one progress run from 0 to 1.
     */
    public static final int ANIM_TIME = 1000;

    private int mViewWidth;
    private Paint mPaint;
    private long mStart, mEnd;
    private List<RectF> rectFList = new ArrayList<>();
    private List<SleepQualityType> sleepQualityTypes = new ArrayList<>();
    private float mPerSecondWidth;
    private ObjectAnimator moveObjectAnimator;
    private float progress = 0;

    public LinearSleepDistributedAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LinearSleepDistributedAnimView(Context context) {
        this(context, null);
    }

    public LinearSleepDistributedAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectFList = new ArrayList<>();
        // Preallocated pool so onDraw allocates no rectangles. It also caps drawing at 50
        // segments, because the loop stops at the pool size.
        for (int i = 0; i < 50; i++) {
            rectFList.add(new RectF());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        // Computed here and again whenever start and end are set. Example: 1000 px over
        // 28800 s gives about 0.035 px per second.
        mPerSecondWidth =  (float) w * 1.f / (mEnd - mStart);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSleepTypes(canvas);
    }

    private void drawSleepTypes(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        int type;
        for (int i = 0; i < sleepQualityTypes.size(); i++) {
            if (i >= rectFList.size()) return;
            type = sleepQualityTypes.get(i).getType();
            switch (type) {
                case SLEEP_QUALITY_NONE:
                    mPaint.setColor(SLEEP_QUALITY_NONE_COLOR);
                    break;
                case SLEEP_QUALITY_SIMPLE:
                    mPaint.setColor(SLEEP_QUALITY_SIMPLE_COLOR);
                    break;
                case SLEEP_QUALITY_MIDDLE:
                    mPaint.setColor(SLEEP_QUALITY_MIDDLE_COLOR);
                    break;
                case SLEEP_QUALITY_SERIOUS:
                    mPaint.setColor(SLEEP_QUALITY_SERIOUS_COLOR);
                    break;
            }
            RectF rect = rectFList.get(i);
            // Segment start offset from the span start, in pixels. Example: a segment starting
            // 3600 s in at 0.035 px/s begins at 126 px.
            float left = (sleepQualityTypes.get(i).getStart() - mStart) * mPerSecondWidth;
            float right = (sleepQualityTypes.get(i).getStart() - mStart) * mPerSecondWidth;
            float start;
            // A segment whose full width would not exceed 3 dp grows toward 3 dp instead, so short
            // segments stay visible. Example: keep 600 s at 0.035 px/s is 21 px; with 3 dp equal
            // to 9 px, the width is 21 × progress, which is 10.5 px at progress 0.5.
            if (sleepQualityTypes.get(i).getKeep() * mPerSecondWidth - dp2px(3) > 0) {
                start = sleepQualityTypes.get(i).getKeep() * progress * mPerSecondWidth;
            } else {
                start = dp2px(3) * progress;
            }
            rect.set(left, 0, right + start, dp2px(3));
            // The corner radius is half the 3 dp height, which gives rounded ends.
            canvas.drawRoundRect(rectFList.get(i), dp2px(1.5f), dp2px(1.5f), mPaint);
        }
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setSleepQualityTypes(List<SleepQualityType> sleepQualityTypes) {
        // Stored without invalidate; the new list appears on the next redraw, such as one from
        // setProgress.
        this.sleepQualityTypes = sleepQualityTypes;
    }

    public void setStartAndEndTime(long start, long end) {
        mStart = start;
        mEnd = end;
        // mViewWidth is 0 until the first layout, so a call before then yields a rate of 0, and
        // onSizeChanged recomputes it later.
        mPerSecondWidth = (float) mViewWidth * 1.f / (mEnd - mStart);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void startAnim() {
        // Cancels any run in progress, so each call restarts from 0.
        if (moveObjectAnimator != null) {
            moveObjectAnimator.cancel();
        }
        moveObjectAnimator = ObjectAnimator.ofFloat(this, "progress", 0f, 1f);
        moveObjectAnimator.setDuration(ANIM_TIME);
        moveObjectAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator so it no longer calls setProgress on a detached view.
        if (moveObjectAnimator != null) {
            moveObjectAnimator.cancel();
        }
    }

}
