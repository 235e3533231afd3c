/*
 * Draws a 45-minute track split into up to three sleep segments and lets the user drag the
 * dividers between them to move minutes from one segment to another. Models come in through
 * setSleepModelList, addSleepModel or removeSleepModel; add and remove reset the minute split,
 * while the first draw after a reset turns each model's minutes into divider offsets and scales
 * its picture. onDraw then paints the track, the dashed dividers with their handles, and a label
 * and picture for each segment. Touches pass through a GestureDetector: onDown picks the handle
 * that was hit and onScroll moves it, rewriting the minutes so they sum to 45. Band heights,
 * handle bitmaps and padding come from onSizeChanged and are shared by drawing and hit-testing.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.priteza.fenroren.library.R;
import com.priteza.fenroren.library.model.SleepModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠类型设置自定义滑动view
 */

public class ColSleepSlidingBar extends View implements GestureDetector.OnGestureListener {
    // 时间线宽度
    private static final float TIME_LINE_HEIGHT = 3.0f;
    // 线的宽度
    private static final float STROKE_LINE_WITH = 1.5f;
    //圆的半径
    private static final float CIRCLE_RADIUS = 3.5f;
    // 字体大小
    private static final float TEXT_SIZE = 16.0f;

    // 日间线颜色
    private static final int LIGHT_LINE_COLOR = Color.parseColor("#66000000");
    // 夜间线颜色
    private static final int NIGHT_LINE_COLOR = Color.parseColor("#66ffffff");

    //夜间圆点颜色
    private static final int NIGHT_CIRCLE_COLOR = Color.parseColor("#ffffff");
    //日间圆点颜色
    private static final int LIGHT_CIRCLE_COLOR = Color.parseColor("#000000");

    /**
     * 展示时间线上的矩形
     */
    private RectF mTimeLineRect;

    /**
     * Half the handle bitmap's width, set in onSizeChanged; the track is inset by this on both
     * sides so a handle centred on either end stays inside the view.
     */
    private float padding;

    /**
     * 绘制时间线的颜色
     */
    private int drawLineColor = NIGHT_LINE_COLOR;

    /**
     * 绘制按钮的颜色
     */
    private int drawCircleColor = NIGHT_CIRCLE_COLOR;

    /**
     * 是否日间模式
     */
    private boolean isLightMode = true;

    /**
     * 画笔
     */
    private Paint mPaint;

    /**
     * 控件宽度
     */
    private int width = 0;
    /**
     * 控件高度
     */
    private int height = 0;

    /**
     * 分割线的X轴位置
     */
    private float positionE1;

    /**
     * Both divider offsets are measured from the start of the track (x minus padding), not from
     * the view's left edge; positionE1 splits segments one and two, and positionE2 splits two and
     * three and is used only with three models. On a 450 px track, 30 minutes maps to 30/45 * 450
     * = 300.
     */
    private float positionE2;

    /**
     * 控件详情
     */
    private List<SleepModel> sleepModelList;

    /**
     * Feeds touches to this view's onDown and onScroll callbacks.
     */
    private GestureDetector gestureDetector;

    /**
     * 所选中的item
     */
    private int selectPosition = 0;

    /**
     * 上下div 占比
     */
    private float topHeight;
    /**
     * The top band is 5/13 and the bottom band 3/13 of the height; the track sits on the top
     * band's lower edge, pictures are centred inside the top band and handles fill the bottom
     * band. For a 130 px view these are 50 and 30 px.
     */
    private float bottomHeight;

    /**
     * Handle image for the current mode; it only ever aliases nightBitmap or lightBitmap, and its
     * size drives both drawing and the touch hit boxes.
     */
    private Bitmap bottomBitmap;
    /**
     * Same size and config as nightBitmap, holding a filtered copy of it built in onSizeChanged.
     */
    private Bitmap lightBitmap;
    private Bitmap nightBitmap;
    /**
     * Scratch bounds filled by each getTextBounds call in drawTimeAndPic and read right after it.
     */
    private Rect rect = new Rect();

    /**
     * 初始化滑块Bitmap
     */
    private boolean isInitDrawBitmap = false;

    public ColSleepSlidingBar(Context context) {
        this(context, null);
    }

    public ColSleepSlidingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColSleepSlidingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs before initPaint, so mPaint is still null when init passes it to setLayerType.
        init();
        initPaint();
    }

    /**
     * Rebuilds all size-dependent state: band heights, both handle bitmaps scaled to the bottom
     * band's height, padding and the track rectangle. onAttachedToWindow calls it again with the
     * stored size to recreate bitmaps recycled on detach.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        // Float division keeps the fraction: h = 130 gives topHeight 50 and bottomHeight 30.
        topHeight = h * 5 / 13.0f;
        bottomHeight = h * 3 / 13.0f;

        //初始化下端 滑块
        nightBitmap = fixWH(BitmapFactory.decodeResource(getResources(), R.mipmap.fenroren_habit_btn_slider), bottomHeight);
        // Starts on the night image; initDrawArgs picks between night and light on every draw.
        bottomBitmap = nightBitmap;
        // Blank target with the night handle's width, height and config, so the filtered copy
        // lines up pixel for pixel.
        lightBitmap = Bitmap.createBitmap(bottomBitmap.getWidth(), nightBitmap.getHeight(), nightBitmap.getConfig());
        // 创建画布
        Canvas canvas = new Canvas(lightBitmap);
        // 创建画笔
        Paint mPaint = new Paint();
        // 颜色矩阵
        float a[] = new float[]{
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0.6f, 0};
        // Every colour row of the matrix is zero and alpha is multiplied by 0.6, so the copy is
        // black wherever the night handle has pixels, at 60% of their opacity.
        ColorMatrix cm = new ColorMatrix();
        // 设置颜色矩阵
        cm.set(a);
        // 设置颜色过滤矩阵
        mPaint.setColorFilter(new ColorMatrixColorFilter(a));
        // 绘制图片
        canvas.drawBitmap(nightBitmap, new Matrix(), mPaint);

        // The track rectangle spans padding to width - padding and is TIME_LINE_HEIGHT dp thick,
        // centred on y = topHeight.
        padding = bottomBitmap.getWidth() / 2f;

        // 初始化时间线
        mTimeLineRect = new RectF(padding,
                topHeight - dip2px(TIME_LINE_HEIGHT) / 2f,
                width - padding,
                topHeight + dip2px(TIME_LINE_HEIGHT) / 2f);
    }

    /**
     * 初始化
     */
    private void init() {
        // 设置为软件渲染模式
        setLayerType(LAYER_TYPE_SOFTWARE, mPaint);

        gestureDetector = new GestureDetector(getContext(), this);

        // Starts empty, so the draw and touch switches fall into their no-op cases until models
        // are supplied.
        sleepModelList = new ArrayList<>();

        // False means the next draw must scale every model's picture and derive divider offsets
        // from the models' minutes.
        isInitDrawBitmap = false;
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // One paint is shared by every draw step; each step sets its own colour and stroke width
        // first, and the dash effect is cleared right after each divider.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public boolean isLightMode() {
        return isLightMode;
    }

    public void setLightMode(boolean lightMode) {
        isLightMode = lightMode;
        // Light mode uses translucent black lines and black dots, night mode translucent white
        // lines and white dots.
        drawLineColor = isLightMode ? LIGHT_LINE_COLOR : NIGHT_LINE_COLOR;
        drawCircleColor = isLightMode ? LIGHT_CIRCLE_COLOR : NIGHT_CIRCLE_COLOR;

        invalidate();
    }

    private int dip2px(float dpValue) {
        // The cast truncates: 1.5 dp at density 3 is 4.5 px and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // initDrawArgs must come first because the later steps read the divider offsets, scaled
        // pictures and bottomBitmap it prepares.
        super.onDraw(canvas);
        //初始化绘制参数
        initDrawArgs();
        //绘制时间线
        drawTimeLine(canvas);
        //绘制分割虚线，和悬浮的圆点
        drawStrokeLineAndCircle(canvas);
        //绘制时间，图片
        drawTimeAndPic(canvas);
    }

    /**
     * Does its one-time work only while isInitDrawBitmap is false, then sets the flag so later
     * draws keep the offsets that dragging writes; with zero or one model no offset is touched.
     */
    private void initDrawArgs() {
        if (!isInitDrawBitmap) {
            //初始化
            for (int i = 0; i < sleepModelList.size(); i++) {
                //按上部高度的2/3缩放图片
                sleepModelList.get(i).setDrawBitmap(fixWH(sleepModelList.get(i).getDrawBitmap(), 2 * topHeight / 3));
            }
            if (sleepModelList.size() == 3) {
                // With 15/15/15 minutes on a 450 px track, positionE1 = 15/45 * 450 = 150 and
                // positionE2 = (45 - 15)/45 * 450 = 300.
                positionE1 = sleepModelList.get(0).getMinute() / 45f * (width - 2 * padding);
                positionE2 = (45 - sleepModelList.get(2).getMinute()) / 45f * (width - 2 * padding);
            } else if (sleepModelList.size() == 2) {
                // Two models need only the first divider; positionE2 keeps whatever it held.
                positionE1 = sleepModelList.get(0).getMinute() / 45f * (width - 2 * padding);
            }
            isInitDrawBitmap = true;
        }

        // Chosen on every draw, so setLightMode takes effect on the invalidate it triggers.
        bottomBitmap = isLightMode ? lightBitmap : nightBitmap;
    }


    /**
     * 绘制时间线
     *
     * @param canvas 画布
     */
    private void drawTimeLine(Canvas canvas) {
        float stroWidth = dip2px(TIME_LINE_HEIGHT);
        mPaint.setColor(drawLineColor);
        mPaint.setStrokeWidth(stroWidth);
        // Corner radius is half the thickness, which makes both ends of the track semicircular.
        canvas.drawRoundRect(mTimeLineRect, stroWidth / 2, stroWidth / 2, mPaint);
    }

    /**
     * 绘制分割虚线，和悬浮的圆点
     *
     * @param canvas 画布
     */
    private void drawStrokeLineAndCircle(Canvas canvas) {
        // Zero or one model has no divider to draw.
        switch (sleepModelList.size()) {
            case 0:
            case 1:
                break;
            case 2:
                // 绘制第一个虚线
                mPaint.setColor(drawLineColor);
                mPaint.setStrokeWidth(dip2px(STROKE_LINE_WITH));
                // 6dp dashes with 4dp gaps. The path effect is cleared from the shared paint once
                // the line is drawn.
                mPaint.setPathEffect(new DashPathEffect(new float[]{dip2px(6), dip2px(4)}, 0));
                canvas.drawLine(positionE1 + padding, 0, positionE1 + padding, height - bottomHeight, mPaint);
                mPaint.setPathEffect(null);
                // 绘制第一个虚线下面的小圆点
                mPaint.setColor(drawCircleColor);
                // The dot's y is (h - 3h/13)/2 = 5h/13, which equals topHeight, so it sits on the
                // track; the dashed line runs from the top down to the bottom band, and the handle
                // is drawn in that band centred on the divider.
                canvas.drawCircle(positionE1 + padding, (height - bottomHeight) / 2f, dip2px(CIRCLE_RADIUS), mPaint);
                // 绘制第一个虚线下面的图片
                canvas.drawBitmap(isLightMode ? lightBitmap : nightBitmap,
                        positionE1 + padding - bottomBitmap.getWidth() / 2f, height - bottomHeight, mPaint);

                break;
            // Same steps as the two-model case, repeated for each of the two dividers.
            case 3:
                // 绘制第一个虚线
                mPaint.setColor(drawLineColor);
                mPaint.setStrokeWidth(dip2px(STROKE_LINE_WITH));
                mPaint.setPathEffect(new DashPathEffect(new float[]{dip2px(6), dip2px(4)}, 0));
                canvas.drawLine(positionE1 + padding, 0, positionE1 + padding, height - bottomHeight, mPaint);
                mPaint.setPathEffect(null);
                // 绘制第一个虚线下面的小圆点
                mPaint.setColor(drawCircleColor);
                canvas.drawCircle(positionE1 + padding, (height - bottomHeight) / 2f, dip2px(CIRCLE_RADIUS), mPaint);
                // 绘制第一个虚线下面的图片
                canvas.drawBitmap(isLightMode ? lightBitmap : nightBitmap,
                        positionE1 + padding - bottomBitmap.getWidth() / 2f, height - bottomHeight, mPaint);

                // 绘制第二个虚线
                mPaint.setColor(drawLineColor);
                // Second divider, at positionE2, drawn exactly like the first.
                mPaint.setStrokeWidth(dip2px(STROKE_LINE_WITH));
                mPaint.setPathEffect(new DashPathEffect(new float[]{dip2px(6), dip2px(4)}, 0));
                canvas.drawLine(positionE2 + padding, 0, positionE2 + padding, height - bottomHeight, mPaint);
                mPaint.setPathEffect(null);
                // 绘制第二个虚线下面的小圆点
                mPaint.setColor(drawCircleColor);
                canvas.drawCircle(positionE2 + padding, (height - bottomHeight) / 2f, dip2px(CIRCLE_RADIUS), mPaint);
                // 绘制第二个虚线下面的图片
                canvas.drawBitmap(isLightMode ? lightBitmap : nightBitmap,
                        positionE2 + padding - bottomBitmap.getWidth() / 2f, height - bottomHeight, mPaint);

                break;

        }
    }

    /**
     * Each segment gets its "N min" label and picture centred horizontally between its bounding
     * dividers or track ends.
     */
    private void drawTimeAndPic(Canvas canvas) {
        // 绘制分割线时间以及图片
        mPaint.setTextSize(dip2px(TEXT_SIZE));

        switch (sleepModelList.size()) {
            case 0:
                break;
            case 1:
                // 绘制第1部分时间
                mPaint.setColor(drawLineColor);
                // "45 min" is six characters, so the range 0..6 measures the whole string.
                mPaint.getTextBounds("45" + " min", 0, 6, rect);
                // Baseline at 1.5 * topHeight plus half the text height centres the label on that
                // line, which is 75 px in a 130 px view, between the track and the bottom band.
                canvas.drawText("45" + " min",
                        width / 2f - rect.width() / 2f,
                        topHeight * 3 / 2f + rect.height() / 2f,
                        mPaint);
                // 绘制第1部分图片
                mPaint.setColor(Color.GRAY);
                // Centred horizontally in the view and vertically in the top band; since pictures
                // are scaled to 2/3 of topHeight, 1/6 of the band is left above and below.
                canvas.drawBitmap(sleepModelList.get(0).getDrawBitmap(),
                        width / 2f - sleepModelList.get(0).getDrawBitmap().getWidth() / 2f,
                        (topHeight - sleepModelList.get(0).getDrawBitmap().getHeight()) / 2f,
                        mPaint);
                break;
            case 2:
                // 绘制第一部分时间
                mPaint.setColor(drawLineColor);
                // With padding 25, a 450 px track and positionE1 = 300, the first segment's centre
                // is 25 + 150 = 175.
                String text1 = sleepModelList.get(0).getMinute() + " min";
                mPaint.getTextBounds(text1, 0, text1.length(), rect);
                canvas.drawText(text1,
                        padding + positionE1 / 2f - rect.width() / 2f,
                        topHeight * 3 / 2f + rect.height() / 2f,
                        mPaint);
                // 绘制第一部分图片
                mPaint.setColor(Color.GRAY);
                canvas.drawBitmap(sleepModelList.get(0).getDrawBitmap(),
                        padding + positionE1 / 2f - sleepModelList.get(0).getDrawBitmap().getWidth() / 2f,
                        (topHeight - sleepModelList.get(0).getDrawBitmap().getHeight()) / 2f,
                        mPaint);

                // 绘制第二部分时间
                mPaint.setColor(drawLineColor);
                String text2 = sleepModelList.get(1).getMinute() + " min";
                mPaint.getTextBounds(text2, 0, text2.length(), rect);
                // Second segment centre: padding + positionE1 + half the remaining track, so 25 +
                // 300 + 75 = 400 with the numbers above.
                canvas.drawText(text2,
                        padding + positionE1 + (width - 2 * padding - positionE1) / 2f - rect.width() / 2f,
                        topHeight * 3 / 2f + rect.height() / 2f,
                        mPaint);
                // 绘制第二部分图片
                mPaint.setColor(Color.GRAY);
                canvas.drawBitmap(sleepModelList.get(1).getDrawBitmap(),
                        padding + positionE1 + (width - 2 * padding - positionE1) / 2f - sleepModelList.get(1).getDrawBitmap().getWidth() / 2f,
                        (topHeight - sleepModelList.get(1).getDrawBitmap().getHeight()) / 2f,
                        mPaint);
                break;
            case 3:
                // 绘制第三部分时间
                mPaint.setColor(drawLineColor);
                // Third segment is centred between positionE2 and the track end; the middle
                // segment below is centred at padding + (positionE1 + positionE2) / 2.
                String text3 = sleepModelList.get(2).getMinute() + " min";
                mPaint.getTextBounds(text3, 0, text3.length(), rect);
                canvas.drawText(text3,
                        padding + positionE2 + (width - 2 * padding - positionE2) / 2f - rect.width() / 2f,
                        topHeight * 3 / 2f + rect.height() / 2f,
                        mPaint);
                // 绘制第三部份图片
                mPaint.setColor(Color.GRAY);
                canvas.drawBitmap(sleepModelList.get(2).getDrawBitmap(),
                        padding + positionE2 + (width - 2 * padding - positionE2) / 2f - sleepModelList.get(2).getDrawBitmap().getWidth() / 2f,
                        (topHeight - sleepModelList.get(2).getDrawBitmap().getHeight()) / 2f,
                        mPaint);

                // 绘制第一部分时间
                mPaint.setColor(drawLineColor);
                String text1_ = sleepModelList.get(0).getMinute() + " min";
                mPaint.getTextBounds(text1_, 0, text1_.length(), rect);
                canvas.drawText(text1_,
                        padding + positionE1 / 2f - rect.width() / 2f,
                        topHeight * 3 / 2f + rect.height() / 2f,
                        mPaint);
                // 绘制第一部分图片
                mPaint.setColor(Color.GRAY);
                canvas.drawBitmap(sleepModelList.get(0).getDrawBitmap(),
                        padding + positionE1 / 2f - sleepModelList.get(0).getDrawBitmap().getWidth() / 2f,
                        (topHeight - sleepModelList.get(0).getDrawBitmap().getHeight()) / 2f,
                        mPaint);

                // 绘制第二部分时间
                mPaint.setColor(drawLineColor);
                String text2_ = sleepModelList.get(1).getMinute() + " min";
                mPaint.getTextBounds(text2_, 0, text2_.length(), rect);
                canvas.drawText(text2_,
                        padding + positionE1 + (positionE2 - positionE1) / 2f - rect.width() / 2f,
                        topHeight * 3 / 2f + rect.height() / 2f,
                        mPaint);
                // 绘制第二部分图片
                mPaint.setColor(Color.GRAY);
                canvas.drawBitmap(sleepModelList.get(1).getDrawBitmap(),
                        padding + positionE1 + (positionE2 - positionE1) / 2f - sleepModelList.get(1).getDrawBitmap().getWidth() / 2f,
                        (topHeight - sleepModelList.get(1).getDrawBitmap().getHeight()) / 2f,
                        mPaint);
                break;
        }
    }

    /**
     * 添加睡眠类型
     *
     * @param sleepModel 类型
     */
    public void addSleepModel(SleepModel sleepModel) {
        // 将详情分别设置到时间线上的位置
        if (topHeight > 0) {
            // Once laid out, only the new model's picture is scaled and the flag is set, so the
            // next draw neither rescales earlier pictures nor overwrites the offsets
            // arrangeSleepModelList sets. Before layout the flag is cleared and the first draw
            // scales all pictures and derives offsets from minutes.
            sleepModel.setDrawBitmap(fixWH(sleepModel.getDrawBitmap(), 2 * topHeight / 3));
            isInitDrawBitmap = true;
        } else {
            isInitDrawBitmap = false;
        }

        // Keeps the newest three: adding a fourth drops the oldest at index 0.
        sleepModelList.add(sleepModel);
        if (sleepModelList.size() > 3) {
            sleepModelList.remove(0);
        }
        // Resets minutes to the default split, discarding any dragged values.
        arrangeSleepModelList();
    }

    /**
     * 移除睡眠类型
     *
     * @param id id
     */
    public void removeSleepModel(String id) {

        // Removes the first model with a matching id; getId must not return null. The break is
        // required because continuing a for-each after remove throws
        // ConcurrentModificationException.
        for (SleepModel sleepModel : sleepModelList) {
            if (sleepModel.getId().equals(id)) {
                sleepModelList.remove(sleepModel);
                break;
            }
        }

        // Runs even when no id matched, so the minutes are reset either way.
        arrangeSleepModelList();
    }

    /**
     * 设置睡眠类型list
     *
     * @param sleepModelList 类型集合
     */
    public void setSleepModelList(List<SleepModel> sleepModelList) {
        // Unlike add and remove, minutes are kept as given; the next draw scales pictures and
        // derives divider offsets from them.
        isInitDrawBitmap = false;
        if (sleepModelList.size() > 3) {
            this.sleepModelList = new ArrayList<>();
            // list 当前最多展示3项
            // 取最后3项，倒序加入
            for (int i = sleepModelList.size() - 1; i >= sleepModelList.size() - 3; i--) {
                // Takes the last three in reverse: for five items, indices 4, 3 and 2.
                this.sleepModelList.add(sleepModelList.get(i));
            }
        } else {
            // Stores the caller's list itself, so later add, remove and drag changes act on that
            // same list and its models.
            this.sleepModelList = sleepModelList;
        }

        invalidate();
    }

    /**
     * Sets the default split: one model gets 45; two get 30 and 15 with the divider at 2/3; three
     * get 15 each with dividers at 1/3 and 2/3.
     */
    private void arrangeSleepModelList() {
        switch (sleepModelList.size()) {
            case 1:
                sleepModelList.get(0).setMinute(45);
                break;
            case 2:
                sleepModelList.get(0).setMinute(30);

                sleepModelList.get(1).setMinute(15);

                // Before layout width and padding are 0, so these offsets come out 0; the first
                // draw replaces them when isInitDrawBitmap is false.
                positionE1 = (width - 2 * padding) * 2 / 3f;
                break;

            case 3:
                sleepModelList.get(0).setMinute(15);
                sleepModelList.get(1).setMinute(15);
                sleepModelList.get(2).setMinute(15);

                positionE1 = (width - 2 * padding) / 3f;
                positionE2 = 2 * (width - 2 * padding) / 3f;
                break;
        }

        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always claims the event so the view keeps receiving the rest of the gesture even though
        // the callbacks return false.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Reset first, so a press that misses every handle makes the following onScroll calls do
        // nothing.
        selectPosition = 0;
        switch (sleepModelList.size()) {
            case 1:
                break;
            // Handle x comes from minutes: 30 min on a 450 px track with padding 25 gives 325. The
            // hit box is the handle width plus 4 dp on each side, within the bottom strip as tall
            // as the handle.
            case 2:
                // 获取排列的集合状态下各个item的位置
                float item1X = padding + sleepModelList.get(0).getMinute() / 45f * (width - 2 * padding);
                // greater than -> startX
                // less -> endX
                if ((item1X - bottomBitmap.getWidth() / 2f - dip2px(4)) <= event.getX()
                        && event.getX() <= (item1X + bottomBitmap.getWidth() / 2f + dip2px(4))
                        && (height - bottomBitmap.getHeight()) <= event.getY() &&
                        event.getY() <= height) {
                    selectPosition = 1;
                }
                break;
            case 3:
                // 获取排列的集合状态下各个item的位置
                float item1X_ = padding + sleepModelList.get(0).getMinute() / 45f * (width - 2 * padding);
                // The second handle sits after the first two segments' minutes; the first handle
                // is tested first, so where the boxes overlap handle 1 wins.
                float item2X_ = padding + (sleepModelList.get(0).getMinute() + sleepModelList.get(1).getMinute()) / 45f * (width - 2 * padding);
                // greater than -> startX
                // less -> endX
                if ((item1X_ - bottomBitmap.getWidth() / 2f - dip2px(4)) <= event.getX()
                        && event.getX() <= (item1X_ + bottomBitmap.getWidth() / 2f + dip2px(4))
                        && (height - bottomBitmap.getHeight()) <= event.getY() &&
                        event.getY() <= height) {
                    selectPosition = 1;
                } else if ((item2X_ - bottomBitmap.getWidth() / 2f - dip2px(4)) <= event.getX()
                        && event.getX() <= (item2X_ + bottomBitmap.getWidth() / 2f + dip2px(4))
                        && (height - bottomBitmap.getHeight()) <= event.getY() && event.getY() <= height) {
                    selectPosition = 2;
                }
                break;
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    /**
     * Uses the pointer's current x (event2) rather than the distance values; the smallest segment
     * is one ninth of the track, 5 of 45 minutes.
     */
    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        switch (selectPosition) {
            case 0:
                break;
            case 1:
                if (sleepModelList.size() == 3) {
                    // On a 450 px track with padding 25 and a 15-minute last segment, the second
                    // divider is at x 325; a finger at 290 is 35 px away, under 50, so the middle
                    // gets 5, the first 25 and positionE1 = 25/45 * 450 = 250.
                    if ((padding + (45 - sleepModelList.get(2).getMinute()) / 45f * (width - 2 * padding) - event2.getX())
                            < (width - 2 * padding) / 9f) {
                        sleepModelList.get(1).setMinute(5);
                        sleepModelList.get(0).setMinute(40 - sleepModelList.get(2).getMinute());
                        positionE1 = (40 - sleepModelList.get(2).getMinute()) / 45f * (width - 2 * padding);
                    } else if (event2.getX() < (padding + (width - 2 * padding) / 9f)) {
                        // Finger within the first ninth: the first segment is held at 5 minutes
                        // and the middle takes the rest.
                        sleepModelList.get(1).setMinute(40 - sleepModelList.get(2).getMinute());
                        sleepModelList.get(0).setMinute(5);
                        positionE1 = (width - 2 * padding) / 9f;
                    } else {
                        // A finger at x 175 is 1/3 along the track, so the middle gets round(45 -
                        // 15 - 15) = 15 and the first 15; the divider follows the raw finger, not
                        // the rounded minutes.
                        sleepModelList.get(1).setMinute(Math.round(45 - (event2.getX() - padding) / (width - 2 * padding) * 45 - sleepModelList.get(2).getMinute()));
                        sleepModelList.get(0).setMinute(45 - sleepModelList.get(1).getMinute() - sleepModelList.get(2).getMinute());
                        positionE1 = event2.getX() - padding;
                    }
                } else {
                    // Two models: the split is clamped to between 5/40 and 40/5 minutes.
                    if (event2.getX() < (padding + (width - 2 * padding) / 9f)) {
                        sleepModelList.get(1).setMinute(40);
                        sleepModelList.get(0).setMinute(5);
                        positionE1 = (width - 2 * padding) / 9f;
                    } else if (event2.getX() > (padding + (width - 2 * padding) * 8 / 9f)) {
                        sleepModelList.get(1).setMinute(5);
                        sleepModelList.get(0).setMinute(40);
                        positionE1 = (width - 2 * padding) * 8 / 9f;
                    } else {
                        // A finger at x 325 gives 300/450 * 45 = 30, so the split is 30 and 15.
                        sleepModelList.get(0).setMinute(Math.round((event2.getX() - padding) / (width - 2 * padding) * 45));
                        sleepModelList.get(1).setMinute(45 - sleepModelList.get(0).getMinute());
                        positionE1 = event2.getX() - padding;
                    }
                }
                break;
            case 2:
                // Distance is measured from the first divider as given by its minutes; with 15
                // minutes that divider is at 150, and a finger at offset 180 is 30 px past it,
                // under 50, so the middle gets 5, the last 40 - 15 = 25 and positionE2 =
                // positionE1 + 50.
                if ((event2.getX() - padding) - (sleepModelList.get(0).getMinute() / 45f * (width - 2 * padding)) < (width - 2 * padding) / 9f) {
                    sleepModelList.get(2).setMinute(40 - sleepModelList.get(0).getMinute());
                    sleepModelList.get(1).setMinute(5);
                    positionE2 = positionE1 + (width - 2 * padding) / 9f;
                } else if (event2.getX() > (padding + (width - 2 * padding) * 8 / 9f)) {
                    // Finger in the last ninth: the third segment is held at 5 minutes.
                    sleepModelList.get(2).setMinute(5);
                    sleepModelList.get(1).setMinute(40 - sleepModelList.get(0).getMinute());
                    positionE2 = (width - 2 * padding) * 8 / 9f;
                } else {
                    // The third segment takes the minutes right of the finger and the middle takes
                    // what is left after the first.
                    sleepModelList.get(2).setMinute(Math.round(45 - (event2.getX() - padding) / (width - 2 * padding) * 45));
                    sleepModelList.get(1).setMinute(45 - sleepModelList.get(0).getMinute() - sleepModelList.get(2).getMinute());
                    positionE2 = event2.getX() - padding;
                }
                break;
        }

        // Redraws on every scroll step, including when no handle was hit.
        invalidate();

        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {

    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * 按指定高度等比缩放图片，用于滚动底下的按钮
     *
     * @param srcBitmap 原图
     * @param height    目标高度
     * @return 缩放后的图片
     */
    private Bitmap fixWH(Bitmap srcBitmap, float height) {
        // 得到图片的宽，高
        int srcHeight = srcBitmap.getHeight();

        // 设置想要的大小
        float newHeight = height;

        // 计算缩放比例
        float scaleH = (newHeight * 1.0f) / srcHeight;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // One factor on both axes keeps the aspect ratio: a 90 px tall, 120 px wide source with
        // target 60 scales by 2/3 to 80 x 60; filtering is off.
        matrix.postScale(scaleH, scaleH);

        // 得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcHeight, matrix, false);

        return newBitmap;
    }

    /**
     * 当前的数量最多3项
     *
     * @return 睡眠类型集合
     */
    public List<SleepModel> getSleepModelList() {
        // Returns the live list, including minutes changed by dragging.
        return sleepModelList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // nightBitmap is non-null and recycled only after a detach, so this rebuilds the handle
        // bitmaps with the size stored before detaching.
        if (nightBitmap != null && nightBitmap.isRecycled()) {
            onSizeChanged(width, height, width, height);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // 释放nightBitmap
        if (nightBitmap != null && !nightBitmap.isRecycled()) {
            nightBitmap.recycle();
        }
        // 释放bottomBitmap
        if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
            // bottomBitmap aliases one of the other two, so that bitmap is recycled once and the
            // isRecycled checks skip the repeat.
            bottomBitmap.recycle();
        }
        // 释放lightBitmap
        if (lightBitmap != null && !lightBitmap.isRecycled()) {
            lightBitmap.recycle();
        }
    }
}
