/*
 * Draws three nested equilateral triangles: a fixed outer one as wide as the view and centred
 * vertically, a fixed small inner one, and a middle one whose three vertices each slide between
 * the inner and the outer triangle. calculatePoint rebuilds all three paths from the view size and
 * the three transform percents. It is called from onSizeChanged and from the setProgress setters,
 * which the animated variants drive frame by frame. onDraw then fills the paths in the order
 * outer, middle, inner. The mode attribute, darkMode and centerColor feed calcColor, which picks
 * the fill colours.
 */
package com.fenroren.commonlib.view.tri;

import android.animation.PropertyValuesHolder;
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

import com.fenroren.commonlib.R;

public class TriangleView extends View {
    private static final int MODE_NORMAL = 0;
    private static final int MODE_SHARE = 1;
    Path path = new Path();
    Paint paint = new Paint();
    Paint paintCenter = new Paint();

    /**
     * path2 is the fixed small triangle and path3 the middle one, whose top, left and right
     * vertices follow transformPercent1, 2 and 3.
     */
    Path path2 = new Path();
    Path path3 = new Path();

    boolean darkMode = false;
    /**
     * Places the small triangle's apex (1 + this) times half the outer height above the outer
     * base.
     */
    float smallTrianglePercent = 0.2f;
    /**
     * Each runs from 0 to 1: 0 puts that vertex on the small triangle and 1 on the matching outer
     * corner.
     */
    float transformPercent1 = 0f;
    float transformPercent2 = 0f;
    float transformPercent3 = 0f;
    private int mode; //模式， 0为默认， 1为分享卡片
    private ValueAnimator mAnimator1;
    private ValueAnimator mAnimator2;
    private ValueAnimator mAnimator3;
    /**
     * Fill for the small triangle while darkMode is on; otherwise centerColor fills it.
     */
    private int colorDarkCenter = Color.parseColor("#131017");
    int colorOutside;
    int colorMidium;
    int colorInside;

    public TriangleView(Context context) {
        super(context);
        inflateHierarchy(context, null);
        init();
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateHierarchy(context, attrs);
        init();
    }
    /**
     * Lower bound for every progress that goes through a setter, so a progress of 0 still moves
     * that vertex slightly outward.
     */
    float minPercent = 0.02f;
    private int centerColor = Color.parseColor("#666666");


    /**
     * Runs before init because init branches on mode; without attrs, mode stays MODE_NORMAL.
     */
    private void inflateHierarchy(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.stress);

            try {
                mode = arr.getInteger(R.styleable.stress_triangle_view_mode, MODE_NORMAL);
            } finally {
                // Recycled in finally so the TypedArray is released even if reading the attribute
                // throws.
                arr.recycle();
            }

        }
    }

    /**
     * Runs in the constructor while width and height are still 0, so the paths stay empty until
     * onSizeChanged rebuilds them.
     */
    private void init() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        // The later FILL wins, so both paints fill their paths and the stroke width does not show.
        paint.setStyle(Paint.Style.FILL);
        paintCenter.setAntiAlias(true);
        paintCenter.setStyle(Paint.Style.STROKE);
        paintCenter.setStrokeWidth(3);
        paintCenter.setStyle(Paint.Style.FILL);
        // Both branches give the same translucent white; mode only changes the colours later, in
        // calcColor.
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
     * Worked example for a 100 x 100 view: the outer height is round(86.6) = 87 and centerY = 6,
     * giving an outer triangle (0,94), (100,94), (50,6) and a small triangle with apex (50,42) and
     * base (31,76) to (69,76).
     */
    private void calculatePoint() {
        int p1X = 0;
        int p1Y = this.getHeight();
        int p2X = this.getWidth();
        int p2Y = this.getHeight();
        int p3Y = Math.round((float) Math.sqrt(3) / 2 * getWidth());
        int p3X = this.getWidth() / 2;
        // Splits the height left over below the triangle evenly above and below it.
        int centerY = (this.getHeight() - p3Y) / 2;
        path.reset();
        path.moveTo(p1X, p1Y - centerY);
        path.lineTo(p2X, p2Y - centerY);
        path.lineTo(p3X, centerY);
        path.close();

        /**
         * 小三角
         */
        //p1
        p1X = this.getWidth() / 2;
        // p3Y / 2 is integer division; in the example 43 + 0.2 * 43 = 51.6 rounds to 52, so the
        // apex y is 100 - 52 - 6 = 42.
        p1Y = this.getHeight() - Math.round(p3Y / 2 + smallTrianglePercent * (p3Y / 2)) - centerY;
        //p2
        p2X = Math.round(((float) Math.sqrt(3) / 2) * (p1Y - centerY));
        p2Y = this.getHeight() - Math.round((float) Math.sqrt(3) / 3 * p2X) - centerY;
        //p3
        p3X = this.getWidth() - p2X;
        p3Y = p2Y;
        path2.reset();
        path2.moveTo(p2X, p2Y);
        path2.lineTo(p3X, p3Y);
        path2.lineTo(p1X, p1Y);
        path2.close();

        /**
         * 动态三角
         */
        int smallHeight = p1Y - centerY;
        //pTop
        p1X = this.getWidth() / 2;
        p1Y = Math.round((1 - transformPercent1) * smallHeight) + centerY;
        //pLeft
        p2X = Math.round((1 - transformPercent2) * smallHeight * ((float) Math.sqrt(3) / 2));
        p2Y = this.getHeight() - Math.round((1 - transformPercent2) * smallHeight / 2) - centerY;

        //pRight
        p3X = this.getWidth() - Math.round((1 - transformPercent3) * smallHeight * ((float) Math.sqrt(3) / 2));
        p3Y = this.getHeight() - Math.round((1 - transformPercent3) * smallHeight / 2) - centerY;

        path3.reset();
        path3.moveTo(p2X, p2Y);
        path3.lineTo(p3X, p3Y);
        path3.lineTo(p1X, p1Y);
        path3.close();
    }


    /**
     * The paths depend on getWidth and getHeight, so they are rebuilt here instead of keeping the
     * zero-size build from init.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculatePoint();
    }

    /**
     * Fills back to front: outer, middle, then the small triangle twice, first in the centre
     * colour and then with colorInside over it, so the small triangle covers the inner part of the
     * middle one.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(colorOutside);
        canvas.drawPath(path, paint);
        paint.setColor(colorMidium);
        canvas.drawPath(path3, paint);
        if (darkMode) {
            paint.setColor(colorDarkCenter);
        } else {
            paint.setColor(centerColor);
        }
        canvas.drawPath(path2, paint);  //最上层
        paintCenter.setColor(colorInside);
        canvas.drawPath(path2, paintCenter);
        super.onDraw(canvas);
    }


    /**
     * Moves the top vertex: the input is clamped to 0..1 and then raised to minPercent, so -0.5
     * and 0 both become 0.02 and 1.7 becomes 1. The paths are rebuilt before invalidate so the
     * next onDraw sees them.
     */
    public void setProgress1(float progress) {
        if (progress > 1) progress = 1;
        if (progress < 0) progress = 0;
        transformPercent1 = progress;
        if (transformPercent1 < minPercent) {
            transformPercent1 = minPercent;
        }
        calculatePoint();
        invalidate();
    }

    /**
     * Cancels any running top-vertex animation, then animates from the current transformPercent1
     * to targetProgress over 300 ms with deceleration; each frame goes through setProgress1, so
     * the same clamping applies.
     */
    public void setProgress1Anim(float targetProgress) {
        if (mAnimator1 != null) {
            mAnimator1.cancel();
        }
        // The property name is only the key for reading the animated value in the listener.
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("setProgress1", transformPercent1, targetProgress);
        mAnimator1 = ValueAnimator.ofPropertyValuesHolder(holder);
        mAnimator1.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue("setProgress1");
            setProgress1(v);
        });
        mAnimator1.setInterpolator(new DecelerateInterpolator());
        mAnimator1.setDuration(300);
        mAnimator1.setTarget(this);
        mAnimator1.start();
    }

    /**
     * Same as setProgress1, for the bottom-left vertex.
     */
    public void setProgress2(float progress) {
        if (progress > 1) progress = 1;
        if (progress < 0) progress = 0;
        transformPercent2 = progress;
        if (transformPercent2 < minPercent) {
            transformPercent2 = minPercent;
        }
        calculatePoint();
        invalidate();
    }

    /**
     * Same as setProgress1Anim, driving setProgress2 through mAnimator2.
     */
    public void setProgress2Anim(float targetProgress) {
        if (mAnimator2 != null) {
            mAnimator2.cancel();
        }
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("setProgress2", transformPercent2, targetProgress);
        mAnimator2 = ValueAnimator.ofPropertyValuesHolder(holder);
        mAnimator2.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue("setProgress2");
            setProgress2(v);
        });
        mAnimator2.setInterpolator(new DecelerateInterpolator());
        mAnimator2.setDuration(300);
        mAnimator2.setTarget(this);
        mAnimator2.start();
    }

    /**
     * Same as setProgress1, for the bottom-right vertex.
     */
    public void setProgress3(float progress) {
        if (progress > 1) progress = 1;
        if (progress < 0) progress = 0;
        transformPercent3 = progress;
        if (transformPercent3 < minPercent) {
            transformPercent3 = minPercent;
        }
        calculatePoint();
        invalidate();
    }

    /**
     * Same as setProgress1Anim, driving setProgress3 through mAnimator3.
     */
    public void setProgress3Anim(float targetProgress) {
        if (mAnimator3 != null) {
            mAnimator3.cancel();
        }
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("setProgress3", transformPercent3, targetProgress);
        mAnimator3 = ValueAnimator.ofPropertyValuesHolder(holder);
        mAnimator3.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue("setProgress3");
            setProgress3(v);
        });
        mAnimator3.setInterpolator(new DecelerateInterpolator());
        mAnimator3.setDuration(300);
        mAnimator3.setTarget(this);
        mAnimator3.start();
    }

    /**
     * 设置中心颜色
     */
    public void setCenterColor(int color) {
        // centerColor fills the small triangle in light mode and tints the other fills in share
        // mode or dark mode.
        centerColor = color;
        calcColor();
    }

    /**
     * 设置是否深色模式
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        calcColor();
    }

    /**
     * 根据模式和现状计算颜色
     */
    private void calcColor() {
        if (mode == MODE_SHARE) {
            int r = Color.red(centerColor);
            int g = Color.green(centerColor);
            int b = Color.blue(centerColor);
            colorOutside = Color.argb(26, 255, 255, 255);
            colorMidium = Color.argb(255 * 70 / 100, r, g, b);
            colorInside = Color.argb(255 * 15 / 100, r, g, b);
        } else {
            if (darkMode) {
                int r = Color.red(centerColor);
                int g = Color.green(centerColor);
                int b = Color.blue(centerColor);
                colorOutside = Color.argb(255 * 15 / 100, r, g, b);
                colorMidium = Color.argb(255 * 70 / 100, r, g, b);
                colorInside = Color.argb(255 * 15 / 100, r, g, b);
            } else {
                colorOutside = Color.argb(26, 255, 255, 255);
                colorMidium = Color.argb(255 * 15 / 100, 255, 255, 255);
                colorInside = Color.argb(26, 255, 255, 255);
            }
        }
        invalidate();
    }
}
