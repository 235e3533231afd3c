/*
 * Draws one short rounded line above the centre of the view and rotates the whole view so the line
 * points at a percent position. onMeasure sizes the view from the spec plus a 10 px margin per
 * side and derives the radius from the width. onDraw moves the origin to the centre, and
 * drawClockScale draws the mark from radius-20 to radius-80 px above it.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class ClockIndicatorView extends View {

    private float mCircleWidth = 10f;
    private float progress;
    private int scaleMax = 80;
    private int mWidth = 0;
    private int mHeight = 0;

    private Rect mRect = new Rect();

    //默认圆的半径
    private float radius = 300f;

    private Paint paintClockScale = new Paint();
    private int colorLongScale = Color.parseColor("#B2FFFFFF");
    private int colorShortScale = Color.parseColor("#2bFFFFFF");

    public ClockIndicatorView(Context context) {
        super(context);
        init();
    }

    public ClockIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is the spec result plus 20 px, so an EXACTLY 400 spec measures 420 and
        // gives radius 200; height does not affect the radius.
        mWidth = (int) (onMeasuredSpec(widthMeasureSpec) + mCircleWidth * 2);
        mHeight = (int) (onMeasuredSpec(heightMeasureSpec) + mCircleWidth * 2);
        radius = (mWidth - 2 * mCircleWidth) / 2f;

        setMeasuredDimension(mWidth, mHeight);
    }

    private int onMeasuredSpec(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int result = 0;
        switch (specMode) {
            // UNSPECIFIED yields 0, so the view measures 20 px and the radius becomes 0.
            case MeasureSpec.UNSPECIFIED:
        /*UNSPECIFIED(未指定)，父元素部队自元素施加任何束缚，子元素可以得到任意想要的大小;*/
                break;
            case MeasureSpec.AT_MOST:/*AT_MOST(最大模式)，相当于我们设置为wrap_content，父元素指定一个可用大小即SpecSize，
                子元素必须确保自己的大小小于这个值，但不必一定等于这个值*/
                result = (int) Math.min(radius * 2, specSize);
                break;
            case MeasureSpec.EXACTLY:/*EXACTLY(精确模式)，父元素决定自元素的确切大小，子元素将被限定在给定的边界里而忽略它本身大小;*/
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the centre, so drawClockScale works in coordinates relative to the
        // middle of the view.
        canvas.translate(mWidth / 2f, mHeight / 2f);
        drawClockScale(canvas);
    }


    private void init() {
        paintClockScale.setTypeface(Typeface.DEFAULT_BOLD);
        paintClockScale.setAntiAlias(true);
        paintClockScale.setStrokeCap(Paint.Cap.ROUND);
        paintClockScale.setColor(colorLongScale);
    }

    public void setIndicatorColor(int color) {
        paintClockScale.setColor(color);
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        setRotation(progress / 100 * 360);
    }

    private void drawClockScale(Canvas canvas) {
        paintClockScale.setStyle(Paint.Style.FILL);
        paintClockScale.setStrokeWidth(24);
        // With radius 300 the line runs from y -280 to -220 at x -6; the 24 px round caps reach 12
        // px past each end.
        canvas.drawLine(-6, 20 - radius, -6, scaleMax - radius, paintClockScale);
    }
}
