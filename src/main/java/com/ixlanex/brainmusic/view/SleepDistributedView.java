/*
 * Draws a sleep-stage chart: hour labels along the top, three dashed guide lines, bars whose
 * height marks each stage, and a thin strip along the bottom that splits the night by share of
 * minutes. setStartAndEndTime turns epoch seconds into the hour labels, the hour span and the
 * starting minute. setDrawData stores stage/duration pairs and arms a grow animation. Each onDraw
 * derives pixels per minute from the hour span, then draws background, bars, strip and labels.
 * drawPillars must run before drawBottomRect, because it fills the per-stage minute totals that
 * the strip divides by.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SleepDistributedView extends View {
    /**
     * Stage colours, shared by the bars and the bottom strip so each stage has the same colour in
     * both.
     */
    private static final int DEEP_SLEEP_COLOR = Color.parseColor("#FFB678");
    private static final int DREAM_COLOR = Color.parseColor("#FF5F5F");
    private static final int LIGHT_SLEEP_COLOR = Color.parseColor("#3F99E5");
    private static final int UNKNOWN_SLEEP_COLOR = Color.parseColor("#66FFFFFF");

    /**
     * White base for the baseline, the dashed guide lines and the labels, which lower its alpha
     * each time.
     */
    private static final int COLUMNAR_BOTTOM_COLOR = Color.parseColor("#FFFFFF");
    //顶部title掉落的最小margin
    private static int TOP_MARGIN = 0;
    //底部文字掉落的留的margin
    private static int BOTTOM_MARGIN = 0;
    //梦境所在底Rect与左边的margin
    private static int BOTTOM_RECT_MARGIN = 0;
    //睡意梦境底Rect的高度
    private static int BOTTOM_RECT_HEIGHT = 0;
    //深睡浅睡的画柱的区域height
    private int DRAWPILLARAREAHEIGHT = 0;

    /**
     * Usable strip length, the view width minus BOTTOM_RECT_MARGIN on each side; set in
     * onSizeChanged.
     */
    private int bottomRectLength;
    /**
     * The loop in drawPillars runs length/2 times, so a trailing unpaired element of an odd-length
     * array is ignored.
     */
    private int[] drawData;//所有数据的数组值
    private RectF rect = new RectF();
    private float unit_width = 0;//一分钟的像素数
    /**
     * Minutes of the pair being drawn; held in a field but only meaningful inside one drawPillars
     * loop pass.
     */
    private int factor;//Rect的矩形后一位参数
    private int height;
    private int width;
    private TransAnim transAnim;
    private float left = 0;//出现柱子的左边位置
    /**
     * Per-stage minute totals, reset and refilled by every drawPillars call and then read by
     * drawBottomRect in the same draw.
     */
    private int dreamTime = 0;
    private int deepSleepTime = 0;
    private int lightSleepTime = 0;
    private int unknownTime = 0;
    private Paint mPaint;
    private RectF dreamRect;
    private RectF lightSleepRect;
    private RectF deepSleepRect;
    private RectF unknownSleepRect;

    /**
     * Set by setDrawData and cleared once the animation starts, so the bars grow once per data set
     * rather than on every frame.
     */
    private boolean canStartAnim = false;
    /**
     * The array index equals the hour, so finding an hour string here gives its position on a
     * 24-hour ring.
     */
    private static final String[] TIME24HOUR = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};

    //显示在底部的时间，从开始入睡到醒来的很多个小时
    private String[] sleepTexts = new String[]{"--", "--"};
    Rect strRect = new Rect();
    /**
     * Formats in the device's default time zone, so the labels and startMin follow local clock
     * time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    /**
     * Number of whole hours the chart spans, from the start hour to the end hour rounded up; the
     * bar area width is divided by hour*60 minutes.
     */
    private int hour = 0;//time
    /**
     * Minutes past the first labelled hour; used to shift the first bar right so it lines up with
     * the real start time.
     */
    private int startMin = 0;
    /**
     * Animation progress that scales bar heights. It starts at 0, so bars have no height until the
     * animation runs. The overshoot interpolator can push it briefly above 1.
     */
    private float rate = 0;

    public SleepDistributedView(Context context) {
        this(context, null);
    }

    public SleepDistributedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepDistributedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置睡眠数据
     * 每两个值为一组: 偶数位是状态, 奇数位是该状态持续的分钟数
     * 1 = 梦境 2 = 浅睡 3 = 深睡 4 = 未知
     *
     * @param drawData 原始数据
     */
    public void setDrawData(int[] drawData) {
        this.drawData = drawData;
        canStartAnim = true;
        invalidate();
    }

    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // These dp sizes are static, so all instances share them; each init rewrites them from the
        // current display metrics.
        BOTTOM_RECT_MARGIN = dip2px(6);
        BOTTOM_RECT_HEIGHT = dip2px(2);//这个rect高度为2dp
        TOP_MARGIN = dip2px(25);
        BOTTOM_MARGIN = dip2px(15);

        dreamRect = new RectF();
        lightSleepRect = new RectF();
        deepSleepRect = new RectF();
        unknownSleepRect = new RectF();
        transAnim = new TransAnim();
        // Runs 1.8 s with an overshoot, so the bars rise past full height and settle back.
        transAnim.setDuration(1800);
        transAnim.setInterpolator(new OvershootInterpolator());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        bottomRectLength = w - BOTTOM_RECT_MARGIN * 2;
        // DRAWPILLARAREAHEIGHT belongs to this instance and follows its own height.
        DRAWPILLARAREAHEIGHT = h - BOTTOM_MARGIN - TOP_MARGIN;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setDrawData has supplied pairs.
        if (drawData != null) {
            // unit_width is recomputed on every draw, so size changes and a new hour count take
            // effect. For example, a 1080px width at density 3 over 8 hours gives
            // (1080-75)/480 ≈ 2.09 px per minute.
            if (hour > 0) {
                unit_width = ((width * 1.0f - dip2px(25)) / (hour * 60));
            } else {
                unit_width = 0;
            }
            //画出时间,背景和画柱
            drawBackGroundLine(canvas);
            // Order matters: drawPillars fills dreamTime and the other totals that drawBottomRect
            // uses in the next call.
            drawPillars(canvas);
            drawBottomRect(canvas);
            drawSleepText(canvas);

            // startAnimation leads to TransAnim calls that invalidate the view, so onDraw runs
            // every frame. The flag is cleared here to keep each frame from restarting the
            // animation.
            if (canStartAnim) {
                startAnimation(transAnim);
                canStartAnim = false;
            }
        }
    }

    private void drawPillars(Canvas canvas) {
        mPaint.reset();
        mPaint.setStyle(Paint.Style.FILL);

        dreamTime = 0;
        lightSleepTime = 0;
        deepSleepTime = 0;
        unknownTime = 0;
        int rectTop = 0;
        if(drawData == null) {
            return;
        }
        // For example, a 23:40 start gives startMin 40, and at 2.09 px per minute the first bar
        // begins about 84 px further right.
        left = startMin * unit_width;
        for (int i = 0; i < drawData.length / 2; i++) {
            factor = drawData[i * 2 + 1];
            // Heights fall into thirds of DRAWPILLARAREAHEIGHT, scaled by rate. Deep sleep reaches
            // the full height, light sleep 2/3, and dream and unknown 1/3. With a 300 px area and
            // rate 1, the tops are TOP_MARGIN+0, +100 and +200, matching the three dashed guide
            // lines.
            switch (drawData[i * 2]) {
                case 1:
                    mPaint.setColor(DREAM_COLOR);
                    rectTop = TOP_MARGIN + (int) (DRAWPILLARAREAHEIGHT * (1.0f - 1.0f / 3 * rate));
                    dreamTime += factor;
                    break;
                case 2:
                    mPaint.setColor(LIGHT_SLEEP_COLOR);
                    rectTop = TOP_MARGIN + (int) (DRAWPILLARAREAHEIGHT * (1.0f - 2.0f / 3 * rate));
                    lightSleepTime += factor;
                    break;
                case 3:
                    mPaint.setColor(DEEP_SLEEP_COLOR);
                    rectTop = (int) (TOP_MARGIN + DRAWPILLARAREAHEIGHT * (1 - rate));
                    deepSleepTime += factor;
                    break;
                case 4:
                    mPaint.setColor(UNKNOWN_SLEEP_COLOR);
                    rectTop = TOP_MARGIN + (int) (DRAWPILLARAREAHEIGHT * (1.0f - 1.0f / 3 * rate));
                    unknownTime += factor;
                default:
                    break;
            }
            //超出右边界就不再画
            if (left + dip2px(10) + factor * unit_width <= width * 1.0f - dip2px(15)) {
                // Bars start 10dp in and run to the common bottom TOP_MARGIN+DRAWPILLARAREAHEIGHT.
                // The loop stops at the first bar that would pass width-15dp. That pair was
                // already added to its total above, but any later pairs are neither drawn nor
                // counted.
                rect.set(left + dip2px(10), rectTop, left + dip2px(10) + factor * unit_width, TOP_MARGIN + DRAWPILLARAREAHEIGHT);
                canvas.drawRect(rect, mPaint);
                left = left + factor * unit_width;
            } else
                break;
        }
        // Reset so the next draw starts from the startMin offset again.
        left = 0;
    }

    private int dip2px(float value) {
        // The result is truncated to int. For example, 1.2dp at density 2.625 gives 3.15, which
        // becomes 3 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void drawSleepText(Canvas canvas) {
        mPaint.reset();
        mPaint.setColor(COLUMNAR_BOTTOM_COLOR);
        mPaint.setTextSize(dip2px(13));
        mPaint.setAlpha(52);//浅灰色

        //共有多少小时,x位置就除这个数,startText和endText的x坐标就固定
        float spacingUnit = (width * 1.0f - dip2px(25)) / (sleepTexts.length - 1);
        // Labels are spaced evenly across width-25dp, each starting 5dp right of its slot. For
        // four labels on a 1080 px screen at density 3, spacing is 1005/3=335, so the x positions
        // are 15, 350, 685 and 1020. The baseline sits halfway up the top margin.
        for (int i = 0; i < sleepTexts.length; i++) {
            if (i == 0) {
                mPaint.getTextBounds(sleepTexts[i], 0, sleepTexts[i].length(), strRect);
                canvas.drawText(sleepTexts[i], dip2px(5), TOP_MARGIN / 2f, mPaint);
            } else {
                mPaint.getTextBounds(sleepTexts[i], 0, sleepTexts[i].length(), strRect);
                canvas.drawText(sleepTexts[i], i * spacingUnit + dip2px(5), TOP_MARGIN / 2f, mPaint);
            }
        }
    }

    private void drawBackGroundLine(Canvas canvas) {
        mPaint.setColor(COLUMNAR_BOTTOM_COLOR);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        //最底部灰色直线的宽度
        mPaint.setStrokeWidth(dip2px(1.2f));
        // The solid baseline is shifted down by half its stroke. Its top edge then meets the bars'
        // bottom at height-BOTTOM_MARGIN instead of covering them.
        canvas.drawLine(0, height - BOTTOM_MARGIN + dip2px(1.2f) / 2f, width, height - BOTTOM_MARGIN + dip2px(1.2f) / 2f, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        // An alpha of 26 out of 255 makes the guide lines about 10% opaque white.
        mPaint.setAlpha(26);
        //3条通天间隔线的宽度
        mPaint.setStrokeWidth(dip2px(1));
        // Dashes are 4dp drawn and 2dp gaps.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dip2px(4), dip2px(2)}, 0));
        //第一根通天间隔线（最顶部的）
        canvas.drawLine(0, TOP_MARGIN, width, TOP_MARGIN, mPaint);
        //第二根通天间隔线（中间的）
        canvas.drawLine(0, TOP_MARGIN + DRAWPILLARAREAHEIGHT / 3f, width, TOP_MARGIN + DRAWPILLARAREAHEIGHT / 3f, mPaint);
        //第三根通天间隔线（最底部的）
        canvas.drawLine(0, TOP_MARGIN + DRAWPILLARAREAHEIGHT * 2 / 3f, width, TOP_MARGIN + DRAWPILLARAREAHEIGHT * 2 / 3f, mPaint);
    }

    private void drawBottomRect(Canvas canvas) {

        // Strip segments run left to right as dream, light, deep and unknown, each sized by its
        // share of all minutes. For example, dream 60, light 180, deep 120 and no unknown over 360
        // minutes with a 1044 px length gives dream 0–174, light 174–696 and deep 696–1044, each
        // plus BOTTOM_RECT_MARGIN.
        lightSleepRect.set(BOTTOM_RECT_MARGIN + dreamTime * 1.0f / (dreamTime + lightSleepTime + deepSleepTime + unknownTime) * bottomRectLength, height - BOTTOM_RECT_HEIGHT,
                BOTTOM_RECT_MARGIN + (dreamTime + lightSleepTime) * 1.0f / (dreamTime + lightSleepTime + deepSleepTime + unknownTime) * bottomRectLength, height);

        deepSleepRect.set(BOTTOM_RECT_MARGIN + (dreamTime + lightSleepTime) * 1.0f / (dreamTime + lightSleepTime + deepSleepTime + unknownTime) * bottomRectLength, height - BOTTOM_RECT_HEIGHT,
                BOTTOM_RECT_MARGIN + (dreamTime + lightSleepTime + deepSleepTime) * 1.0f / (dreamTime + lightSleepTime + deepSleepTime + unknownTime) * bottomRectLength, height);


        mPaint.reset();
        mPaint.setStyle(Paint.Style.FILL);

        // With no light or deep minutes, only the rounded dream and unknown segments are drawn.
        // The unknown segment runs to width-BOTTOM_RECT_MARGIN.
        if (lightSleepTime <= 0 && deepSleepTime <= 0) {

            dreamRect.set(BOTTOM_RECT_MARGIN, height - BOTTOM_RECT_HEIGHT,
                    BOTTOM_RECT_MARGIN + dreamTime * 1.0f / (dreamTime + lightSleepTime + deepSleepTime + unknownTime) * bottomRectLength, height);

            unknownSleepRect.set(BOTTOM_RECT_MARGIN + (deepSleepTime + dreamTime + lightSleepTime) * 1.0f / (dreamTime + lightSleepTime + deepSleepTime + unknownTime) * bottomRectLength, height - BOTTOM_RECT_HEIGHT,
                    width - BOTTOM_RECT_MARGIN, height);

            mPaint.setColor(UNKNOWN_SLEEP_COLOR);
            canvas.drawRoundRect(unknownSleepRect, BOTTOM_RECT_HEIGHT / 2f, BOTTOM_RECT_HEIGHT / 2f, mPaint);
            mPaint.setColor(DREAM_COLOR);
            canvas.drawRoundRect(dreamRect, BOTTOM_RECT_HEIGHT / 2f, BOTTOM_RECT_HEIGHT / 2f, mPaint);
        } else if (unknownTime != 0) {

            //先画未知和梦境圆角Rect,然后画深睡和浅睡Rect盖住衔接处
            dreamRect.set(BOTTOM_RECT_MARGIN, height - BOTTOM_RECT_HEIGHT,
                    BOTTOM_RECT_MARGIN + dreamTime * 1.0f / (dreamTime + lightSleepTime + deepSleepTime + unknownTime) * bottomRectLength + 5, height);

            // The dream end is pushed 5 px right and the unknown start 5 px left. The
            // square-cornered light and deep rectangles drawn afterwards then overlap and hide the
            // rounded ends at the joins.
            unknownSleepRect.set(BOTTOM_RECT_MARGIN + (deepSleepTime + dreamTime + lightSleepTime) * 1.0f / (dreamTime + lightSleepTime + deepSleepTime + unknownTime) * bottomRectLength - 5, height - BOTTOM_RECT_HEIGHT,
                    width - BOTTOM_RECT_MARGIN, height);
            // Draw order matters here: rounded ends first, square middle segments last, so the
            // middle segments sit on top.
            mPaint.setColor(UNKNOWN_SLEEP_COLOR);
            canvas.drawRoundRect(unknownSleepRect, BOTTOM_RECT_HEIGHT / 2f, BOTTOM_RECT_HEIGHT / 2f, mPaint);
            mPaint.setColor(DREAM_COLOR);
            canvas.drawRoundRect(dreamRect, BOTTOM_RECT_HEIGHT / 2f, BOTTOM_RECT_HEIGHT / 2f, mPaint);
            mPaint.setColor(DEEP_SLEEP_COLOR);
            canvas.drawRect(deepSleepRect, mPaint);
            mPaint.setColor(LIGHT_SLEEP_COLOR);
            canvas.drawRect(lightSleepRect, mPaint);
        } else {

            //没有未知时深睡Rect在最右边,画成圆角
            dreamRect.set(BOTTOM_RECT_MARGIN, height - BOTTOM_RECT_HEIGHT,
                    BOTTOM_RECT_MARGIN + dreamTime * 1.0f / (dreamTime + lightSleepTime + deepSleepTime + unknownTime) * bottomRectLength + 5, height);

            // With no unknown minutes, deep is the rightmost segment, so it gets rounded ends. Its
            // start is moved 5 px left so its rounded left end sits under the light segment drawn
            // last.
            deepSleepRect.set(BOTTOM_RECT_MARGIN + (dreamTime + lightSleepTime) * 1.0f / (dreamTime + lightSleepTime + deepSleepTime + unknownTime) * bottomRectLength - 5, height - BOTTOM_RECT_HEIGHT,
                    BOTTOM_RECT_MARGIN + (dreamTime + lightSleepTime + deepSleepTime) * 1.0f / (dreamTime + lightSleepTime + deepSleepTime + unknownTime) * bottomRectLength, height);
            mPaint.setColor(DREAM_COLOR);
            canvas.drawRoundRect(dreamRect, BOTTOM_RECT_HEIGHT / 2f, BOTTOM_RECT_HEIGHT / 2f, mPaint);
            mPaint.setColor(DEEP_SLEEP_COLOR);
            canvas.drawRoundRect(deepSleepRect, BOTTOM_RECT_HEIGHT / 2f, BOTTOM_RECT_HEIGHT / 2f, mPaint);
            mPaint.setColor(LIGHT_SLEEP_COLOR);
            canvas.drawRect(lightSleepRect, mPaint);
        }
    }

    /**
     * 设置开始和结束时间(秒)
     */
    public void setStartAndEndTime(int start, int end) {
        // Seconds are multiplied by 1000L so the product is a long and the milliseconds cannot
        // overflow int.
        String startTime = sdf.format(new Date(start * 1000L));
        String endTime = sdf.format(new Date(end * 1000L));
        //字符串24小时的指针
        int pointStart = 0, pointEnd = 0;
        String startHour = startTime.split(":")[0];
        String endHour = endTime.split(":")[0];
        // endMin is only used to round the end hour up, while startMin is kept for the bar offset.
        startMin = Integer.parseInt(startTime.split(":")[1]);
        int endMin = Integer.parseInt(endTime.split(":")[1]);

        //获取开始结束时间对应的小时字符串在24小时中的位置
        for (int i = 0; i < TIME24HOUR.length; i++) {
            if (startHour.equals(TIME24HOUR[i])) {
                pointStart = i;
            }
            if (endHour.equals(TIME24HOUR[i])) {
                //要不要进位
                if (endMin > 0) {
                    pointEnd = i + 1;
                    if (pointEnd > 23) {
                        pointEnd = pointEnd - 24;
                    }
                } else
                    pointEnd = i;
            }
        }

        //处理结束时间的小时位置对应开始小时位置的关系,例如 02:00 - 23:00
        if (pointEnd >= pointStart) {
            //跨出的小时数
            int calculateHour = pointEnd - pointStart + 1;
            // calculateHour counts labels including both ends, while hour counts the gaps between
            // them. For 01:10 to 06:00, pointStart is 1 and pointEnd is 6, giving 6 labels
            // (01..06) and hour 5.
            hour = pointEnd - pointStart;
            //小于等于9份还可以做,
            //大于9分要砍减,周期分为向上取整(1.X向上取2),除3上整(1.X向上取2)

            if (calculateHour <= 9) {
                // Up to nine labels, every hour from start to end is shown.
                sleepTexts = new String[calculateHour];
                //把指针之间的小时都加入进来
                int countIndex = 0;
                for (int i = pointStart; i <= pointEnd; i++) {
                    if (countIndex < sleepTexts.length) {
                        sleepTexts[countIndex] = TIME24HOUR[i];
                        countIndex++;
                    }
                }
                return;
            } else {
                //大于9份的,奇数隔一个取一个
                if (calculateHour % 2 == 1) {
                    // For an odd count above nine the span is even, so stepping by 2 from
                    // pointStart lands exactly on pointEnd. For example, 11 labels become 6.
                    sleepTexts = new String[(calculateHour + 1) / 2];
                    int cycle = 0;
                    for (int i = pointStart; i < TIME24HOUR.length; i += 2) {
                        if (cycle < sleepTexts.length) {
                            sleepTexts[cycle] = TIME24HOUR[i];
                            cycle++;
                        }
                    }
                    return;
                }
            }
            //准备画[0]起点开始,[last]至结束的第一个
            int cycle = calculateHour / 3;
            // An even count above nine gets four labels: start, start+n/3, start+2n/3 and end. For
            // 00:00 to 11:00 that is 12 labels and cycle 4, giving 00, 04, 08 and 11.
            sleepTexts = new String[4];//不可容忍任何其他个数
            sleepTexts[0] = TIME24HOUR[pointStart];
            sleepTexts[1] = TIME24HOUR[pointStart + cycle];
            sleepTexts[2] = TIME24HOUR[pointStart + cycle * 2];
            sleepTexts[3] = TIME24HOUR[pointEnd];
        } else {
            //跨过零点
            int altHour = pointEnd + 25 - pointStart;
            // Across midnight the end index is smaller, so 24 is added. For 23:40 to 06:30,
            // pointStart is 23 and pointEnd is 7, giving altHour 9 labels (23, 00..07) and hour 8.
            hour = pointEnd + 24 - pointStart;
            //小于等于9份还可以做,
            //大于9分要砍减,周期分为向上取整(1.X向上取2),除3上整(1.X向上取2)

            if (altHour <= 9) {
                //把指针之间的小时都加入进来
                int countIndex = 0;
                // The labels fill from the start hour up to 23, then continue from 00 up to
                // pointEnd.
                sleepTexts = new String[altHour];
                for (int i = pointStart; i < TIME24HOUR.length; i++) {
                    if (countIndex < sleepTexts.length) {
                        sleepTexts[countIndex] = TIME24HOUR[i];
                        countIndex++;
                    }
                }
                for (int k = 0; k <= pointEnd; k++) {
                    if (countIndex < sleepTexts.length) {
                        sleepTexts[countIndex] = TIME24HOUR[k];
                        countIndex++;
                    }
                }
                return;
            } else {
                //大于9份的,奇数隔一个取一个
                if (altHour % 2 == 1) {
                    // Every other hour runs up to 23, then resumes at 0 or 1 with the same parity
                    // as the start, which works because 24 is even. For 20:00 to 08:00 there are
                    // 13 hours, shown as 20, 22, 00, 02, 04, 06, 08.
                    sleepTexts = new String[(altHour + 1) / 2];
                    int cycle = 0;
                    for (int i = pointStart; i < TIME24HOUR.length; i += 2) {
                        if (cycle < sleepTexts.length) {
                            sleepTexts[cycle] = TIME24HOUR[i];
                            cycle++;
                        }
                    }
                    //剩余奇数
                    int last = pointStart % 2;
                    for (int i = last; i <= pointEnd; i += 2) {
                        if (cycle < sleepTexts.length) {
                            sleepTexts[cycle] = TIME24HOUR[i];
                            cycle++;
                        }
                    }
                    return;
                }
            }
            //准备画[0]起点开始,[last]至结束的第一个
            int cycle = altHour / 3;
            sleepTexts = new String[4];//不可容忍任何其他个数
            sleepTexts[0] = TIME24HOUR[pointStart];
            sleepTexts[3] = TIME24HOUR[pointEnd];
            // Middle labels that pass 23 wrap by subtracting 24. For 14:00 to 01:00, altHour is 12
            // and cycle is 4, giving 14, 18, 22 and 01.
            if (pointStart + cycle >= TIME24HOUR.length) {
                sleepTexts[1] = TIME24HOUR[pointStart + cycle - 24];
            } else {
                sleepTexts[1] = TIME24HOUR[pointStart + cycle];
            }
            if (pointStart + cycle * 2 >= TIME24HOUR.length) {
                sleepTexts[2] = TIME24HOUR[pointStart + cycle * 2 - 24];
            } else {
                sleepTexts[2] = TIME24HOUR[pointStart + cycle * 2];
            }
        }
    }

    /**
     * Each animation frame copies the interpolated time into rate and redraws. The Transformation
     * is left untouched, so the visible effect comes only from drawPillars rescaling the bar
     * heights.
     */
    class TransAnim extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            rate = interpolatedTime;
            invalidate();
        }
    }
}
