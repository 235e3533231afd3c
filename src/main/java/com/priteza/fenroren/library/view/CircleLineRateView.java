/*
 * Draws a ring of short radial strokes whose lengths jitter with a progress value, and animates
 * them between sets of targets. ratePoints holds each stroke's inner end as a fraction of
 * rateHeight; onDraw reads it, and createDefaultPoints, createRandomPoints and createZeroPoints
 * write values or targets. startAnim schedules a Handler loop that picks new random targets every
 * 50 ms and starts a 200 ms ValueAnimator toward them, cancelling the previous one. setProgress
 * sets how far targets may stray from 1, and setZeroPoints or clearAnim stop the loop.
 */
package com.priteza.fenroren.library.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Random;

public class CircleLineRateView extends View {

    /**
     * Fixed end of every stroke, in pixels from the top; a stroke spans from rateHeight times its
     * point value down to here, so it does not scale with the view's size.
     */
    private int rateHeight = 100;//高度
    private int ratePointCount = 100;//点的数量  个数越小尖点之间越宽，点个数多，几乎像一个面，一般设置为一百不变，然后通过高度去控制
    private float rateLineWidth = 3f;//线的宽度
    /**
     * A value of 1 gives a zero-length stroke drawn as a round dot, and smaller values give longer
     * strokes; e.g. 0.7 spans y 70 to 100.
     */
    private float[] ratePoints;//点的信息数组 0f-1f 的值
    private float[] ratePointsTarget;//点的信息数组 0f-1f 的值 动画的目标值
    private float eachRotationAngle;//每个转的角度

    private Path ratePath = new Path();
    private Paint ratePaint = new Paint();

    private Matrix mMatrix = new Matrix();
    private ValueAnimator valueAnimator;

    private Rect rect = new Rect();
    private Handler handler = new Handler();

    public CircleLineRateView(Context context) {
        super(context);
        initConfig();
    }

    public CircleLineRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    private void initConfig() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);//关闭硬件加速
        ratePaint.setAntiAlias(true);//图形抗锯齿
        ratePaint.setColor(Color.parseColor("#FFFFFF"));
        ratePaint.setStrokeCap(Paint.Cap.ROUND);
        ratePaint.setStrokeWidth(rateLineWidth);//设置画笔宽度
        ratePaint.setStyle(Paint.Style.STROKE);//设置绘制模式

        ratePoints = new float[ratePointCount];
        ratePointsTarget = new float[ratePointCount];
        // 3.6 degrees for 100 points, so the 100 rotations in onDraw add up to one full turn.
        eachRotationAngle = 360f / ratePointCount;
        createDefaultPoints();
    }

    public void setColor(int rateColor) {
        ratePaint.setColor(rateColor);
        postInvalidate();
    }

    private void updatePoints() {
        createRandomPoints();
    }

    public void startAnim() {
        // Removing first keeps a repeated call from starting a second chain of ticks; the first
        // tick comes after 1000 ms.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    public void setZeroPoints() {
        // Stops both the tick loop and the running animator, so no random targets overwrite the
        // collapse started below.
        handler.removeCallbacks(runnable);
        if (valueAnimator != null)
            valueAnimator.cancel();
        createZeroPoints();
    }

    public void clearAnim() {
        handler.removeCallbacks(runnable);
    }

    private Random random = new Random();

    private float max = 100f;

    private void setMax(float max) {
        // The ceiling starts at 100 and is raised by any larger progress, never lowered.
        this.max = Math.max(this.max, max);
    }

    private float base = 0f;

    public void setProgress(float curProgress) {
        setMax(curProgress);
        // e.g. with max 100, a progress of 50 gives base 0.5; a progress of 200 then raises max to
        // 200 (base 1), and a later 50 gives only 0.25.
        base = curProgress / this.max;
    }

    private void createRandomPoints() {
        float[] ratePointsTemp = new float[ratePointsTarget.length];
        for (int i = 0; i < ratePointsTarget.length; i++) {
            // Targets fall in (1 - base, 1]: base 0.5 with a random 0.2 gives 1 - 0.5 * 0.8 = 0.6,
            // and base 0 makes every target 1.
            ratePointsTarget[i] = 1f - base * (1f - random.nextFloat());
            ratePointsTemp[i] = ratePoints[i] - ratePointsTarget[i];
        }
        //最后一个点是第一个点的位置
        ratePointsTarget[ratePointsTarget.length - 1] = ratePointsTarget[0];
        // The last target was overwritten with the first one, so its delta is recomputed against
        // that copy.
        ratePointsTemp[ratePointsTarget.length - 1] = ratePoints[ratePointsTarget.length - 1] - ratePointsTarget[ratePointsTarget.length - 1];

        runAnim(ratePointsTemp);
    }

    private void createDefaultPoints() {
        for (int i = 0; i < ratePoints.length; i++) {
            // With 100 points the divisor is 25, so indices 0, 25, 50 and 75 start at 0.7, making
            // them 10 px longer than the rest.
            if (i % (ratePoints.length / 4) == 0) {
                ratePoints[i] = 0.7f;
            } else {
                ratePoints[i] = 0.8f;
            }
        }
    }

    public void resetPoints() {
        // Sets values directly with no animation; a running animator or tick loop overwrites them
        // on its next update.
        createDefaultPoints();
        postInvalidate();
    }


    private void createZeroPoints() {
        //创建所有点都是0的动画
        float[] ratePointsTemp = new float[ratePointsTarget.length];
        for (int i = 0; i < ratePointsTarget.length; i++) {
            // A target of 1 puts every inner end at rateHeight, shrinking each stroke to a dot.
            ratePointsTarget[i] = 1;
            ratePointsTemp[i] = ratePoints[i] - ratePointsTarget[i];
        }
        //最后一个点是第一个点的位置
        ratePointsTarget[ratePointsTarget.length - 1] = ratePointsTarget[0];
        ratePointsTemp[ratePointsTarget.length - 1] = ratePoints[ratePointsTarget.length - 1] - ratePointsTarget[ratePointsTarget.length - 1];

        runAnim(ratePointsTemp);
    }

    private void runAnim(final float[] ratePointsTemp) {
        // The new deltas were taken from wherever the cancelled animator left ratePoints, so the
        // motion stays continuous.
        if (valueAnimator != null)
            valueAnimator.cancel();
        valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                for (int i = 0; i < ratePointsTarget.length; i++) {
                    // The animated value runs from 1 to 0, moving each point linearly from its
                    // starting value (target + delta) to its target.
                    ratePoints[i] = ratePointsTarget[i] + ratePointsTemp[i] * (float) valueAnimator.getAnimatedValue();
                    postInvalidate();
                }
            }
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updatePoints();
            // The 50 ms tick is shorter than the 200 ms animation, so each animation is cut off
            // partway and the strokes keep easing toward newer targets.
            handler.postDelayed(runnable, 50);
        }
    };


    private Point point = new Point();
    private float[] pts = new float[2];

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mMatrix = new Matrix();
        rect.set(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //用canvas旋转 逐条绘制每个点对应的线段
        for (int i = 0; i < ratePoints.length; i++) {
            // Indices 0, 25, 50 and 75 are drawn at double width.
            if (i % (ratePoints.length / 4) == 0) {
                ratePaint.setStrokeWidth(rateLineWidth * 2);
            } else {
                ratePaint.setStrokeWidth(rateLineWidth);
            }
            // The pivot is the view center, so the fixed end sits on it when the view is about 2 *
            // rateHeight tall.
            canvas.drawLine(getWidth() / 2, rateHeight * ratePoints[i], getWidth() / 2, rateHeight, ratePaint);
            // The canvas rotation accumulates, so each stroke lands 3.6 degrees past the previous
            // one.
            canvas.rotate(eachRotationAngle, getWidth() / 2, getHeight() / 2);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes pending ticks; a running animator is not cancelled here.
        clearAnim();
    }
}
