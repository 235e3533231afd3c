/*
 * percent, clamped to 0 to 1, places the thumb along a track inset by half the view's height at
 * each end, so the thumb never leaves the view. Touches map the finger's x back to a percent: down
 * and move both set it and call onChange, while up and cancel call touchComplete.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal volume bar (0 to 1) with a round thumb in the progress colour; dragging reports
 * onChange, letting go touchComplete.
 */
public class ColorfulSeekBar extends View {

    public interface OnSeekChangeListener {
        void onChange(float percent);

        void touchComplete();
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent;
    private OnSeekChangeListener listener;

    public ColorfulSeekBar(Context context) {
        this(context, null);
    }

    public ColorfulSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF3C80C6);
        thumbPaint.setColor(0xFF3C80C6);
        setDarkMode(false);
    }

    public void setDarkMode(boolean darkMode) {
        trackPaint.setColor(darkMode ? 0x33FFFFFF : 0x1A161731);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbPaint.setColor(color);
        invalidate();
    }

    /**
     * Clamps and redraws without telling the listener, so code can move the bar without triggering
     * onChange.
     */
    public void setCurrentPercent(float percent) {
        this.percent = Math.max(0f, Math.min(percent, 1f));
        invalidate();
    }

    public float getCurrentPercent() {
        return percent;
    }

    public void setListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    private float radius() {
        // Half the height: this is the track's inset at each end and the base of the thumb size,
        // which is 0.8 of it.
        return getHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float y = getHeight() / 2f;
        float start = r;
        float end = getWidth() - r;
        // Example: on a 200 by 20 view the track runs from 10 to 190, so percent 0.5 puts the
        // thumb at x 100.
        float x = start + (end - start) * percent;
        canvas.drawLine(start, y, end, y, trackPaint);
        canvas.drawLine(start, y, x, y, progressPaint);
        canvas.drawCircle(x, y, r * 0.8f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view no wider than its height has no track; this check also keeps the division below
        // from being by zero or by a negative number.
        if (!isEnabled() || getWidth() <= 2 * radius()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Inverts onDraw's mapping: x 100 on the 200 by 20 view gives (100 - 10) / 180 =
                // 0.5. Touches past either end clamp to 0 or 1.
                setCurrentPercent((event.getX() - radius()) / (getWidth() - 2 * radius()));
                if (listener != null) {
                    // Reports the clamped value, including on the first press.
                    listener.onChange(percent);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.touchComplete();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
