/*
 * Draws three nested equilateral triangles, centred vertically in the view. calculatePoint builds
 * the fixed outer and inner paths, plus a middle path whose three corners each slide between an
 * inner corner and an outer corner. setProgress1–3 move the apex, the left corner and the right
 * corner, and the Anim variants ease them over 300 ms. calcColor derives the fill colours from
 * centerColor, the mode attribute and darkMode.
 */
package com.priteza.fenroren.library.view;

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

import com.priteza.fenroren.library.R;

public class TriangleView extends View {
    /**
     * Read once from the layout attribute, before init(). It changes only the colours calcColor
     * picks.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_SHARE = 1;
    private int mode;
    /**
     * Sets how far the inner triangle's apex sits above mid-height, as a share of half the outer
     * triangle's height.
     */
    float smallTrianglePercent = 0.2f;

    int colorOutside; // 外圈
    int colorMidium; // 中圈
    int colorInside; // 内圈

    // 三个小三角形比例
    float transformPercent1 = 0.0f;
    /**
     * 0 puts the matching middle-triangle corner at, or very near, the inner triangle's corner,
     * and 1 puts it on the outer corner. The initial 0 skips the minPercent floor that the setters
     * apply.
     */
    float transformPercent2 = 0.0f;
    float transformPercent3 = 0.0f;

    /**
     * Floor applied after clamping, so a corner never quite reaches its inner position.
     */
    float minPercent = 0.02f; // 最小显示比例

    Path path = new Path();
    Path path2 = new Path();
    Path path3 = new Path();

    Paint paint = new Paint();
    Paint paintCenter = new Paint();
    /**
     * Core fill in dark mode; centerColor is the core fill otherwise and the RGB source for
     * calcColor.
     */
    private int colorDarkCenter = Color.parseColor("#131017");
    private int centerColor = Color.parseColor("#666666");

    boolean darkMode = false;


    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateHierarchy(context, attrs);
        init();
    }

    public TriangleView(Context context) {
        super(context);

        inflateHierarchy(context, null);
        init();
    }

    /**
     * Without attributes, mode keeps its default of 0, which is MODE_NORMAL.
     */
    private void inflateHierarchy(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.stress);
            try {
                mode = array.getInteger(R.styleable.stress_triangle_view_mode, MODE_NORMAL);
            } finally {
                array.recycle();
            }
        }
    }

    private void init() {
        // The later FILL style is the one in effect, so both paints fill and the stroke width has
        // no visible effect.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setStyle(Paint.Style.FILL);

        paintCenter.setAntiAlias(true);
        paintCenter.setStyle(Paint.Style.STROKE);
        paintCenter.setStrokeWidth(3f);
        paintCenter.setStyle(Paint.Style.FILL);


        // Both branches give the same translucent whites. The colours depend on the mode only once
        // calcColor runs.
        if (mode == MODE_SHARE) {
            colorOutside = Color.argb(26, 255, 255, 255);
            colorMidium = Color.argb((int) (255 * 0.15f), 255, 255, 255);
            colorInside = Color.argb(26, 255, 255, 255);
        } else {
            colorOutside = Color.argb(26, 255, 255, 255);
            colorMidium = Color.argb((int) (255 * 0.15f), 255, 255, 255);
            colorInside = Color.argb(26, 255, 255, 255);
        }

        // In the constructor the view has no size yet, so every point is 0 until onSizeChanged
        // rebuilds them.
        calculatePoint();
    }

    private void calculatePoint() {
        int x1 = 0;
        int y1 = getHeight();
        int x2 = getWidth();
        int y2 = getHeight();
        // The height of an equilateral triangle whose base is the full width. For example, w = 200
        // gives 173.
        int triangleAllHeight = Math.round((float) Math.sqrt(3) / 2 * getWidth());
        int x3 = getWidth() / 2;
        // Top margin that centres the triangle vertically. For example, h = 200 gives (200 − 173)
        // / 2 = 13. The base is raised by the same amount.
        int y3 = (getHeight() - triangleAllHeight) / 2;

        path.reset();
        path.moveTo(x1, y1 - y3);
        path.lineTo(x2, y2 - y3);
        path.lineTo(x3, y3);
        path.close();


        int xi3 = getWidth() / 2;
        // triangleAllHeight / 2 is integer division. For w = h = 200: 86 + 17.2 rounds to 103, so
        // yi3 = 200 − 103 − 13 = 84.
        int yi3 = getHeight() - Math.round(triangleAllHeight / 2 + smallTrianglePercent * (triangleAllHeight / 2)) - y3;

        // Derives the inner base corners from the apex drop (yi3 − y3). Here xi1 = round(0.866 ×
        // 71) = 61 and yi1 = 200 − round(0.577 × 61) − 13 = 152. xi2 mirrors xi1 at 139.
        int xi1 = Math.round((float) Math.sqrt(3) / 2 * (yi3 - y3));
        int yi1 = getHeight() - Math.round((float) Math.sqrt(3) / 3 * xi1) - y3;
        int xi2 = getWidth() - xi1;
        int yi2 = yi1;

        path2.reset();
        path2.moveTo(xi1, yi1);
        path2.lineTo(xi2, yi2);
        path2.lineTo(xi3, yi3);
        path2.close();


        // 中三角，三个顶点随各自进度移动
        int xo3 = getWidth() / 2;
        // The apex moves linearly: progress 1 gives y3, the outer tip, and progress 0 gives yi3,
        // the inner tip.
        int yo3 = y3 + Math.round(((1 - transformPercent1) * (yi3 - y3)));

        // Progress 1 puts this corner at (0, h − y3), the outer base corner. Progress 0 lands
        // about on the inner corner: (61, 151) in the example versus (61, 152), because the
        // rounding differs.
        int xo1 = Math.round((1 - transformPercent2) * (yi3 - y3) * (float) Math.sqrt(3) / 2 );
        int yo1 = getHeight() - Math.round((1 - transformPercent2) * (yi3 - y3) / 2) - y3;
        int xo2 = getWidth() - Math.round((1 - transformPercent3) * (yi3 - y3) * (float) Math.sqrt(3) / 2);
        int yo2 = getHeight() - Math.round((1 - transformPercent3) * (yi3 - y3) / 2) - y3;
        path3.reset();
        path3.moveTo(xo1, yo1);
        path3.lineTo(xo2, yo2);
        path3.lineTo(xo3, yo3);
        path3.close();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculatePoint();
    }

    /**
     * Painted from largest to smallest, so the middle and core triangles sit on top. The core is
     * filled opaque first, then overlaid with the translucent colorInside.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 外三角
        paint.setColor(colorOutside);
        canvas.drawPath(path, paint);
        // 中三角
        paint.setColor(colorMidium);
        canvas.drawPath(path3, paint);

        // 核心三角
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
     * The input is clamped to [0, 1] and then raised to minPercent. For example, −0.5 becomes 0
     * and then 0.02. The path is rebuilt at once, so each call redraws immediately.
     */
    public void setProgress1(float transformPercent1) {

        if (transformPercent1 > 1) {
            transformPercent1 = 1;
        }
        if (transformPercent1 < 0) {
            transformPercent1 = 0;
        }
        this.transformPercent1 = transformPercent1;
        if (this.transformPercent1 < minPercent) {
            this.transformPercent1 = minPercent;
        }
        calculatePoint();
        invalidate();
    }

    private ValueAnimator mAnimator1;

    /**
     * Cancels any running animation for this corner and starts from the current value. Each frame
     * goes through setProgress1, so out-of-range targets are still clamped.
     */
    public void setProgress1Anim(float targetProgress) {
        if (mAnimator1 != null) {
            mAnimator1.cancel();
        }
        mAnimator1 = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("setProgress1", transformPercent1, targetProgress));
        mAnimator1.addUpdateListener(animation -> setProgress1((Float) animation.getAnimatedValue("setProgress1")));
        mAnimator1.setInterpolator(new DecelerateInterpolator());
        mAnimator1.setDuration(300);
        mAnimator1.setTarget(TriangleView.this);
        mAnimator1.start();
    }


    /**
     * Same clamping as setProgress1, but for the left base corner.
     */
    public void setProgress2(float transformPercent2) {
        if (transformPercent2 > 1) {
            transformPercent2 = 1;
        }
        if (transformPercent2 < 0) {
            transformPercent2 = 0;
        }
        this.transformPercent2 = transformPercent2;
        if (this.transformPercent2 < minPercent) {
            this.transformPercent2 = minPercent;
        }
        calculatePoint();
        invalidate();
    }

    private ValueAnimator mAnimator2;

    public void setProgress2Anim(float targetProgress) {
        if (mAnimator2 != null) {
            mAnimator2.cancel();
        }
        mAnimator2 = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("setProgress2", transformPercent2, targetProgress));
        mAnimator2.addUpdateListener(animation -> setProgress2((Float) animation.getAnimatedValue("setProgress2")));
        mAnimator2.setInterpolator(new DecelerateInterpolator());
        mAnimator2.setDuration(300);
        mAnimator2.setTarget(TriangleView.this);
        mAnimator2.start();
    }

    /**
     * Same clamping as setProgress1, but for the right base corner.
     */
    public void setProgress3(float transformPercent3) {
        if (transformPercent3 > 1) {
            transformPercent3 = 1;
        }
        if (transformPercent3 < 0) {
            transformPercent3 = 0;
        }
        this.transformPercent3 = transformPercent3;
        if (this.transformPercent3 < minPercent) {
            this.transformPercent3 = minPercent;
        }
        calculatePoint();
        invalidate();
    }

    private ValueAnimator mAnimator3;

    public void setProgress3Anim(float targetProgress) {
        if (mAnimator3 != null) {
            mAnimator3.cancel();
        }
        mAnimator3 = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("setProgress3", transformPercent3, targetProgress));
        mAnimator3.addUpdateListener(animation -> setProgress3((Float) animation.getAnimatedValue("setProgress3")));
        mAnimator3.setInterpolator(new DecelerateInterpolator());
        mAnimator3.setDuration(300);
        mAnimator3.setTarget(TriangleView.this);
        mAnimator3.start();
    }

    /**
     * In light mode the new colour also changes the core fill directly, since onDraw reads
     * centerColor.
     */
    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
        // 改变颜色
        calcColor();
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        // 改变颜色
        calcColor();
    }

    /**
     * Share mode keeps a white outline and tints the middle and inner layers with centerColor, at
     * alpha 178 and 38 (255 × 0.15). Normal dark mode tints all three layers, and normal light
     * mode restores the whites from init().
     */
    private void calcColor() {
        if (mode == MODE_SHARE) {
            int r = Color.red(centerColor);
            int g = Color.green(centerColor);
            int b = Color.blue(centerColor);

            colorOutside = Color.argb(26, 255, 255, 255); // 轮廓
            colorMidium = Color.argb(178, r, g, b);
            colorInside = Color.argb((int) (255 * 0.15f), r, g, b);
        } else {
            if (darkMode) {
                int r = Color.red(centerColor);
                int g = Color.green(centerColor);
                int b = Color.blue(centerColor);

                colorOutside = Color.argb((int) (255 * 0.15f), r, g, b);
                colorMidium = Color.argb(178, r, g, b);
                colorInside = Color.argb((int) (255 * 0.15f), r, g, b);
            } else {
                // 正常背景
                colorOutside = Color.argb(26, 255, 255, 255); // 轮廓
                colorMidium = Color.argb((int) (255 * 0.15f), 255, 255, 255);
                colorInside = Color.argb(26, 255, 255, 255);
            }
        }
        invalidate();
    }

}
