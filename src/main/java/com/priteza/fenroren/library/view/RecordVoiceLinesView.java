/*
 * Draws a row of 41 vertical rounded bars whose heights follow a stream of volume values, with the
 * newest value in the middle and older ones moving outward to both edges. The caller feeds a level
 * with setCurrentVoice and starts the loop with startAnim. After one second the runnable runs
 * every 50 ms, and each tick builds a shifted target array and animates the shown values toward it
 * over 50 ms. onDraw turns each value in 1..100 into a bar up to 90% of the view height, and
 * onMeasure fixes the width to fit the bars exactly.
 */
package com.priteza.fenroren.library.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class RecordVoiceLinesView extends View {

    /**
     * Bar count. Both arrays below are sized from it at construction, and index (lineCount - 1) /
     * 2 = 20 is the centre bar that receives each new volume.
     */
    private int lineCount = 41;
    /**
     * Full-scale value, so a bar at 100 spans 90% of the height.
     */
    private int max = 100;
    /** 线的宽度 */
    private float lineWidth = 5;
    /** 间隔 */
    private float linePadding = 5;
    /** 画笔 */
    private Paint linePaint;
    /**
     * Values currently drawn, one per bar. The animator steps them toward datasTarget.
     */
    private int[] datas = new int[lineCount];

    private int[] datasTarget = new int[lineCount];

    /** 音量 */
    private int currentVoice;

    public RecordVoiceLinesView(Context context) {
        super(context);
        initConfig();
    }

    public RecordVoiceLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig();

    }

    private void initConfig() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#ff3fa8f4"));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        linePaint.setColor(color);
        postInvalidate();
    }

    /**
     * Arrays whose length differs from the bar count are ignored.
     */
    private void setDatas(int[] datas) {
        if (datas.length != datasTarget.length) {
            return;
        }
        this.datasTarget = datas.clone();
        updateRandomPoints();
    }

    /**
     * Only stored here. The next tick copies it into the centre bar, and onDraw clamps it to
     * 1..100.
     */
    public void setCurrentVoice(int voice) {
        currentVoice = voice;
    }

    /**
     * Built with no Looper argument, so the tick loop runs on the thread that created the view.
     */
    private Handler handler = new Handler();
    private ValueAnimator valueAnimator;

    /**
     * 更新点
     */
    private void updateRandomPoints() {
        // Cancelling the previous transition leaves only one animator writing datas.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Shift step: start from the shown values, then move indices 20..39 to 21..40 and 1..20 to
        // 0..19, so each value steps one bar away from the centre. For example, the value at 20
        // lands at both 19 and 21, and the old edge values drop off.
        System.arraycopy(datas, 0, datasTarget, 0, datas.length - 1);
        System.arraycopy(datasTarget, (lineCount - 1) / 2, datasTarget, (lineCount - 1) / 2 + 1, (lineCount - 1) / 2);
        System.arraycopy(datasTarget, 1, datasTarget, 0, (lineCount - 1) / 2);
        datasTarget[(lineCount - 1) / 2] = currentVoice;

        // Per-bar difference of old minus new. With the animated fraction running from 1 to 0,
        // each bar goes from its old value at fraction 1 to its target at fraction 0.
        final float[] rateDatasTarget = new float[datasTarget.length];

        for (int i = 0; i < datasTarget.length; i++) {
            rateDatasTarget[i] = datas[i] - datasTarget[i];
        }

        valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (int i = 0; i < datasTarget.length; i++) {
                    datas[i] = Math.round(datasTarget[i] + rateDatasTarget[i] * (float) animation.getAnimatedValue());
                    postInvalidate();
                }
            }
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(50);
        valueAnimator.start();
    }

    /**
     * Each run starts one transition and then reschedules itself 50 ms later, the same length as
     * the transition.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateRandomPoints();
            handler.postDelayed(this, 50);
        }
    };

    public void clearAnim(){
        handler.removeCallbacks(runnable);
    }

    /**
     * Removing first keeps repeated calls from stacking a second loop. The first tick comes after
     * one second.
     */
    public void startAnim(){
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 线条最大占高度的 90%
        final float rate = .9f;
        int height = this.getHeight();
        for (int i = 0; i < datas.length; i++) {
            // Clamps in place to 1..100 so every bar keeps some height. For example, value 50 in a
            // 200 px view gives 0.45 * 200 = 90 px, drawn from y 55 to y 145.
            if (datas[i] > 100) {
                datas[i] = 100;
            }
            if (datas[i] <= 0) {
                datas[i] = 1;
            }

            //取百分比
            float ratePercent = ((float) datas[i] / (float) max) * rate;
            float lineHeight = ratePercent * height;
            float lineStartHeight = (height - lineHeight) / 2;
            // Bars sit lineWidth + linePadding = 10 px apart and are centred in their width, so
            // bar 0 is at x 2.5 and bar 40 is at x 402.5.
            float lineStartX = i * lineWidth + i * linePadding + lineWidth / 2;
            float lineStartY = lineStartHeight;
            float lineEndX = i * lineWidth + i * linePadding + lineWidth / 2;
            float lineEndY = lineHeight + lineStartHeight;
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, linePaint);
        }
    }

    private int calcWidth() {
        // Total width is 5 * 40 gaps + 5 * 41 bars = 405 px, which ends exactly at the right edge
        // of bar 40.
        return Math.round(linePadding * (lineCount - 1) + (lineWidth * lineCount));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is replaced, so the view is always exactly calcWidth() wide,
        // while the height follows the parent.
        int specWidth = MeasureSpec.makeMeasureSpec(calcWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(specWidth, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the tick loop once the view leaves the window.
        clearAnim();
    }
}
