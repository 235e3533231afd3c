/*
 * Draws a 24-hour timeline: a thin track across the view's vertical middle, with one colored
 * segment on top for each LineData. Each segment's from and to are hour values mapped linearly
 * onto the width. setData copies entries into the list and redraws. bgPaint draws the track and
 * takes its color from dark mode. paint draws the segments, and its stroke width also sets how far
 * segment ends are inset.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.priteza.fenroren.library.R;

import java.util.ArrayList;
import java.util.List;

public class SleepReportWeekProgress extends View {

    private int      shortLineColor = Color.parseColor("#F39351");
    private int      longLineColor  = Color.parseColor("#4B90E2");
    private Paint    paint;
    private Paint    bgPaint;
    private int      progressWidth;
    /**
     * Starts true, so init gives the track its dark-mode color; setDarkMode switches between the
     * two track colors and redraws.
     */
    private boolean  darkMode       = true;

    /**
     * Public and mutable, and onDraw reads it on every frame.
     */
    public List<LineData> list = new ArrayList<>();

    public SleepReportWeekProgress(Context context) {
        super(context);
        init();
    }

    public SleepReportWeekProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // progressWidth mirrors the segment stroke width and is used only to inset segment ends in
        // onDraw.
        progressWidth = getContext().getResources().getDimensionPixelSize(R.dimen.dimen4px);
        paint.setStrokeWidth(getContext().getResources().getDimensionPixelSize(R.dimen.dimen4px));
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(Color.parseColor(darkMode ? "#20FFFFFF" : "#20000000"));
        bgPaint.setStrokeWidth(getContext().getResources().getDimensionPixelSize(R.dimen.dimen4px));
    }

    public void setProgressWidth(int width) {
        progressWidth = width;
        paint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Changes only the track thickness; segment insets still follow progressWidth.
     */
    public void setProgressBgWidth(int width) {
        bgPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track is drawn first, even with no data, so segments paint over it.
        canvas.drawLine(0,
                getHeight() / 2f,
                getWidth(),
                getHeight() / 2f,
                bgPaint);
        if(list.isEmpty()) {
            return;
        }
        for (LineData lineData : list) {
            float from = lineData.getFrom();
            float to = lineData.getTo();

            // Example: 23 to 24 with realDuration 0 uses shortLineColor. The same span with any
            // nonzero realDuration, or any span of 1.5 hours or more, uses longLineColor.
            if(to-from < 1.5 && lineData.realDuration == 0){
                paint.setColor(shortLineColor);
            }else{
                paint.setColor(longLineColor);
            }

            // Hours map to x as width * hour / 24, and each end moves inward by half the stroke so
            // the round caps stay inside the span; e.g. width 240, stroke 4, hours 6 to 12 draws
            // from 62 to 118.
            canvas.drawLine(getWidth() * (from / 24f) + progressWidth / 2f,
                    getHeight() / 2f,
                    getWidth() * (to / 24f) - progressWidth / 2f,
                    getHeight() / 2f,
                    paint);
        }
    }

    /**
     * Copies the entries instead of keeping the caller's list; a null argument makes addAll throw.
     */
    public void setData(List<LineData> list) {
        this.list.clear();
        this.list.addAll(list);
        invalidate();
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        if(darkMode){
            bgPaint.setColor(Color.parseColor("#20FFFFFF"));
        }else{
            bgPaint.setColor(Color.parseColor("#20000000"));
        }
        invalidate();
    }

    public static class LineData {
        private float from;
        private float to;
        private long realDuration;

        public LineData(float from, float to, long realDuration) {
            this.from = from;
            // A to of exactly 0 is read as 24, the end of the day, so the segment reaches the
            // right edge; setTo does not apply this.
            this.to = to == 0f ? 24 : to;
            this.realDuration = realDuration;
        }

        public float getFrom() {
            return from;
        }

        public void setFrom(float from) {
            this.from = from;
        }

        public float getTo() {
            return to;
        }

        public void setTo(float to) {
            this.to = to;
        }

        public long getRealDuration() {
            return realDuration;
        }

        public void setRealDuration(long realDuration) {
            this.realDuration = realDuration;
        }
    }

}
