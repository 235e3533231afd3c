/*
 * Animates a small equalizer icon: three 2dp-wide rounded bars, centred horizontally and anchored
 * to the bottom edge, whose heights are the fractions rate1, rate2 and rate3 of the view height.
 * setHandler starts a loop on the given Handler that calls refresh every 25 ms. refresh changes
 * the rates only while canDraw is set (start sets it, pause and resetAnim clear it), then
 * invalidates so onDraw redraws the bars at their new heights.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class PlayMusicView extends View {
    private Paint paint;
    /**
     * Cached from onSizeChanged. It stays 0 until the first layout pass, so any draw before that
     * gives bars of zero height.
     */
    private int height;

    private RectF rectF1;
    private RectF rectF2;
    private RectF rectF3;

    /**
     * Fraction of the height each bar fills, since its top is drawn at (1 - rate) * height. For
     * example, rate 0.4 with a height of 100 puts the top at 60, so the bar is 40 px tall.
     */
    private float rate1 = 0.4f;
    private float rate2 = 0.6f;
    private float rate3 = 0.8f;

    /**
     * Direction of each bar; true means its rate is growing on the next refresh.
     */
    private boolean isUp1 = true;
    private boolean isUp2 = true;
    private boolean isUp3 = true;

    /**
     * Gates refresh only; the Handler loop keeps running while this is false.
     */
    private boolean canDraw = false;

    public PlayMusicView(Context context) {
        this(context, null);
    }

    public PlayMusicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayMusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(Color.parseColor("#6d79fe"));
        paint.setStyle(Paint.Style.FILL);

        rectF1 = new RectF();
        rectF2 = new RectF();
        rectF3 = new RectF();
    }

    public void setDrawColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Horizontal layout from the centre: bar 2 spans ±1dp, bar 1 spans -5dp to -3dp, and bar 3
        // spans +3dp to +5dp. That gives three 2dp bars with 2dp gaps, 10dp wide in all.
        int centralX = getWidth() / 2;

        rectF1.set(centralX - dp2px(1) - dp2px(4), (1f - rate1) * height, centralX - dp2px(1) - dp2px(2), height);
        // A corner radius of 1dp is half the bar width, so each bar has fully rounded ends.
        canvas.drawRoundRect(rectF1, dp2px(1), dp2px(1), paint);

        rectF2.set(centralX - dp2px(1), (1f - rate2) * height, centralX + dp2px(1), height);
        canvas.drawRoundRect(rectF2, dp2px(1), dp2px(1), paint);

        rectF3.set(centralX + dp2px(1) + dp2px(2), (1f - rate3) * height, centralX + dp2px(1) + dp2px(4), height);
        canvas.drawRoundRect(rectF3, dp2px(1), dp2px(1), paint);
    }

    public void start() {
        canDraw = true;
    }

    public void pause() {
        canDraw = false;
    }

    /**
     * Only the rates and canDraw are restored; the isUp flags keep their last direction.
     */
    public void resetAnim() {
        canDraw = false;
        rate1 = 0.4f;
        rate2 = 0.6f;
        rate3 = 0.8f;
        invalidate();
    }

    /**
     * Each bar bounces between its own bounds, and the step that crosses a bound can overshoot it
     * by up to one step. Bar 1 moves 0.015 per tick between 0.3 and 0.9: from 0.4 it takes about
     * 34 ticks (roughly 0.85 s at 25 ms) to reach 0.9. Bar 2 rises by 0.03 but falls by 0.015.
     */
    private void refresh() {
        if (!canDraw) {
            return;
        }
        if (isUp1) {
            rate1 = (float) (rate1 + 0.015);
            if (rate1 >= 0.9) {
                isUp1 = false;
            }
        } else {
            rate1 = (float) (rate1 - 0.015);
            if (rate1 <= 0.3) {
                isUp1 = true;
            }
        }

        if (isUp2) {
            rate2 = (float) (rate2 + 0.03);
            if (rate2 >= 0.8) {
                isUp2 = false;
            }
        } else {
            rate2 = (float) (rate2 - 0.015);
            if (rate2 <= 0.4) {
                isUp2 = true;
            }
        }

        if (isUp3) {
            rate3 = (float) (rate3 + 0.015);
            if (rate3 >= 0.85) {
                isUp3 = false;
            }
        } else {
            rate3 = (float) (rate3 - 0.015);
            if (rate3 <= 0.35) {
                isUp3 = true;
            }
        }
        invalidate();
    }

    private float dp2px(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * All pending callbacks and messages on this Handler are removed first, so calling this again
     * leaves only one refresh loop running on it. refresh calls invalidate, which Android requires
     * on the UI thread, so the Handler must run on the main looper.
     */
    public void setHandler(final Handler handler) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh();
                // The Runnable reposts itself, so the loop runs until the Handler's callbacks are
                // removed.
                handler.postDelayed(this, 25);
            }
        }, 25);
    }
}
