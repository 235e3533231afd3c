/*
 * Draws a circular dial with two handles that the user drags to pick a time: the start handle's
 * angle gives the hour on a 12-hour face and the end handle's angle gives the minute. State is
 * kept as startAngle and sweepAngle, where 270 (or -90) degrees is the top of the circle and
 * progress 0. On a touch, onTouchEvent picks a handle with isTouchArc and changePosition moves it.
 * callbackListener then turns the angles into 0–100 progress values, flips AM/PM when the hour
 * handle crosses the top, notifies the listener and recomputes hour and minute. On release,
 * revisedTimeAnim snaps the dial to the rounded time by animating both angles, and setTime sets
 * the same state directly from a 24-hour time.
 */
package com.ixlanex.brainmusic.view;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class TwoTouchableCircleSeekbar extends View {
    private int centreX;
    private int centreY;
    private int radius;
    /**
     * Per-axis pixel tolerance for grabbing the end handle: a touch within 120 px in both x and y
     * counts, so the hit area is a square, not a circle.
     */
    private int maxError = 120;
    /**
     * Same tolerance for the start handle, tested only after the end handle misses.
     */
    private int maxError0 = 120;
    private boolean downOnArc;
    /**
     * Which handle a drag moves: true for the end (minute) handle, false for the start (hour)
     * handle. isTouchArc sets it on each press, and callbackListener still reads it during snap
     * animations.
     */
    private boolean isSecond = true;
    private OnProgressChangeListener changeListener;
    private int maxProgress = 100;
    private boolean isAM = false;
    /**
     * Start value from the previous update, compared with the new one in callbackListener to spot
     * the hour handle crossing the top of the dial.
     */
    private float startProgress;
    /**
     * Last 24-hour time from calcHourAndMinute; ACTION_UP hands these to revisedTimeAnim for the
     * snap.
     */
    private int hour, minute;

    public TwoTouchableCircleSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TwoTouchableCircleSeekbar(Context context) {
        this(context, null);
    }

    public TwoTouchableCircleSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private Paint mPaint = new Paint();
    //画圆环的颜色
    private int circleColor = Color.GRAY;
    //画进度的颜色
    private int progressColor = Color.GREEN;

    //设置画笔的宽度
    private int progressWidth = 30;

    //设置开始角度和扫过的角度
    private float startAngle = 270;
    /**
     * 270 maps to progress 0 at the top and 0 maps to progress 25, a quarter turn on; the end
     * handle sits at startAngle + sweepAngle.
     */
    private float sweepAngle = 60;

    //文字的大小和颜色
    private int textColor = Color.BLACK;
    private float textSize = 40;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;
        //如果宽和高是精确的
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // With exact specs the radius follows only the width, and the centre is the middle of
            // the given box.
            radius = widthSize / 2;
            centreX = widthSize / 2;
            centreY = heightSize / 2;
            width = widthSize;
            height = heightSize;
        }

        //如果宽和高是最多也就是wrap_content模式
        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            // Otherwise the view is made square with the smaller spec size, and the centre equals
            // the radius, which matches the quadrant test in changeSecond that compares touch
            // coordinates with the radius.
            radius = Math.min(widthSize, heightSize) / 2;
            centreX = radius;
            centreY = radius;
            width = radius * 2;
            height = radius * 2;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        //设置画笔
        mPaint.setStrokeWidth(progressWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        //进度圈所在的矩形
        RectF oval = new RectF(progressWidth * 2, progressWidth * 2,
                getWidth() - progressWidth * 2, getHeight() - progressWidth * 2);
        mPaint.setColor(progressColor);

        //画进度圈顶部圆点
        Paint mCirclePaint = new Paint();
        mCirclePaint.setColor(Color.TRANSPARENT);
        mCirclePaint.setStrokeWidth(4);
        mCirclePaint.setStyle(Paint.Style.FILL);
        // Markers sit at radius minus twice the stroke width: the end marker at sweepAngle past
        // startAngle, the start marker at zero sweep.
        PointF endPoint = ChartUtils.calcArcEndPointXY(centreX, centreY, radius - progressWidth * 2, sweepAngle, startAngle);
        canvas.drawCircle(
                endPoint.x,
                endPoint.y,
                20, mCirclePaint);

        //画出进度把手
        mCirclePaint.setColor(Color.TRANSPARENT);
        PointF startPoint = ChartUtils.calcArcEndPointXY(centreX, centreY, radius - progressWidth * 2, 0, startAngle);
        canvas.drawCircle(
                startPoint.x, startPoint.y, 20, mCirclePaint);

        mPaint.setStrokeWidth(0);
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);

        String percent = getTimeText(startAngle, sweepAngle);

        float textWidth = mPaint.measureText(percent);
    }

    private String getTimeText(float startAngle, float sweepAngle) {
        // Example: startAngle 0 and sweepAngle 90 give startValue (90 % 360) / 360 * 100 = 25 and
        // endValue 50; the end wraps modulo maxProgress, so a start of 90 plus 20 from the sweep
        // gives 10.
        float startValue = ((startAngle + 90) % 360) / 360.0f * maxProgress;
        float endValue = (startValue + sweepAngle / 360.0f * maxProgress) % maxProgress;

        return (startValue) + "<--->" + (endValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        final int action = event.getAction();
        final int x = (int) event.getX();
        final int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A press starts a drag only near a handle, and the first changePosition moves
                // that handle to the finger at once.
                if (isTouchArc(x, y)) {
                    downOnArc = true;
                    changePosition(x, y, radius);
                    return true;
                }
                break;
            //当在屏幕上拖动时会不断调用此方法
            case MotionEvent.ACTION_MOVE:
                if (downOnArc) {
                    changePosition(x, y, radius);
                    return true;
                }
                break;
            //当手指抬起时将down_on_arclfag置为false
            case MotionEvent.ACTION_UP:
                // Release ends the drag and snaps to the stored hour and minute, even when no
                // handle was dragged, then falls through to the default View handling.
                downOnArc = false;
                revisedTimeAnim(hour, minute);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 判断是否点中进度弧, 同时点击到两个点的区域时, 优先选中终点
     */
    private boolean isTouchArc(int x, int y) {
        // Hit points use the full radius, 2 * progressWidth further out than the markers drawn in
        // onDraw.
        PointF point1 = ChartUtils.calcArcEndPointXY(centreX, centreY, radius, sweepAngle, startAngle);
        PointF point0 = ChartUtils.calcArcEndPointXY(centreX, centreY, radius, 0, startAngle);
        int x1err = (int) Math.abs(x - point1.x);
        int x1err2 = (int) Math.abs(x - point0.x);
        int y1err = (int) Math.abs(y - point1.y);
        int y1err2 = (int) Math.abs(y - point0.y);
        if (x1err <= maxError && y1err <= maxError) {
            isSecond = true;
        } else if (x1err2 <= maxError0 && y1err2 <= maxError0) {
            isSecond = false;
        } else {
            return false;
        }
        return true;
    }

    /**
     * 使某个顶点随着手指的移动而移动, 另外一个点固定不变, 相应地改变startAngle和sweepAngle, 以改变进度弧
     *
     * @param x      手指的横坐标
     * @param y      手指的纵坐标
     * @param radius 圆弧所在圆的半径
     */
    private void changePosition(int x, int y, int radius) {
        // The angle that ChartUtils.calSweep returns for the finger becomes the new position of
        // the moving handle; a sweepAngle of 360 or more is folded back first.
        double sweep = ChartUtils.calSweep(x, y, radius);
        if (sweepAngle >= 360) {
            sweepAngle %= 360;
        }
        if (isSecond) {
            changeSecond(x, y, radius, sweep);
        } else {
            changeFirst(sweep);
        }
        callbackListener(true);
        invalidate();
    }

    private void callbackListener(boolean fromUser) {
        float startValue = ((startAngle + 90) % 360) / 360.0f * maxProgress;
        if (!isSecond) {
            // Only the hour handle flips AM/PM: a jump from above 90 to below 10 (e.g. 95 to 3)
            // means it crossed the top clockwise, and the reverse jump means it crossed back.
            if (startProgress > 90 && startValue < 10) {
                isAM = !isAM;
            } else if (startProgress < 10 && startValue > 90) {
                //从00---1030
                isAM = !isAM;
            }
        }
        startProgress = startValue;
        // Not wrapped, so it can pass maxProgress: start 80 with a 144-degree sweep gives 120, and
        // calcHourAndMinute folds the minute back with % 60.
        float endValue = (startValue + sweepAngle / 360.0f * maxProgress);
        if (changeListener != null) {
            changeListener.onProgressChange(startValue, endValue, isAM, fromUser);
        }

        calcHourAndMinute(startProgress, endValue, isAM);
    }

    private void changeSecond(int x, int y, int radius, double sweep) {
        //根据每个象限中x,y的数学正负调整
        if (x > radius) {
            if (y > radius) {
                sweepAngle = (float) (360 - (startAngle - sweep));
            } else {
                if (sweep >= startAngle) {
                    sweepAngle = (float) (sweep - startAngle);
                } else {
                    sweepAngle = (float) (360 - (startAngle - sweep));
                }
            }
        } else {
            sweepAngle = (float) (sweep + 360 - startAngle);
        }
        sweepAngle %= 360;
    }

    private void changeFirst(double sweep) {
        //扫过的角度为负时先转为正值
        if (sweepAngle < 0) {
            sweepAngle += 360;
        }

        // The start handle moves to the finger and the sweep shrinks by the same amount, so the
        // end stays put: startAngle 270 and sweepAngle 30 with the finger at 280 give 280 and 20,
        // end still 300.
        double tempSweep = startAngle;
        startAngle = (float) (sweep);
        //改变进度扫过的角度，结束的位置不变
        sweepAngle -= (float) (sweep - tempSweep);
    }

    private boolean isAfterFllow(float startValue, float endValue) {
        float tmpStartValue = ((startAngle + 90) % 360) / 360.0f;
        if (tmpStartValue * maxProgress + sweepAngle / 360.0f * maxProgress > maxProgress) {
            return false;
        }
        if (Math.ceil(endValue) < 30) {
            return false;
        }

        return true;
    }

    //计算手指当前距离中心区域中心的半径
    private double getTouchRadius(int x, int y) {
        int vX = x - getWidth() / 2;
        int vY = y - getHeight() / 2;
        return Math.hypot(vX, vY);
    }

    public void setListener(OnProgressChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setTime(int hour, int minute) {
        // Takes a 24-hour hour; hours from 12 on set PM and are folded to 0..11.
        isAM = hour < 12;
        if (!isAM) {
            hour -= 12;
        }
        startProgress = (hour / 12.0f) * 100;
        float endProgress = (minute / 60.0f) * 100;
        // Example: setTime(15, 30) gives hour 3, startProgress 25, endProgress 50, startAngle 0
        // and sweepAngle 90; for 3:10 the raw sweep is -30, and adding 360 gives 330.
        startAngle = (((startProgress / 100) * 360) - 90);
        float sweep = (((endProgress - startProgress) / 100.0f) * 360);
        if (sweep >= 360) {
            sweepAngle = sweep % 360;
        } else if (sweep < 0) {
            sweepAngle = sweep + 360;
        } else {
            sweepAngle = sweep;
        }
        // hour and minute are recomputed whether or not a listener is set, so the snap on release
        // reads current values.
        if (changeListener != null) {
            // Here endProgress is the minute's share of 100, whereas callbackListener passes start
            // plus sweep, which can exceed 100.
            changeListener.onProgressChange(startProgress, endProgress, isAM, false);
        }

        calcHourAndMinute(startProgress, endProgress, isAM);
        invalidate();
    }

    private void calcHourAndMinute(float startProgress, float endProgress, boolean isAM) {
        // Example: PM with startProgress 96 and endProgress 120. The hour rounds 11.52 to 12, and
        // % 12 gives 0. The PM branch sets 12, adds 12 to make 24 and wraps to 0. The minute
        // rounds to 72, and % 60 gives 12.
        hour = Math.round(startProgress / 100f * 12) % 12;
        minute = Math.round(endProgress / 100f * 60) % 60;
        if (!isAM) {
            if (hour == 0 && startProgress > 90f) {
                hour = 12;
            }
            hour += 12;
            if (hour > 23) {
                hour = 0;
            }
        } else {
            // In AM, an hour of 0 reached by rounding up near the top (start above 10, e.g. 96)
            // becomes 12, while a start near 0 stays 0.
            if (hour == 0 && startProgress > 10f) {
                //1023
                hour += 12;
            }
        }
    }


    private void revisedTimeAnim(int hour, int minute) {
        // Hours 0 and 12 skip the animation and jump through setTime, which also notifies the
        // listener.
        if (hour == 0 || hour == 12) {
            //细调小时
            setTime(hour, minute);
            return;
        }
        isAM = hour < 12;
        if (!isAM) {
            hour -= 12;
        }
        float startProgress = (hour / 12.0f) * 100;
        float endProgress = (minute / 60.0f) * 100;
        float tmpStartAngle = (((startProgress / 100) * 360) - 90);
        // Moves the target angle into the same turn as the current one so the animation takes the
        // short way: current 310 and a target of 1 o'clock (-60) become 300, a 10-degree move
        // instead of 370.
        if (startAngle > 0 && tmpStartAngle < 0) {
            //1235-->010
            tmpStartAngle += 360;
        } else if (startAngle > 0 && Math.abs(startAngle - tmpStartAngle) > 50) {
            //1210--->1030, 030--->1030
            tmpStartAngle = 360 - tmpStartAngle;
        } else if (startAngle < 0 && tmpStartAngle > 0) {
            //0010--->1030
            tmpStartAngle -= 360;
        }
        float tmpSweepAngle;
        float sweep = (((endProgress - startProgress) / 100.0f) * 360);
        if (sweep >= 360) {
            tmpSweepAngle = sweep % 360;
        } else if (sweep < 0) {
            tmpSweepAngle = sweep + 360;
        } else {
            tmpSweepAngle = sweep;
        }
        // Both animators run together; each frame reports through callbackListener with fromUser
        // false, so the listener, hour and minute follow the animation.
        setStartAngleAnim(tmpStartAngle);
        setSweepAngleAnim(tmpSweepAngle);
    }

    private void setStartAngleAnim(float to) {
        // Runs 300 ms with deceleration; the name "startAngle" is the key read back with
        // getAnimatedValue in each frame.
        ValueAnimator startAngleAnimator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("startAngle", startAngle, to));
        startAngleAnimator.addUpdateListener(animation -> {
            Log.e("FenroRenSeekBar", "startAngle:" + startAngle);
            startAngle = (float) animation.getAnimatedValue("startAngle");
            callbackListener(false);
            invalidate();
        });
        startAngleAnimator.setInterpolator(new DecelerateInterpolator());
        startAngleAnimator.setDuration(300);
        startAngleAnimator.setTarget(this);
        startAngleAnimator.start();
    }

    private void setSweepAngleAnim(float to) {
        ValueAnimator sweepAngleAnimator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("sweepAngle", sweepAngle, to));
        sweepAngleAnimator.addUpdateListener(animation -> {
            Log.e("FenroRenSeekBar", "sweepAngle:" + sweepAngle);
            sweepAngle = (float) animation.getAnimatedValue("sweepAngle");
            callbackListener(false);
            invalidate();
        });
        sweepAngleAnimator.setInterpolator(new DecelerateInterpolator());
        sweepAngleAnimator.setDuration(300);
        sweepAngleAnimator.setTarget(this);
        sweepAngleAnimator.start();
    }

    /**
     * startProgress is the hour handle on 0..100; fromUser is true only for drags, and false for
     * setTime and the snap animation.
     */
    public interface OnProgressChangeListener {
        void onProgressChange(float startProgress, float endProgress, boolean isAM, boolean fromUser);
    }
}
