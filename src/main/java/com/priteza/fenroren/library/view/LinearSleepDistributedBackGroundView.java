/*
 * Draws the static backdrop for the sleep timeline: a translucent rounded strip across the full
 * width, the start time on the left and the end time on the right as HH:mm labels, a moon icon at
 * the far left and a sun icon just before the end label. mStart and mEnd are seconds and are
 * multiplied by 1000 for Date. init scales both icons once to 10 dp tall through fixWH. onDraw
 * paints the strip first, then the labels and icons over it.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.priteza.fenroren.library.R;
import com.priteza.fenroren.library.base.SleepQualityType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LinearSleepDistributedBackGroundView extends View {

    private static final int BACKGROUND_COLOR = Color.parseColor("#1AFFFFFF");
    private static final int BOTTOM_TEXT_COLOR = Color.parseColor("#33FFFFFF");
    public static final int LINE_HEIGHT = 3;
    public static final int BOTTOM_TEXT_SIZE = 12;

    private static final int TEXT_TOP_MARGIN = 8;
    private static final int TEXT_LEFT_MARGIN = 14;

    private int mViewWidth;
    private Paint mPaint;
    private long mStart, mEnd;
    private RectF mBackGroundRect;
    /**
     * Bounds of the label last measured in drawBottomText; onSizeChanged reads its height.
     */
    private Rect textRect = new Rect();
    private List<SleepQualityType> sleepQualityTypes = new ArrayList<>();
    /**
     * Formats in the device's default time zone and locale.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
    private Bitmap mSunBitmap;
    private Bitmap mMoonBitmap;

    public LinearSleepDistributedBackGroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LinearSleepDistributedBackGroundView(Context context) {
        this(context, null);
    }

    public LinearSleepDistributedBackGroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackGroundRect = new RectF();
        mSunBitmap = fixWH(
                BitmapFactory.decodeResource(getResources(), R.mipmap.sun_solid),
                dp2px(10));
        mMoonBitmap = fixWH(
                BitmapFactory.decodeResource(getResources(), R.mipmap.moon_solid),
                dp2px(10));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        // The strip height is the last measured label height plus 3 dp. Before the first draw
        // textRect is empty, so the strip is only 3 dp tall.
        mBackGroundRect.set(0, 0, w, textRect.height() + dp2px(LINE_HEIGHT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawBottomText(canvas);
    }

    private void drawBottomText(Canvas canvas) {
        // The start label sits 14 dp from the left, with its baseline one text height below the 8
        // dp top margin.
        String text = simpleDateFormat.format(new Date(mStart * 1000));
        mPaint.setColor(BOTTOM_TEXT_COLOR);
        mPaint.setTextSize(dp2px(BOTTOM_TEXT_SIZE));
        mPaint.getTextBounds(text, 0, text.length(), textRect);
        canvas.drawText(text, dp2px(TEXT_LEFT_MARGIN), dp2px(TEXT_TOP_MARGIN) + textRect.height(), mPaint);

        text = simpleDateFormat.format(new Date(mEnd * 1000));
        mPaint.setColor(BOTTOM_TEXT_COLOR);
        mPaint.setTextSize(dp2px(BOTTOM_TEXT_SIZE));
        mPaint.getTextBounds(text, 0, text.length(), textRect);
        // The end label is right-aligned with a 2 dp gap from the right edge.
        canvas.drawText(
                text,
                mViewWidth - textRect.width() - dp2px(2),
                dp2px(TEXT_TOP_MARGIN) + textRect.height(),
                mPaint);
        // Icons are centered vertically on the end label's height, which is what textRect holds at
        // this point. The moon sits at x 0, and the sun sits 6 dp left of the end label.
        canvas.drawBitmap(mMoonBitmap, 0, dp2px(TEXT_TOP_MARGIN) + (textRect.height() - mMoonBitmap.getHeight()) / 2f, mPaint);
        canvas.drawBitmap(mSunBitmap, mViewWidth - textRect.width() - mSunBitmap.getWidth() - dp2px(6),
                dp2px(TEXT_TOP_MARGIN) + (textRect.height() - mMoonBitmap.getHeight()) / 2f, mPaint);
    }

    private void drawBackground(Canvas canvas) {
        mPaint.setColor(BACKGROUND_COLOR);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(mBackGroundRect, dp2px(1.5f), dp2px(1.5f), mPaint);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setSleepQualityTypes(List<SleepQualityType> sleepQualityTypes) {
        this.sleepQualityTypes = sleepQualityTypes;
    }

    public void setStartAndEndTime(long start, long end) {
        // Only stores the span; no invalidate is called, so the labels change on the next redraw.
        mStart = start;
        mEnd = end;
    }

    private Bitmap fixWH(Bitmap bitmap,float to) {
        // Uniform scale so the height becomes to. Example: a source 40 px wide and 60 px tall with
        // to = 30 gives scale 0.5 and a 20 × 30 px result.
        float scale = to * 1.f / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

}
