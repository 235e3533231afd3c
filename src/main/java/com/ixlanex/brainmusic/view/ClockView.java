/*
 * Draws a watch face around the view's centre: sixty tick marks with every fifth one longer, and,
 * once the pointer is shown, hour and minute hands for the current time with the matching ticks
 * highlighted. onMeasure derives the radius from the measured width. onDraw moves the origin to
 * the centre, draws the ticks and then the hands, and a shared Calendar is refreshed from the
 * system clock before it is read. While animation is on, every draw queues another redraw one
 * second later.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

public class ClockView extends View {
    private float mHourPointWidth = 10;
    private float mMinutePointWidth = 7;
    private float mSecondPointWidth = 4;
    /**
     * Corner radius for the rounded rectangles of both hands.
     */
    private float mPointRange = 20;
    private float mNumberSpace = 10;
    private float mCircleWidth = 4;
    /**
     * Lengths in pixels of the long and short tick marks, measured inward from the rim.
     */
    private int scaleMax = 25;
    private int scaleMin = 20;

    private int mWidth = 0;
    private int mHeight = 0;
    private Rect mRect = new Rect();
    /**
     * Distance of the rim from the centre. AT_MOST measuring reads it before onMeasure replaces
     * it, so the first such measure caps the size at 2 * 300 = 600 and later ones cap it at the
     * previous diameter.
     */
    private float radius = 300;

    private Paint paintClockScale = new Paint();
    private Paint paintPointer = new Paint();
    /**
     * When true, each onDraw schedules the next redraw one second later.
     */
    private boolean animRun = false;
    private int colorLongScale;
    private int colorShortScale;
    private Calendar calendar;
    private boolean showPointer;

    public ClockView(Context context) {
        super(context);
        // The long ticks use a semi-transparent white and the short ticks a fainter one.
        colorLongScale = Color.parseColor("#B2FFFFFF");
        colorShortScale = Color.parseColor("#2bFFFFFF");
        calendar = Calendar.getInstance();
        showPointer = false;
        init();
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorLongScale = Color.parseColor("#B2FFFFFF");
        colorShortScale = Color.parseColor("#2bFFFFFF");
        calendar = Calendar.getInstance();
        showPointer = false;
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Twice the rim stroke width is added to each side, and the radius is half the width minus
        // that margin, so an exact 600-pixel width gives mWidth 608 and radius 300.
        mWidth = (int) (onMeasuredSpec(widthMeasureSpec) + mCircleWidth * 2);
        mHeight = (int) (onMeasuredSpec(heightMeasureSpec) + mCircleWidth * 2);
        radius = (mWidth - mCircleWidth * 2) / 2;
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * Returns the exact size for EXACTLY and the smaller of the current diameter and the limit for
     * AT_MOST. UNSPECIFIED returns 0, which leaves the view only the 8-pixel margins wide with
     * radius 0.
     */
    private int onMeasuredSpec(int widthMeasureSpec) {
        int result = 0;
        int specModel = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (specModel) {
            case MeasureSpec.EXACTLY://精确--match_parent（填满父容器）
                result = specSize;
                break;
            case MeasureSpec.AT_MOST://最大--wrap_content（包住控件即可）
                result = (int) Math.min(radius * 2, specSize);
                break;
            case MeasureSpec.UNSPECIFIED://未指定
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The origin moves to the centre, so every rotation below turns about the middle of the
        // clock.
        canvas.translate(mWidth / 2f, mHeight / 2f);
        drawClockScale(canvas);
        if (showPointer){
            drawPointer(canvas);
        }
        // Re-posting here keeps the one-second loop going without a timer; once animRun is false
        // the loop stops after the pending redraw.
        if (animRun) {
            postInvalidateDelayed(1000);
        }
    }

    public void setAnimRun(boolean isRun) {
        animRun = isRun;
        // Starts the loop with a first delayed redraw; each call with true queues one more.
        if (isRun)
            postInvalidateDelayed(1000);
    }

    private void init() {
        paintClockScale.setTextSize(35);
        paintClockScale.setTypeface(Typeface.DEFAULT_BOLD);
        paintClockScale.setAntiAlias(true);
        // Round caps give the tick lines rounded ends.
        paintClockScale.setStrokeCap(Paint.Cap.ROUND);
    }

    private void drawClockScale(Canvas canvas) {
        if (showPointer){
            // The time is refreshed once before the loop, so every tick is compared against the
            // same hour and minute.
            updateTime();
        }
        /*
         * 绘制刻度
         */
        for (int i = 1; i <= 60; i++) {

            // The canvas rotates before each tick is drawn, so tick i sits i * 6 degrees clockwise
            // from twelve and i = 60 lands on twelve. Sixty turns of 6 degrees total 360, which
            // returns the canvas to its starting angle for the hands.
            canvas.rotate(6, 0, 0);
            if (i % 5 == 0) {
                if (showPointer){
                    int hour = calendar.get(Calendar.HOUR);
                    int minute = calendar.get(Calendar.MINUTE);
                    // Calendar.HOUR runs 0 to 11 and the minute runs 0 to 59, while the ticks run
                    // 1 to 60, so 0 is mapped to 12 and 60 to match the tick at twelve.
                    if (hour == 0){
                        hour = 12;
                    }
                    if (minute == 0){
                        minute = 60;
                    }
                    // The hour check comes first, so at 3:15 tick 15 (15 / 5 = 3) is drawn white
                    // rather than in the minute colour.
                    if (hour==i/5){
                        paintClockScale.setColor(Color.WHITE);
                    }else if (minute == i){
                        paintClockScale.setColor(Color.parseColor("#FF6684FF"));
                    }else{
                        paintClockScale.setColor(colorShortScale);
                    }
                }else {
                    paintClockScale.setColor(colorLongScale);
                }

                paintClockScale.setStrokeWidth(6);
                canvas.drawLine(0, -radius, 0, -radius + scaleMax, paintClockScale);
                canvas.save();
                paintClockScale.setStrokeWidth(1);
                paintClockScale.setStyle(Paint.Style.FILL);
                canvas.translate(0, -radius + mNumberSpace + scaleMax + mRect.height() / 2f);
                canvas.rotate(i * -6);
                canvas.restore();
            } else {
                // Short ticks only highlight the current minute, for example tick 7 at seven
                // minutes past the hour.
                if (showPointer){
                    calendar.get(Calendar.HOUR);
                    int minute = calendar.get(Calendar.MINUTE);
                    if (minute == 0){
                        minute = 60;
                    }
                    if (minute == i){
                        paintClockScale.setColor(Color.parseColor("#FF6684FF"));
                    }else{
                        paintClockScale.setColor(colorShortScale);
                    }
                }else {
                    paintClockScale.setColor(colorShortScale);
                }
                paintClockScale.setStrokeWidth(2);
                canvas.drawLine(0, -radius, 0, -radius + scaleMin, paintClockScale);
            }
        }
    }

    public void showPointer(){
        showPointer = true;
        invalidate();
    }

    public void hidePointer(){
        showPointer = false;
        invalidate();
    }

    private void updateTime(){
        calendar.setTimeInMillis(System.currentTimeMillis());
    }

    private void drawPointer(Canvas canvas) {
        updateTime();
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        /*
         * 绘制时针
         */
        float hourAngle = ((float) 360 / 12) * (hour + ((float)minute / 60));
        // The hour angle is 30 degrees per hour plus the fraction from the minutes, so 3:30 gives
        // 30 * 3.5 = 105 degrees. save and restore confine this rotation to the hour hand.
        canvas.save();
        canvas.rotate(hourAngle, 0, 0);
        // The hand is an outlined rounded rectangle that runs from half the radius above the
        // centre to a sixth of the radius below it, leaving a short tail past the centre.
        RectF hourRectF = new RectF(-mHourPointWidth / 2, -radius / 2,
                mHourPointWidth / 2, radius/6);
        paintPointer.setColor(Color.WHITE);
        paintPointer.setStyle(Paint.Style.STROKE);
        paintPointer.setStrokeWidth(mHourPointWidth);
        canvas.drawRoundRect(hourRectF, mPointRange, mPointRange, paintPointer);
        canvas.restore();
        /*
         * 绘制中心圆点
         */
        paintPointer.setStyle(Paint.Style.FILL);
        // The white centre dot is drawn over the hour hand and under the minute hand.
        canvas.drawCircle(0, 0, mSecondPointWidth*4, paintPointer);
        /*
         * 绘制分针
         */
        float minuteAngle = ((float) 360 / 60) * (minute + ((float)second/60));
        // The minute angle is 6 degrees per minute plus the fraction from the seconds, so 15
        // minutes 30 seconds gives 6 * 15.5 = 93 degrees; seconds only nudge this hand, since no
        // second hand is drawn.
        canvas.save();
        canvas.rotate(minuteAngle, 0, 0);
        // The minute hand reaches seven tenths of the radius above the centre.
        RectF minuteRectF = new RectF(-mMinutePointWidth / 2, -radius * 7 / 10,
                mMinutePointWidth / 2, radius/6);
        paintPointer.setStyle(Paint.Style.STROKE);
        paintPointer.setColor(Color.parseColor("#FF6684FF"));
        paintPointer.setStrokeWidth(mMinutePointWidth);
        canvas.drawRoundRect(minuteRectF, mPointRange, mPointRange, paintPointer);
        canvas.restore();
        paintPointer.setStyle(Paint.Style.FILL);
        // A smaller dot in the accent colour sits on top of the minute hand's hub.
        canvas.drawCircle(0, 0, mSecondPointWidth*3, paintPointer);
    }
}
