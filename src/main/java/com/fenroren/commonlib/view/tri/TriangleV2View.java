/*
 * Draws three nested equilateral triangles whose base spans the view width, centred vertically.
 * The outer triangle is fixed. The middle triangle's three corners each slide between a small
 * inner triangle and the matching outer corner. The inner triangle is cut out of both.
 * calculatePoint rebuilds the three paths from the view size and the three progress values, and
 * onDraw paints them in an offscreen layer. The setProgress methods move one corner each, while
 * the colour setters and animation go through calcColor.
 */
package com.fenroren.commonlib.view.tri;

import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.fenroren.commonlib.R;

public class TriangleV2View extends View {
    /**
     * Alphas (0..255) for the light-mode outer and middle colours in calcColor; the alpha setters
     * write here.
     */
    private int outsideColorAlpha = 26;
    private int middleColorAlpha = 38;
    Path path = new Path();
    Paint paint = new Paint();
    Paint paintCenter = new Paint();
    Path path2 = new Path();
    Path path3 = new Path();
    boolean darkMode = false;
    /**
     * Places the inner triangle's top vertex 1.02 times half the outer height above the base, just
     * over mid-height.
     */
    float smallTrianglePercent = 0.02f;
    /**
     * Progress of the middle triangle's apex, bottom-left and bottom-right corners: 0 keeps a
     * corner on the inner triangle, 1 puts it on the outer corner.
     */
    float transformPercent1 = 0f;
    float transformPercent2 = 0f;
    float transformPercent3 = 0f;
    /**
     * A value of 0 means unset, so init supplies defaults only while a colour is still 0.
     */
    int colorOutside = 0;
    int colorInside = 0;
    int colorMidium = 0;
    float minPercent = 0.001f;
    private int centerColor = Color.parseColor("#666666");
    private ValueAnimator valueAnimatorStart;
    private PorterDuffXfermode porterDuffXfermode;

    public TriangleV2View(Context context) {
        super(context);
        inflateHierarchy(context, null);
        init();
    }

    public TriangleV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateHierarchy(context, attrs);
        init();
    }

    /**
     * Field initialisers, including mode, run after super() and before this call, so the value
     * read here is not overwritten; without attributes mode stays MODE_NORMAL.
     */
    private void inflateHierarchy(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.stress);
            try {
                mode = ta.getInteger(R.styleable.stress_triangle_view_mode, MODE_NORMAL);
            } finally {
                ta.recycle();
            }
        }
    }

    private static final int MODE_NORMAL = 0;
    private static final int MODE_SHARE = 1;
    private int mode = MODE_NORMAL;

    /**
     * Runs at construction, when the size is still 0 and every path collapses to (0,0), and again
     * from onSizeChanged with the real size.
     */
    private void init() {
        paint.setAntiAlias(true);//设置画笔为抗锯齿
        paint.setStyle(Paint.Style.STROKE);//设置画笔的样式
        paint.setStrokeWidth(3);//当其空心样式时，设置线宽（会增加半径的相同的值）
        // This second setStyle overrides STROKE, so every path is filled; a round join
        // (setRoundStrokeJoin) also strokes the edges, so a rerun from onSizeChanged keeps it.
        paint.setStyle(paint.getStrokeJoin() == Paint.Join.ROUND ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);//设置画笔为实心样式

        paintCenter.setAntiAlias(true);//设置画笔为抗锯齿
        paintCenter.setColor(Color.WHITE);
        paintCenter.setStyle(Paint.Style.FILL);//设置画笔为实心样式

        // DST_OUT keeps the destination only where the source is transparent, so the opaque white
        // paintCenter erases everything under path2.
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        setWillNotDraw(false);
        // Only colours still at 0 get defaults, so colours already set survive the rerun on
        // resize.
        if (colorOutside == 0)
            colorOutside = Color.argb(26, 255, 255, 255);
        if (colorMidium == 0)
            colorMidium = Color.argb(38, 255, 255, 255);
        if (colorInside == 0)
            colorInside = Color.argb(26, 255, 255, 255);
        calculatePoint();
    }

    private void calculatePoint() {
        int leftX;
        int leftY;
        int rightX;
        int rightY;
        int midX;
        int midTopY;
        int topX = 0;
        int bottomLeftY = getHeight();
        int bottomLeftX = getWidth();
        int bottomRYight = getHeight();
        // Height of an equilateral triangle with side equal to the width; topY2 centres it. For
        // 200×200: side = round(173.2) = 173 and topY2 = 13, so the base is at y 187 and the apex
        // at (100, 13).
        int side = Math.round(((float) Math.sqrt(3) / 2) * getWidth());
        int topX2 = getWidth() / 2;
        int topY2 = (getHeight() - side) / 2;
        path.reset();
        //设置此路径的起始位置.
        path.moveTo(topX, bottomLeftY - topY2);
        path.lineTo(bottomLeftX, bottomRYight - topY2);
        path.lineTo(topX2, topY2);
        path.close();//将此路径标志为一个封闭的轮廓.
        int topX3 = getWidth() / 2;
        // Uses integer side/2: for 200×200, 86 + 1.72 rounds to 88, so topY3 = 200 - 88 - 13 = 99,
        // and tempSide1, its distance below the outer apex, is 86.
        int topY3 = getHeight() - Math.round(side / 2 + (smallTrianglePercent * (side / 2))) - topY2;
        int tempSide1 = topY3 - topY2;
        int tempSide2 = Math.round(tempSide1 * (float) Math.sqrt(3) / 2);
        // tempSide2 = round(86 × 0.866) = 74 and round(74 × 0.577) = 43, so the inner base corners
        // are (74, 144) and (126, 144).
        int bottomLeftY2 = getHeight() - Math.round((tempSide2 * (float) Math.sqrt(3) / 3)) - topY2;
        int bottomLeftX2 = tempSide2;
        int bottomRightY2 = bottomLeftY2;
        int bottomRightX2 = getWidth() - tempSide2;
        path2.reset();
        //设置此路径的起始位置.
        path2.moveTo(bottomLeftX2, bottomLeftY2);
        path2.lineTo(bottomRightX2, bottomRightY2);
        path2.lineTo(topX3, topY3);
        path2.close();//将此路径标志为一个封闭的轮廓.
        midX = getWidth() / 2;
        // At 0 the apex sits at topY3 (99), and at 1 it sits at topY2 (13); the bottom-left corner
        // likewise runs from (74, 144) to (0, 187).
        midTopY = Math.round((1 - transformPercent1) * tempSide1) + topY2;

        //左下角
        leftX = Math.round((1 - transformPercent2) * tempSide1 * (float) Math.sqrt(3) / 2);
        leftY = getHeight() - Math.round((1 - transformPercent2) * tempSide1 / 2) - topY2;

        //右下角
        rightX = getWidth() - Math.round((1 - transformPercent3) * tempSide1 * (float) Math.sqrt(3) / 2);
        rightY = getHeight() - Math.round((1 - transformPercent3) * tempSide1 / 2) - topY2;

        // With all progress at 0, path3 coincides with path2, so the cut-out hides the middle
        // triangle completely.
        path3.reset();
        //设置此路径的起始位置.
        path3.moveTo(leftX, leftY);
        path3.lineTo(rightX, rightY);
        path3.lineTo(midX, midTopY);
        path3.close();//将此路径标志为一个封闭的轮廓.
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layer confines the DST_OUT cut to the triangles drawn here, so whatever lies behind
        // the view shows through the hole after restore.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        paint.setColor(colorOutside);
        canvas.drawPath(path, paint);//绘制路径

        paint.setColor(colorMidium);
        canvas.drawPath(path3, paint);//绘制路径

        paintCenter.setXfermode(porterDuffXfermode);
        canvas.drawPath(path2, paintCenter);
        paintCenter.setXfermode(null);

        canvas.restore();
    }

    /**
     * Clamps to 0..1, then raises anything below minPercent to it, so -0.5 becomes 0.001; the
     * paths are rebuilt at once.
     */
    public void setProgress1(float progress1) {
        if (progress1 > 1) progress1 = 1f;
        if (progress1 < 0) progress1 = 0f;
        this.transformPercent1 = progress1;
        if (transformPercent1 < minPercent) {
            transformPercent1 = minPercent;
        }
        calculatePoint();
        invalidate();
    }

    private ValueAnimator mAnimator1;

    public void setProgress1Anim(float progress1) {
        if (mAnimator1 != null) {
            mAnimator1.cancel();
        }
        // Starts from the stored progress, so a new call continues from where a cancelled animator
        // stopped; the property name only keys getAnimatedValue.
        mAnimator1 = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("setProgress1", this.transformPercent1, progress1));
        mAnimator1.addUpdateListener((valueAnimator) -> {
            setProgress1((float) valueAnimator.getAnimatedValue("setProgress1"));
        });
        mAnimator1.setInterpolator(new DecelerateInterpolator());
        mAnimator1.setDuration(600);
        mAnimator1.setTarget(this);
        mAnimator1.start();
    }

    public void setProgress2(float progress2) {
        if (progress2 > 1) progress2 = 1f;
        if (progress2 < 0) progress2 = 0f;
        this.transformPercent2 = progress2;
        if (transformPercent2 < minPercent) {
            transformPercent2 = minPercent;
        }
        calculatePoint();
        invalidate();
    }

    private ValueAnimator mAnimator2;

    public void setProgress2Anim(float progress2) {
        if (mAnimator2 != null) {
            mAnimator2.cancel();
        }
        mAnimator2 = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("setProgress2", this.transformPercent2, progress2));
        mAnimator2.addUpdateListener((valueAnimator) -> {
            setProgress2((float) valueAnimator.getAnimatedValue("setProgress2"));
        });
        mAnimator2.setInterpolator(new DecelerateInterpolator());
        mAnimator2.setDuration(600);
        mAnimator2.setTarget(this);
        mAnimator2.start();
    }

    public void setProgress3(float progress3) {
        if (progress3 > 1) progress3 = 1f;
        if (progress3 < 0) progress3 = 0f;
        this.transformPercent3 = progress3;
        if (transformPercent3 < minPercent) {
            transformPercent3 = minPercent;
        }
        calculatePoint();
        invalidate();
    }

    private ValueAnimator mAnimator3;

    public void setProgress3Anim(float progress3) {
        if (mAnimator3 != null) {
            mAnimator3.cancel();
        }
        mAnimator3 = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("setProgress3", this.transformPercent3, progress3));
        mAnimator3.addUpdateListener((valueAnimator) -> {
            setProgress3((float) valueAnimator.getAnimatedValue("setProgress3"));
        });
        mAnimator3.setInterpolator(new DecelerateInterpolator());
        mAnimator3.setDuration(600);
        mAnimator3.setTarget(this);
        mAnimator3.start();
    }

    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
        calcColor();
    }

    public void startColorAnimation(int colorTarget, long time) {
        if (valueAnimatorStart != null) {
            valueAnimatorStart.cancel();
        }
        // Interpolates each of the four bytes of the packed colour linearly and truncates; halfway
        // from 0xFF000000 to 0xFFFFFFFF every lower byte becomes 127, giving 0xFF7F7F7F.
        valueAnimatorStart = ValueAnimator.ofObject(new TypeEvaluator<Integer>() {
            //重设估值器（color）
            @Override
            public Integer evaluate(float fraction, Integer startValue,
                                    Integer endValue) {
                int saR = (startValue >> 24) & 0xff; // 透明度
                int saG = (startValue >> 16) & 0xff; // 原始颜色的r部分
                int saB = (startValue >> 8) & 0xff; // 原始颜色的g部分
                int saA = (startValue) & 0xff; // 原始颜色的b部分
                int eaR = (endValue >> 24) & 0xff; // 终止颜色的透明度
                int eaG = (endValue >> 16) & 0xff; // 终止颜色的r部分
                int eaB = (endValue >> 8) & 0xff; // 终止颜色的g部分
                int eaA = (endValue) & 0xff; // 终止颜色的b部分
                int sR = saR + (int) ((eaR - saR) * fraction); // 计算出带有估值器加成的透明度部分
                int sG = saG + (int) ((eaG - saG) * fraction); // 计算出带有估值器加成的r部分
                int sB = saB + (int) ((eaB - saB) * fraction); // 计算出带有估值器加成的g部分
                int sA = saA + (int) ((eaA - saA) * fraction); // 计算出带有估值器加成的b部分
                return sR << 24 | sG << 16 | sB << 8 | sA;
            }
        }, centerColor, colorTarget);
        valueAnimatorStart.setDuration(time);
        valueAnimatorStart.setInterpolator(new LinearInterpolator());
        valueAnimatorStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    int color = (int) animation.getAnimatedValue();
                    // Each frame goes through setCenterColor, so all three derived colours follow
                    // the animation.
                    setCenterColor(color);
                } catch (Exception ignored) {
                }
            }
        });
        valueAnimatorStart.start();
    }

    /**
     * Join and style change together, so the 3 px stroke set in init widens the shapes only when
     * joins are round.
     */
    public void setRoundStrokeJoin(boolean bool) {
        paint.setStrokeJoin(bool ? Paint.Join.ROUND : Paint.Join.MITER);
        paint.setStyle(bool ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        invalidate();
    }

    public void setDarkMode(boolean dark) {
        this.darkMode = dark;
        calcColor();
    }

    /**
     * Share mode fixes the outer colour as translucent white and tints the middle (alpha 178) and
     * inner (alpha 38) with the base RGB. Dark mode uses the base RGB at 38, 178 and 38. Light
     * mode uses white at the stored alphas and an opaque inner colour.
     */
    private void calcColor() {
        if (mode == MODE_SHARE) {
            int rSource = Color.red(centerColor);
            int gSource = Color.green(centerColor);
            int bSource = Color.blue(centerColor);
            colorOutside = Color.argb(26, 255, 255, 255);
            colorMidium = Color.argb(178, rSource, gSource, bSource);
            colorInside = Color.argb(38, rSource, gSource, bSource);
            return;
        }
        int rSource = Color.red(centerColor);
        int gSource = Color.green(centerColor);
        int bSource = Color.blue(centerColor);
        int aSource = 255;
        if (darkMode) {
            colorOutside = Color.argb(38, rSource, gSource, bSource);
            colorMidium = Color.argb(178, rSource, gSource, bSource);
            colorInside = Color.argb(38, rSource, gSource, bSource);
        } else {
            colorOutside = Color.argb(outsideColorAlpha, 255, 255, 255);
            colorMidium = Color.argb(middleColorAlpha, 255, 255, 255);
            colorInside = Color.argb(aSource, rSource, gSource, bSource);
        }
        invalidate();
    }

    public void setColorOutside(int colorOutside) {
        this.colorOutside = colorOutside;
        invalidate();
    }

    public void setColorInside(int colorInside) {
        this.colorInside = colorInside;
        invalidate();
    }

    public void setColorMidium(int colorMidium) {
        this.colorMidium = colorMidium;
        invalidate();
    }

    /**
     * Truncates 255 times the fraction, so 0.1f gives 25; only the light, non-share palette reads
     * it.
     */
    public void setOutsideColorAlpha(float alpha) {
        this.outsideColorAlpha = (int) (255 * alpha);
        calcColor();
    }

    public void setMiddleColorAlpha(float alpha) {
        this.middleColorAlpha = (int) (255 * alpha);
        calcColor();
    }

}
