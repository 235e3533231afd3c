/*
 * Draws a rounded horizontal progress bar along the bottom of the view, with a position pointer
 * and a sign drawable above it that shows the percentage. Callers set max and position, and
 * calcPointer turns them into a fraction and an x offset between the centres of the two end caps;
 * onDraw paints from those values. The pointer only lands correctly after onSizeChanged, because
 * the track width and the bar's top both come from the view size. When a list of coloured minute
 * segments is present and sums above zero, it is painted under the translucent played overlay,
 * with each width proportional to its minutes.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixlanex.brainmusic.R;

import java.util.ArrayList;
import java.util.List;

public class ColorfulProgress extends View {
    private Paint paint = new Paint();
    private Paint textPaint = new Paint();
    /**
     * Both sign variants are loaded once; onDraw sets bounds on both but draws only the one that
     * matches darkMode.
     */
    private Drawable drawableSign, drawableSignDark;
    private boolean darkMode = false;

    /**
     * Pixel sizes read from dimension resources in initPaint; progressTop is computed later from
     * the view height.
     */
    int pointerWidth = 0;
    int signWidth, signHeight;
    int progressHeight = 0;
    int progressTop = 0;
    int progressMarginBottom;
    int padding;

    private RectF oval2 = new RectF();


    public ColorfulProgress(Context context) {
        super(context);
        initPaint();
    }

    public ColorfulProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);


        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.dimen16px));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        padding = getResources().getDimensionPixelOffset(R.dimen.dimen10px);

        drawableSign = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_collection_playlist_progress_bg);
        drawableSignDark = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_collection_playlist_progress_bg_night);
        pointerWidth = getResources().getDimensionPixelOffset(R.dimen.dimen3px);
        signWidth = getResources().getDimensionPixelOffset(R.dimen.dimen54px);
        signHeight = getResources().getDimensionPixelOffset(R.dimen.dimen45px);
        progressHeight = getResources().getDimensionPixelOffset(R.dimen.dimen20px);
        progressMarginBottom = getResources().getDimensionPixelOffset(R.dimen.dimen2px);
    }

    private List<ProgressList> progressList = new ArrayList<>();

    public boolean isDarkMode() {
        return darkMode;
    }

    /**
     * Does not invalidate, so the new mode appears on the next redraw, such as the one setPosition
     * triggers.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Segments are skipped unless their minutes sum to a positive total, which also keeps the
        // division below from dividing by zero.
        if (collectTimeSum > 0 && !progressList.isEmpty()) {
            int progressLeft = padding;
            for (ProgressList list : progressList) {
                paint.setColor(list.getColor());
                // Only the first segment draws the left round cap, and its rectangle then starts
                // at the cap's centre.
                if (progressLeft == padding) {
                    canvas.drawCircle(progressHeight / 2 + padding, progressTop + progressHeight / 2, progressHeight / 2, paint);
                    progressLeft = progressHeight / 2 + padding;
                }
                // Segments share the track between the two cap centres in proportion to their
                // minutes. With width 300, padding 10 and bar height 20, the track is 260, so
                // minutes 30 and 70 give rectangles from 20 to 98 and from 98 to 280, which is the
                // right cap's centre.
                int right = progressLeft + (getWidth() - (padding * 2) - progressHeight) * list.getMinute() / collectTimeSum;
                canvas.drawRect(progressLeft, progressTop, right, progressTop + progressHeight, paint);
                progressLeft = right;
            }
            // The right cap uses the colour of the last segment, which is still set on paint.
            canvas.drawCircle(getWidth() - padding - progressHeight / 2, progressTop + progressHeight / 2, progressHeight / 2, paint);
        }

        // l is the left edge of the pointer bar. p centres the sign horizontally on that bar, and
        // the sign's bottom edge rests on the bar's top.
        int l = pointerLeft - pointerWidth;
        int p = l + pointerWidth / 2 - signWidth / 2;
        drawableSign.setBounds(p, progressTop - signHeight, p + signWidth, progressTop);

        drawableSignDark.setBounds(p, progressTop - signHeight, p + signWidth, progressTop);

        if (isDarkMode()) {
            drawableSignDark.draw(canvas);
            paint.setColor(Color.parseColor("#18151D"));
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorTextDark));
        } else {
            drawableSign.draw(canvas);
            paint.setColor(Color.WHITE);
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorSecondary));
        }


        // The pointer bar is drawn in the mode's background colour. Paint then switches to a
        // translucent fill that covers the left cap and the track up to the pointer, marking the
        // played part.
        canvas.drawRect(l, progressTop, l + pointerWidth, progressTop + progressHeight, paint);
        paint.setColor(Color.parseColor("#66FFFFFF"));
        oval2.set(padding, progressTop, padding + progressHeight, progressTop + progressHeight);
        canvas.drawArc(oval2, 90, 180, true, paint);
        canvas.drawRect( progressHeight / 2 + padding, progressTop, l, progressTop + progressHeight, paint);
        // The right half cap is covered only when the fraction is exactly 1, that is, when
        // position equals max.
        if (percent == 1) {
            oval2.set(getWidth() - padding - progressHeight, progressTop, getWidth() - padding, progressTop + progressHeight);
            canvas.drawArc(oval2, -90, 180, true, paint);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float top = metrics.top;
        float bottom = metrics.bottom;
        // Centres the text vertically around 0.8 of the sign's centre y. With centre y 50, metrics
        // top -20 and bottom 5, the baseline is 40 + 10 - 2.5 = 47.5, cast to 47. The light sign's
        // bounds serve both modes because both signs were given the same bounds.
        int baseline = (int) (Math.round(drawableSign.getBounds().centerY() * 0.8) - top / 2 - bottom / 2);
        canvas.drawText(Math.round(percent * 100) + "%", drawableSign.getBounds().centerX(), baseline, textPaint);


    }

    /**
     * Sum of all segment minutes, rebuilt in onSizeChanged.
     */
    private int collectTimeSum = 0;

    /**
     * Adds onto collectTimeSum, so it must be zeroed first, as onSizeChanged does; an empty list
     * leaves it at zero.
     */
    private void paintCount() {
        if (progressList.isEmpty()) {
            return;
        }
        for (ProgressList list : progressList) {
            collectTimeSum += list.getMinute();
        }
    }

    public class ProgressList {
        private int color;

        public ProgressList(int color, int minute) {
            this.color = color;
            this.minute = minute;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        private int minute;

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bar sits progressMarginBottom above the bottom edge, which leaves the space above it
        // for the sign.
        progressTop = getHeight() - progressMarginBottom - progressHeight;
        collectTimeSum = 0;
        paintCount();
        calcPointer();
    }

    // 当前时长
    private long position = 1;
    private long max = 100;

    public long getPosition() {
        return position;
    }

    /**
     * Zero or negative positions become 1, so the pointer never sits before 1/max. With the
     * default max of 100, position 0 shows 1%.
     */
    public void setPosition(long position) {
        if (position <= 0) {
            this.position = 1;
        } else {
            this.position = position;
        }
        calcPointer();
        invalidate();

    }


    public long getMax() {
        return max;
    }

    /**
     * A max of 0 is ignored, which keeps the fraction finite; any other value, negative included,
     * is stored and the pointer is recomputed.
     */
    public void setMax(long max) {
        if (max == 0) {
            return;
        }
        this.max = max;
        calcPointer();
    }

    private int pointerLeft;
    private float percent;

    /**
     * With width 300, padding 10 and bar height 20, position 50 of max 100 gives percent 0.5 and
     * pointerLeft 130 + 10 + 10 = 150. Before the first layout the width is 0, and the value is
     * recomputed once onSizeChanged runs.
     */
    private void calcPointer() {
        percent = position / Float.valueOf(max);
        pointerLeft = Math.round(percent * (getWidth() - padding * 2 - progressHeight)) + padding + progressHeight / 2;
        invalidate();
    }


}
