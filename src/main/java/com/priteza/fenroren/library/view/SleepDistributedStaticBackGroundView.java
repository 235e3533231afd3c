/*
 * Draws the fixed backdrop of a sleep-noise chart. It has ten dashed horizontal grid lines with
 * scale labels from 100 down to 10 on the left, and a unit caption above the top-right corner.
 * Below them is a bottom strip with moon and sun icons, start and end clock times and a centered
 * caption. onSizeChanged must run before drawing, since it stores the view size and derives
 * mPerHeight, from which every line and label position is computed. onDraw paints four layers with
 * one shared Paint whose settings carry over between steps unless a step sets them again. The
 * icons are recycled on detach and decoded again on attach.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.priteza.fenroren.library.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SleepDistributedStaticBackGroundView extends android.view.View {

    private static final int DRAW_LINE_NUM = 10;//画横线数量
    private static final int LEFT_TEXT_SIZE = 12;
    private static final int LEFT_TEXT_COLOR = Color.parseColor("#33FFFFFF");
    private static final int TOP_UNIT_TEXT_SIZE = 12;
    private static final int TOP_REAL_UNIT_TEXT_SIZE = 13;
    private static final int TOP_TEXT_UNIT_COLOR = Color.parseColor("#33FFFFFF");
    private static final int TOP_TEXT_REAL_UNIT_COLOR = Color.parseColor("#33FFFFFF");
    private static final String TOP_TEXT_UNIT = "单位";
    private static final String TOP_TEXT_REAL_UNIT = "dB";
    private static final int BOTTOM_TIME_TEXT_SIZE = 11;
    private static final int BACKGROUND_LINE_COLOR = Color.parseColor("#22FFFFFF");
    private static final int BACKGROUND_BOTTOM_LINE_COLOR = Color.parseColor("#1AFFFFFF");
    private static final float LINE_HEIGHT = 0.5f;
    private static final float LINE_BOTTOM_HEIGHT = 1f;
    private static final int BOTTOM_MIDDLE_TEXT_SIZE = 11;
    private static final String BOTTOM_MIDDLE_TEXT = "灰色区域为环境噪音";
    public static final int SEPARATION = 18;//灰色分割线和底部边界线的间距
    public static final int LEFT_TEXT_MARGIN = 28;//灰色分割线和左侧边界线的间距
    public static final int TOP_TEXT_MARGIN = 30;//单位文字和顶部边界线的间距
    public static final int BOTTOM_TEXT_MARGIN = 18;//底部文字区域的高度

    /**
     * Holds the endpoints for drawLines as x0, y0, x1, y1 per line; ten lines use the first 40 of
     * the 44 slots.
     */
    private float[] pts = new float[44];
    private Paint mPaint;
    private float  mLineHeight;//横线高度
    private float  mLeftTextSize = 0;//左侧刻度文字大小
    private Rect   textRect      = new Rect();
    private DashPathEffect dashPathEffect;
    private int mViewHeight;//view的高度
    private int mViewWidth;//view的宽度
    /**
     * Set in onSizeChanged to the chart height (view height minus the 30dp top and 18dp bottom
     * margins) divided by 18; grid lines sit two units apart, so the nine gaps span that height
     * exactly.
     */
    private float mPerHeight;//视图 / 18

    /**
     * Formats with the default time zone and locale, so labels show local clock time.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Shown until setStartAndEndTime replaces them.
     */
    private String endTimeStr      = "08:00";
    private String startTimeStr    = "00:00";
    private Bitmap mSunBitmap;
    private Bitmap mMoonBitmap;
    private long startTime;
    private long endTime;

    public SleepDistributedStaticBackGroundView(Context context) {
        this(context, null);
    }

    public SleepDistributedStaticBackGroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepDistributedStaticBackGroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);//禁用硬件加速
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);

        // 线高
        mLineHeight = dp2px(LINE_HEIGHT);
        // 左侧文字大小
        mLeftTextSize = dp2px(LEFT_TEXT_SIZE);
        //虚线
        dashPathEffect = new DashPathEffect(new float[]{dp2px(3), dp2px(3)}, 0);
        //时间 icon
        mSunBitmap = fixWH(BitmapFactory.decodeResource(getResources(), R.mipmap.sun_solid), dp2px(10));
        mMoonBitmap = fixWH(BitmapFactory.decodeResource(getResources(), R.mipmap.moon_solid), dp2px(10));

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mViewHeight = h;
        mViewWidth = w;
        //减掉顶部文字区域和底部文字区域后除以18
        mPerHeight = ((h - dp2px(TOP_TEXT_MARGIN) - dp2px(18)) * 1.0f) / 18;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Later layers paint over earlier ones, and all four read mViewWidth, mViewHeight and
        // mPerHeight from onSizeChanged.
        drawLines(canvas);
        drawLeftText(canvas);
        drawTopText(canvas);
        drawBottomText(canvas);
    }

    /**
     * 画分割线
     *
     * @param canvas
     */
    private void drawLines(Canvas canvas) {


        mPaint.setStrokeWidth(dp2px(LINE_HEIGHT));
        mPaint.setColor(BACKGROUND_LINE_COLOR);
        mPaint.setPathEffect(dashPathEffect);
        int index = 0;
        // Line i sits at 30dp + 2 * i * mPerHeight and runs from 28dp, right of the labels, to the
        // view's right edge.
        for (int i = 0; i < DRAW_LINE_NUM; i++) {
            pts[index++] = dp2px(LEFT_TEXT_MARGIN);
            // The start y is half a line height above the nominal y, and the end y is half a line
            // height below it.
            pts[index++] = dp2px(TOP_TEXT_MARGIN) + (i * 2) * mPerHeight - (mLineHeight / 2);
            pts[index++] = mViewWidth;
            pts[index++] = dp2px(TOP_TEXT_MARGIN) + (i * 2) * mPerHeight + (mLineHeight / 2);
        }

        // The count is in floats, four per line, so 40 values draw all ten lines.
        canvas.drawLines(pts, 0, DRAW_LINE_NUM * 4, mPaint);
    }

    /**
     * 画左侧刻度文字
     *
     * @param canvas
     */
    private void drawLeftText(Canvas canvas) {
        mPaint.setTextSize(mLeftTextSize);
        mPaint.setColor(LEFT_TEXT_COLOR);
        // Labels count down by 10, so the top line gets 100 and the bottom line gets 10.
        int largeNum = 100;
        int perNum = 10;
        for (int i = 0; i < DRAW_LINE_NUM; i++) {
            String str = String.valueOf(largeNum - i * perNum);
            // Each label after the first gets two leading spaces, which shifts the two-digit
            // numbers right of where 100 starts.
            if (i > 0) {
                str = "  " + str;
            }
            mPaint.getTextBounds(str, 0, str.length(), textRect);
            // The baseline centers the text height in the 2 * mPerHeight band just above line i;
            // e.g. mPerHeight 14 and text height 9 put it (28 - 9) / 2 = 9.5 above the line.
            canvas.drawText(str, 0, dp2px(TOP_TEXT_MARGIN) + 2 * i * mPerHeight - (2 * mPerHeight - textRect.height()) / 2, mPaint);
        }
    }

    /**
     * 画顶部 单位
     *
     * @param canvas
     */
    private void drawTopText(Canvas canvas) {
        mPaint.setTextSize(dp2px(TOP_REAL_UNIT_TEXT_SIZE));
        mPaint.setColor(TOP_TEXT_REAL_UNIT_COLOR);
        // Measures only dB so its right edge meets the view's right edge; the baseline sits 3dp
        // above the first grid line.
        mPaint.getTextBounds(TOP_TEXT_REAL_UNIT, 0, 2, textRect);
        int topRealUnitLength = textRect.width();
        canvas.drawText(TOP_TEXT_REAL_UNIT, mViewWidth - topRealUnitLength, dp2px(TOP_TEXT_MARGIN) - dp2px(3), mPaint);

        mPaint.setTextSize(dp2px(TOP_UNIT_TEXT_SIZE));
        mPaint.setColor(TOP_TEXT_UNIT_COLOR);
        // Measures the unit word, a space and dB (all 5 chars) at the smaller size, so drawing
        // only the unit word from that x leaves room for the space and dB after it.
        mPaint.getTextBounds(TOP_TEXT_UNIT + " " + TOP_TEXT_REAL_UNIT, 0, 5, textRect);
        int topUnitLength = textRect.width();
        canvas.drawText(TOP_TEXT_UNIT, mViewWidth - topUnitLength, dp2px(TOP_TEXT_MARGIN) - dp2px(3), mPaint);

    }

    /**
     * 画底部时间
     *
     * @param canvas
     */
    private void drawBottomText(Canvas canvas) {

        //画起始时间
        mPaint.setTextSize(dp2px(BOTTOM_TIME_TEXT_SIZE));
        mPaint.setColor(TOP_TEXT_REAL_UNIT_COLOR);
        mPaint.getTextBounds(startTimeStr, 0, startTimeStr.length(), textRect);
        // Start time follows the left icon with a 1dp gap; mViewHeight - (18dp - textHeight) / 2
        // centers it vertically in the bottom strip, e.g. 300 - (18 - 8) / 2 = 295 for 8px text at
        // density 1.
        canvas.drawText(startTimeStr, mSunBitmap.getWidth() + dp2px(1), mViewHeight - (dp2px(BOTTOM_TEXT_MARGIN) - textRect.height()) / 2f, mPaint);

        //画终止时间
        mPaint.getTextBounds(endTimeStr, 0, endTimeStr.length(), textRect);
        int endTimeTextHeight = textRect.height();
        int endTimeLength = textRect.width();
        // End time is right-aligned with a 2dp margin, and its width is kept for placing the sun
        // icon.
        canvas.drawText(endTimeStr, mViewWidth - endTimeLength - dp2px(2), mViewHeight - (dp2px(BOTTOM_TEXT_MARGIN) - endTimeTextHeight) / 2f, mPaint);


        //画 时间图标
        canvas.drawBitmap(mMoonBitmap, 0, mViewHeight - (dp2px(BOTTOM_TEXT_MARGIN) + mSunBitmap.getHeight()) / 2f, mPaint);
        // The sun sits left of the end time with a 4dp gap.
        canvas.drawBitmap(mSunBitmap, mViewWidth - endTimeLength - mSunBitmap.getWidth() - dp2px(4), mViewHeight - (dp2px(BOTTOM_TEXT_MARGIN) + mSunBitmap.getHeight()) / 2f, mPaint);


        //画中间文字
        mPaint.setTextSize(dp2px(BOTTOM_MIDDLE_TEXT_SIZE));

        // The caption reuses the color set for the time labels.
        mPaint.getTextBounds(BOTTOM_MIDDLE_TEXT, 0, BOTTOM_MIDDLE_TEXT.length(), textRect);
        int bottomMiddleTextHeight = textRect.height();
        int bottomMiddleTextLength = textRect.width();
        // Centers the caption horizontally in the span from 28dp to the right edge, the same span
        // the grid lines cover.
        canvas.drawText(BOTTOM_MIDDLE_TEXT, (mViewWidth - dp2px(LEFT_TEXT_MARGIN) - bottomMiddleTextLength) / 2 + dp2px(LEFT_TEXT_MARGIN), mViewHeight - (dp2px(BOTTOM_TEXT_MARGIN) - bottomMiddleTextHeight) / 2f, mPaint);


    }

    /**
     * Takes epoch seconds and multiplies them as a long by 1000 for Date's milliseconds. Only the
     * formatted HH:mm strings feed drawing, and no redraw is requested here, so the labels change
     * on the next draw.
     */
    public void setStartAndEndTime(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.startTimeStr = simpleDateFormat.format(new Date(startTime * 1000));
        this.endTimeStr = simpleDateFormat.format(new Date(endTime * 1000));
    }


    /**
     * Converts density-independent units to pixels with the current display metrics; every size
     * constant here passes through it.
     */
    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Scales uniformly so the height becomes h pixels and the width keeps the aspect ratio; e.g. a
     * 40x60 source with h = 30 gives ratio 0.5 and a 20x30 result.
     */
    private Bitmap fixWH(Bitmap source, float h) {

        float ratio = (h * 1.0f) / source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap bitmap = Bitmap.createBitmap(source,
                0,
                0,
                source.getWidth(),
                source.getHeight(),
                matrix,
                false);
        return bitmap;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach recycles the icons, and drawing a recycled bitmap throws, so they are rebuilt
        // here before the view draws again.
        if (mSunBitmap == null || mSunBitmap.isRecycled()) {
            mSunBitmap = fixWH(BitmapFactory.decodeResource(getResources(), R.mipmap.sun_solid), dp2px(10));
        }
        if (mMoonBitmap == null || mMoonBitmap.isRecycled()) {
            mMoonBitmap = fixWH(BitmapFactory.decodeResource(getResources(), R.mipmap.moon_solid), dp2px(10));
        }
    }

    /**
     * The icons are decoded in init, decoded again on attach if recycled, and are recycled here.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSunBitmap != null && !mSunBitmap.isRecycled()) {
            mSunBitmap.recycle();
        }
        if (mMoonBitmap != null && !mMoonBitmap.isRecycled()) {
            mMoonBitmap.recycle();
        }
    }
}
