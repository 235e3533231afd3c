/*
 * Draws one closed jagged loop around the view center from 101 points that jitter with a progress
 * value. ratePoints holds values from 0 to 2. onDraw places each value on the vertical center
 * line, rotates it into position with a Matrix and joins all points into one Path. Targets come in
 * pairs mirrored around 1, so neighbouring points move to opposite sides of rateHeight. startAnim
 * runs a Handler loop that picks new random targets every 50 ms and animates toward them over 50
 * ms; setZeroPoints stops the loop and flattens every point to 1.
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

/**
 * 圆形进度波浪
 */
public class CircleRateView extends View {

    /**
     * Before rotation, a value v is placed at y = rateHeight * v, so 0 and 2 lie rateHeight above
     * and below the y of value 1.
     */
    private int rateHeight = 50;//高度
    /**
     * With an odd count, the pair loops fill indices 0 to 99, and index 100 is set only by copying
     * the first target.
     */
    private int ratePointCount = 101;//点的数量  个数越小尖点之间越宽，点个数多，几乎像一个面，一般设置为一百不变，然后通过高度去控制
    private float rateLineWidth = 1.5f;//线的宽度
    private float[] ratePoints;//点的信息数组 0f-2f 的值
    private float[] ratePointsTarget;//点的信息数组 0f-2f 的值 动画的目标值
    private float eachRotationAngle;//每个转的角度

    private Path ratePath = new Path();
    private Paint ratePaint = new Paint();

    private Matrix mMatrix = new Matrix();//旋转矩阵
    private ValueAnimator valueAnimator;

    private Rect rect = new Rect();
    private Handler handler = new Handler();

    public CircleRateView(Context context) {
        super(context);
        initConfig();
    }

    public CircleRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    private void initConfig() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);//关闭硬件加速
        ratePaint.setAntiAlias(true);//图形抗锯齿
        ratePaint.setColor(Color.parseColor("#FF3FA8F4"));
        ratePaint.setStrokeCap(Paint.Cap.ROUND);
        ratePaint.setStrokeWidth(rateLineWidth);//设置画笔宽度
        ratePaint.setStyle(Paint.Style.STROKE);//设置绘制模式

        ratePoints = new float[ratePointCount];
        ratePointsTarget = new float[ratePointCount];
        // About 3.56 degrees, so point 100 sits near 356.4 degrees and close() joins it back to
        // point 0.
        eachRotationAngle = 360f / ratePointCount;
        // At construction base is 0, so every target is 1 and the points move from their initial 0
        // to 1.
        createRandomPoints();
    }

    public void setColor(int rateColor) {
        ratePaint.setColor(rateColor);
        postInvalidate();
    }

    private void updatePoints() {
        createRandomPoints();
    }

    public void startAnim() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    public void setZeroPoints() {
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
        this.max = Math.max(this.max, max);
    }

    private float base = 0f;

    public void setProgress(float curProgress) {
        setMax(curProgress);
        // The ceiling never drops below 100 or below any larger progress given; e.g. a progress of
        // 30 against 100 gives base 0.3.
        base = curProgress / this.max;
    }

    private void createRandomPoints() {
        float[] ratePointsTemp = new float[ratePointsTarget.length];
        for (int i = 0; i < (ratePointsTarget.length / 2); i++) {
            // temp lies in (1 - base, 1] and its partner is 2 - temp; e.g. base 0.5 with a random
            // 0.2 gives 0.6 and 1.4, which are y 30 and 70, 20 px either side of rateHeight.
            float temp = 1f - base * (1f - random.nextFloat());
            ratePointsTarget[2 * i] = temp;
            ratePointsTarget[2 * i + 1] = 2f - temp;

            // Deltas are measured from the current values, so each animation starts where the
            // points already are.
            ratePointsTemp[2 * i] = ratePoints[2 * i] - ratePointsTarget[2 * i];
            ratePointsTemp[2 * i + 1] = ratePoints[2 * i + 1] - ratePointsTarget[2 * i + 1];
        }
        //最后一个点是第一个点的位置
        ratePointsTarget[ratePointsTarget.length - 1] = ratePointsTarget[0];
        // Index 100 is outside the pair loop; copying point 0's target makes the loop end where it
        // began.
        ratePointsTemp[ratePointsTarget.length - 1] = ratePoints[ratePointsTarget.length - 1] - ratePointsTarget[ratePointsTarget.length - 1];

        runAnim(ratePointsTemp);
    }

    private void createZeroPoints() {
        //创建所有点都是0的动画
        float[] ratePointsTemp = new float[ratePointsTarget.length];
        for (int i = 0; i < (ratePointsTarget.length / 2); i++) {
            // A target of 1 for both members of a pair puts every point at y = rateHeight, which
            // flattens the loop.
            ratePointsTarget[2 * i] = 1;
            ratePointsTarget[2 * i + 1] = 1;

            ratePointsTemp[2 * i] = ratePoints[2 * i] - ratePointsTarget[2 * i];
            ratePointsTemp[2 * i + 1] = ratePoints[2 * i + 1] - ratePointsTarget[2 * i + 1];
        }
        //最后一个点是第一个点的位置
        ratePointsTarget[ratePointsTarget.length - 1] = ratePointsTarget[0];
        ratePointsTemp[ratePointsTarget.length - 1] = ratePoints[ratePointsTarget.length - 1] - ratePointsTarget[ratePointsTarget.length - 1];

        runAnim(ratePointsTemp);
    }

    private void runAnim(final float[] ratePointsTemp) {
        valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                for (int i = 0; i < ratePointsTarget.length; i++) {
                    // The animated value runs from 1 to 0 over 50 ms, the same as the tick period,
                    // moving each point linearly from its start value to its target.
                    ratePoints[i] = ratePointsTarget[i] + ratePointsTemp[i] * (float) valueAnimator.getAnimatedValue();
                    postInvalidate();
                }
            }
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(50);
        valueAnimator.start();
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updatePoints();
            // Reschedules itself every 50 ms until clearAnim or setZeroPoints removes it.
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

        ratePath.reset();
        // The unrotated point 0 is the same spot the first lineTo reaches with a rotation of 0.
        ratePath.moveTo(getWidth() / 2, rateHeight * ratePoints[0]);
        //用矩阵旋转 将方法中点的信息转成path路径
        for (int i = 0; i < ratePoints.length; i++) {
            // setRotate replaces the whole matrix on each pass, so rotations do not accumulate;
            // point i turns by i * eachRotationAngle about the view center.
            mMatrix.setRotate(eachRotationAngle * i, getWidth() / 2, getHeight() / 2);
            // The int cast truncates y to whole pixels, e.g. 50 * 0.613 = 30.65 becomes 30.
            point.set(getWidth() / 2, (int) (rateHeight * ratePoints[i]));
            pts[0] = point.x;
            pts[1] = point.y;
            // mapPoints overwrites pts in place with the rotated coordinates.
            mMatrix.mapPoints(pts);

            ratePath.lineTo(pts[0], pts[1]);
        }

        // close() adds the final segment from point 100 back to the start.
        ratePath.close();
        canvas.drawPath(ratePath, ratePaint);

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes pending ticks once the view leaves the window.
        clearAnim();
    }
}
