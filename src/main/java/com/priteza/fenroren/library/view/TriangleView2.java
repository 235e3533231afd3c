/*
 * Draws three nested triangles: a fixed outer equilateral triangle sized to the view width and
 * centred vertically, a small fixed centre triangle, and a progress triangle whose three vertices
 * move independently from the centre triangle's corners out to the outer corners. calculatePoint
 * rebuilds all three paths from the current size and the three percent fields. The progress
 * setters and their animated variants clamp a percent, rebuild the paths and invalidate. calcColor
 * derives the fill colours from centerColor, mode and darkMode, and onDraw paints the outer,
 * progress and centre paths in that order so later fills cover earlier ones.
 */
package com.priteza.fenroren.library.view;

import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.priteza.fenroren.library.R;

public class TriangleView2 extends View {

    /**
     * path is the outer triangle, path2 the centre triangle and path3 the progress triangle; all
     * three are reset and rebuilt on every calculatePoint call.
     */
    Path path = new Path();
    Paint paint = new Paint();
    Paint paintCenter = new Paint();
    Path path2 = new Path();
    Path path3 = new Path();

    /**
     * darkMode picks the base fill under the centre triangle in onDraw and, outside MODE_SHARE,
     * which palette calcColor builds.
     */
    boolean darkMode = false;

    private static final int MODE_NORMAL = 0;
    private static final int MODE_SHARE = 1;

    /**
     * Read from the layout attribute and defaulting to MODE_NORMAL; under MODE_SHARE calcColor
     * ignores darkMode.
     */
    private int mode;

    /**
     * Pushes the centre triangle's apex down by this fraction of half the outer width: 0.02 × 86 =
     * 1.72 px in a 200×200 view.
     */
    float smallTrianglePercent = 0.02f;

    /**
     * Each runs from 0, where the vertex sits on the centre triangle's corner, to 1, where it
     * reaches the outer corner; 1 moves the top vertex, 2 the left and 3 the right. They start at
     * 0 and are raised to minPercent only once a setter runs.
     */
    float transformPercent1 = 0f;
    float transformPercent2 = 0f;
    float transformPercent3 = 0f;

    private int colorDarkCenter = Color.parseColor("#131017");

    /**
     * Lower bound the setters apply after clamping, so a stored percent set through them is never
     * below this.
     */
    float minPercent = 0.02f;

    /**
     * Base colour for calcColor and the start value of startColorAnimation.
     */
    private int centerColor = Color.parseColor("#666666");

    public TriangleView2(Context context) {
        super(context);
        inflateHierarchy(context, null);
        init();
    }

    public TriangleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflateHierarchy must run before init, because init branches on mode.
        inflateHierarchy(context, attrs);
        init();
    }

    private void inflateHierarchy(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray is recycled in the finally block so it is released even if reading
            // the attribute throws.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stress);

            try {
                mode = a.getInteger(R.styleable.stress_triangle_view_mode, MODE_NORMAL);
            } finally {
                a.recycle();
            }
        }
    }

    private void init() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL);
        paintCenter.setAntiAlias(true);
        paintCenter.setStyle(Paint.Style.STROKE);
        paintCenter.setStrokeWidth(3);
        paintCenter.setStyle(Paint.Style.FILL);

        // These are only starting colours; init never calls calcColor, so they stay until
        // setCenterColor or setDarkMode runs.
        if (mode == MODE_SHARE) {
            colorOutside = Color.argb(26, 255, 255, 255);
            colorMidium = Color.argb(38, 255, 255, 255);
            colorInside = Color.argb(26, 255, 255, 255);
        } else {
            colorOutside = Color.argb(26, 255, 255, 255);
            colorMidium = Color.argb(38, 255, 255, 255);
            colorInside = Color.argb(26, 255, 255, 255);
        }


        calculatePoint();
    }

    /**
     * Written by init and calcColor and read only by onDraw.
     */
    int colorOutside, colorMidium, colorInside;

    /**
     * 计算各个点
     */
    private void calculatePoint() {
        // Worked for a 200×200 view: triAngleWidth = 173, topY = 13, so the outer vertices are
        // (0,187), (200,187) and (100,13).
        int leftStartX = 0;
        int leftStartY = getHeight();
        int rightEndX = getWidth();
        int rightEndY = getHeight();
        int topX = getWidth() / 2;
        // The outer triangle's height is its side, the full width, times √3/2; topY splits the
        // leftover height equally so the shape is vertically centred, and turns negative when the
        // view is shorter than that height.
        int triAngleWidth = Math.round(((float) Math.sqrt(3.0) / 2) * getWidth());
        int topY = (getHeight() - triAngleWidth) / 2;
        // outer triangle
        path.reset();
        // Subtracting topY lifts the base off the bottom edge by the same margin left above the
        // apex.
        path.moveTo(leftStartX, leftStartY - topY);
        path.lineTo(rightEndX, rightEndY - topY);
        path.lineTo(topX, topY);
        path.close();

        // center triangle
        topX = getWidth() / 2;
        // triAngleWidth / 2 is integer division done before the float conversion, so 173 yields
        // 86.0, not 86.5.
        float halfWidth = triAngleWidth / 2;
        // Continuing the 200×200 case: centerTopY = 200 − round(87.72) − 13 = 99, centerHeight =
        // 86, leftStartX = round(0.866 × 86) = 74, leftStartY = 200 − round(0.577 × 74) − 13 =
        // 144, giving the centre vertices (74,144), (126,144) and (100,99).
        int centerTopY = getHeight() - Math.round(halfWidth + smallTrianglePercent * halfWidth) - topY;
        float centerHeight = centerTopY - topY;
        leftStartX = Math.round(((float) Math.sqrt(3.0) / 2) * centerHeight);
        leftStartY = getHeight() - Math.round(((float) Math.sqrt(3.0) / 3) * leftStartX) - topY;

        // The right corner mirrors the left one about the vertical centre line, so the centre
        // triangle stays symmetric.
        rightEndX = getWidth() - leftStartX;
        rightEndY = getHeight() - Math.round(((float) Math.sqrt(3.0) / 3) * leftStartX) - topY;
        path2.reset();
        path2.moveTo(leftStartX, leftStartY);
        path2.lineTo(rightEndX, rightEndY);
        path2.lineTo(topX, centerTopY);
        path2.close();

        // progress triangle
        topX = getWidth() / 2;
        // Each vertex is linear in its own percent: at 0 it lands on the centre triangle's corner
        // and at 1 on the outer corner. In the 200×200 case transformPercent1 = 1 puts the apex at
        // y = 13, 0.5 puts it at 43 + 13 = 56, and transformPercent2 = 1 puts the left vertex at
        // (0,187).
        int progressTopY = Math.round((1 - transformPercent1) * centerHeight) + topY;
        leftStartX = Math.round((1 - transformPercent2) * centerHeight * ((float) Math.sqrt(3.0) / 2));
        leftStartY = getHeight() - Math.round((1 - transformPercent2) * centerHeight / 2) - topY;
        rightEndX = getWidth() - Math.round((1 - transformPercent3) * centerHeight * ((float) Math.sqrt(3.0) / 2));
        rightEndY = getHeight() - Math.round(centerHeight * (1 - transformPercent3) / 2) - topY;
        path3.reset();
        path3.moveTo(leftStartX, leftStartY);
        path3.lineTo(rightEndX, rightEndY);
        path3.lineTo(topX, progressTopY);
        path3.close();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The paths are rebuilt here because the constructor computed them with a zero size.
        calculatePoint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing order matters: the progress triangle is painted over the outer one and the
        // centre over both, so swapping steps would hide a shape behind another.
        paint.setColor(colorOutside);
        canvas.drawPath(path, paint);

        paint.setColor(colorMidium);
        canvas.drawPath(path3, paint);

        // The centre is filled twice, first with the dark or centre colour through paint, then
        // with colorInside through paintCenter, so what shows is the overlay of both.
        if (darkMode) {
            paint.setColor(colorDarkCenter);
        } else {
            paint.setColor(centerColor);
        }
        canvas.drawPath(path2, paint);

        paintCenter.setColor(colorInside);
        canvas.drawPath(path2, paintCenter);
        super.onDraw(canvas);
    }

    /**
     * 设置进行中的百分比
     */
    public void setProgress1(final float percent) {
        // Example: 1.5 becomes 1, while −0.3 becomes 0 and is then raised to 0.02, so the stored
        // value always ends in [minPercent, 1].
        float newPercent = percent > 1 ? 1f : percent;
        newPercent = newPercent < 0 ? 0 : newPercent;
        this.transformPercent1 = newPercent;
        if (this.transformPercent1 < minPercent) {
            this.transformPercent1 = minPercent;
        }
        calculatePoint();
        invalidate();
    }

    /**
     * Kept so a new call can cancel the running animator; otherwise two animators would write
     * transformPercent1 on alternate frames.
     */
    private ValueAnimator mAnimator1;

    public void setProgress1Anim(float newProgress) {
        if (mAnimator1 != null) {
            mAnimator1.cancel();
            mAnimator1 = null;
        }
        // Animates from the currently stored value to newProgress over 600 ms, slowing toward the
        // end; the string is only the key read back by getAnimatedValue. Each frame goes through
        // setProgress1, so a target of 2 is clamped to 1 once the value passes 1 and holds there.
        mAnimator1 = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("setProgress1", this.transformPercent1, newProgress));
        mAnimator1.addUpdateListener(animation -> setProgress1((float) animation.getAnimatedValue("setProgress1")));
        mAnimator1.setInterpolator(new DecelerateInterpolator());
        mAnimator1.setDuration(600);
        mAnimator1.setTarget(this);
        mAnimator1.start();
    }

    /**
     * 设置进行中的百分比
     */
    public void setProgress2(final float percent) {
        // Same clamping as setProgress1, applied to the left vertex.
        float newPercent = percent > 1 ? 1f : percent;
        newPercent = newPercent < 0 ? 0 : newPercent;
        this.transformPercent2 = newPercent;
        if (this.transformPercent2 < minPercent) {
            this.transformPercent2 = minPercent;
        }
        calculatePoint();
        invalidate();
    }

    private ValueAnimator mAnimator2;

    public void setProgress2Anim(float newProgress) {
        if (mAnimator2 != null) {
            mAnimator2.cancel();
            mAnimator2 = null;
        }

        // Same animation scheme as setProgress1Anim, driving setProgress2.
        mAnimator2 = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("setProgress2", this.transformPercent2, newProgress));
        mAnimator2.addUpdateListener(animation -> setProgress2((float) animation.getAnimatedValue("setProgress2")));
        mAnimator2.setInterpolator(new DecelerateInterpolator());
        mAnimator2.setDuration(600);
        mAnimator2.setTarget(this);
        mAnimator2.start();
    }

    /**
     * 设置进行中的百分比
     */
    public void setProgress3(final float percent) {
        // Same clamping as setProgress1, applied to the right vertex.
        float newPercent = percent > 1 ? 1f : percent;
        newPercent = newPercent < 0 ? 0 : newPercent;
        this.transformPercent3 = newPercent;
        if (this.transformPercent3 < minPercent) {
            this.transformPercent3 = minPercent;
        }

        calculatePoint();
        invalidate();
    }

    private ValueAnimator mAnimator3;

    public void setProgress3Anim(float newProgress) {
        if (mAnimator3 != null) {
            mAnimator3.cancel();
            mAnimator3 = null;
        }
        // Same animation scheme as setProgress1Anim, driving setProgress3.
        mAnimator3 = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("setProgress3", this.transformPercent3, newProgress));
        mAnimator3.addUpdateListener(animation -> setProgress3((float) animation.getAnimatedValue("setProgress3")));
        mAnimator3.setInterpolator(new DecelerateInterpolator());
        mAnimator3.setDuration(600);
        mAnimator3.setTarget(this);
        mAnimator3.start();

    }

    /**
     * Only paint changes, so the outer, progress and base centre fills get the 3 px stroke with
     * rounded corners while the paintCenter overlay stays a plain fill.
     */
    public void setRoundStrokeJoin(boolean bool) {
        paint.setStrokeJoin(bool ? Paint.Join.ROUND : Paint.Join.MITER);
        paint.setStyle(bool ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        invalidate();
    }

    /**
     * Changes only colours, not paths; calcColor recomputes the derived colours and invalidates.
     */
    public void setCenterColor(int color) {
        this.centerColor = color;
        calcColor();
    }

    private ValueAnimator valueAnimatorStart;

    /**
     * Cancels any running colour animation, then moves centerColor linearly from its current value
     * to newColor over duration milliseconds, pushing each frame through setCenterColor.
     */
    public void startColorAnimation(int newColor, long duration) {

        if (valueAnimatorStart != null) {
            valueAnimatorStart.cancel();
            valueAnimatorStart = null;
        }

        valueAnimatorStart = ValueAnimator.ofObject(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                // Each channel is interpolated separately and truncated: halfway between
                // 0xFF000000 and 0xFFFFFFFF every colour channel becomes (int) 127.5 = 127, giving
                // 0xFF7F7F7F.
                int startInt = (Integer) startValue;
                int startA = (startInt >> 24) & 0xff;
                int startR = (startInt >> 16) & 0xff;
                int startG = (startInt >> 8) & 0xff;
                int startB = startInt & 0xff;

                int endInt = (Integer) endValue;
                int endA = (endInt >> 24) & 0xff;
                int endR = (endInt >> 16) & 0xff;
                int endG = (endInt >> 8) & 0xff;
                int endB = endInt & 0xff;

                return ((startA + (int) (fraction * (endA - startA))) << 24) |
                        ((startR + (int) (fraction * (endR - startR))) << 16) |
                        ((startG + (int) (fraction * (endG - startG))) << 8) |
                        (startB + (int) (fraction * (endB - startB)));

            }
        }, centerColor, newColor);
        valueAnimatorStart.setDuration(duration);
        valueAnimatorStart.setInterpolator(new LinearInterpolator());
        valueAnimatorStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Any exception from the cast or from setCenterColor is caught here and that frame
                // is skipped.
                try {
                    Object o = animation.getAnimatedValue();
                    setCenterColor((int) o);
                } catch (Exception e) {

                }
            }
        });
        valueAnimatorStart.start();
    }

    public void setDarkMode(boolean isDarkMode) {
        this.darkMode = isDarkMode;
        calcColor();
    }

    private void calcColor() {
        // MODE_SHARE returns early, so darkMode has no effect on this palette, though onDraw still
        // uses darkMode for the base centre fill.
        if (mode == MODE_SHARE) {
            // Only the RGB channels are taken; centerColor's own alpha is replaced by the fixed
            // alphas below.
            int r = Color.red(centerColor);
            int g = Color.green(centerColor);
            int b = Color.blue(centerColor);
            colorOutside = Color.argb(26, 255, 255, 255);
            colorMidium = Color.argb(178, r, g, b);
            colorInside = Color.argb(38, r, g, b);
            this.invalidate();
            return;
        }


        if (darkMode) {
            int r = Color.red(centerColor);
            int g = Color.green(centerColor);
            int b = Color.blue(centerColor);
            colorOutside = Color.argb(38, r, g, b);
            colorMidium = Color.argb(178, r, g, b);
            colorInside = Color.argb(38, r, g, b);
        } else {
            int r = Color.red(centerColor);
            int g = Color.green(centerColor);
            int b = Color.blue(centerColor);
            colorOutside = Color.argb(26, 255, 255, 255);
            colorMidium = Color.argb(38, 255, 255, 255);
            // In light normal mode the overlay is centerColor at full opacity, so it covers the
            // base fill painted just before it in onDraw.
            colorInside = Color.argb(255, r, g, b);
        }
        this.invalidate();
    }

}
