/*
 * Draws a square dial with a tick ring, a 270° track arc, a centre ring and a progress arc that
 * grows either way from the bottom, plus a multiplier read-out computed from progress.
 * Constructors read layout attributes and build the paints. onSizeChanged renders the ticks into
 * two offscreen bitmaps, then builds the arc paths through calcPoint, initRects, calcPath and
 * calcProgressPath in that order. setProgress, setMax and setDarkMode rebuild only the progress
 * path and recolour the short-tick bitmap, and onDraw composites the layers. paintScale and
 * canvasScale are shared between drawWheel and calcProgressPath, and calcProgressPath relies on
 * mCircleRectF and mTotalCircleDegrees, which are set only after the first size change.
 */
package com.priteza.fenroren.library.view;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.priteza.fenroren.library.R;
import com.priteza.fenroren.library.utils.Utils;

/**
 * 刻度盘控件
 */
public class ScaleSeekBar extends View {

    /**
     * drawWheel uses this paint with no transfer mode to draw ticks, while calcProgressPath sets
     * SRC_ATOP on it and leaves that mode in place.
     */
    private Paint paintScale = new Paint();
    private Paint textPaint = new Paint();

    /**
     * bitmapScaleBase holds the long and middle ticks and is drawn once per size change.
     * bitmapScale holds only the short ticks, so calcProgressPath can recolour them without
     * touching the others.
     */
    private Bitmap bitmapScaleBase, bitmapScale;
    private Canvas canvasScaleBase, canvasScale;


    private int circleRadius;//内层圆圈的半径

    private int scaleBigHeight, scaleMiddleHeight, scaleSmallHeight;// 长、中、短刻度线的长度
    private int textPadding, progressPadding;

    private int centerX, centerY;//画布的中心坐标


    /**  进度条画笔 */
    protected Paint mCirclePaint;

    private Paint mCircleProgressPaint = new Paint();

    private Paint paintCurrentSpeedText;

    /** 进度条路径 */
    protected Path mCircleProgressPath = new Path();

    private Path mCirclePath = new Path();
    protected RectF mCircleRectF = new RectF();

    protected Paint mCenterArcPaint;

    protected Path mCenterArcPath = new Path();
    protected RectF mCenterArcRectF = new RectF();
    private int centerArcPadding;//上层中央圆圈的大小


    private int speedTitlePadding;

    /** 起始角度 */
    private float mStartAngle;
    /** 结束角度 */
    private float mEndAngle;

    /**
     * Signed sweep from mCenterAngle: negative below half of max, positive above it, zero at
     * exactly half.
     */
    private float mProgressDegrees;

    /** 起始点的角度 */
    private float mCenterAngle;

    /** 总角度 */
    private float mTotalCircleDegrees;

    /**
     * Stored as given. Only calcProgressPath clamps a local copy to 0..max, while getSpeed and the
     * read-out use this raw value.
     */
    private float progress = 50;
    private float max = 100;

    private int colorCenterArc;

    private boolean darkMode = false;

    private int scaleColor = Color.BLACK;
    /**
     * Only its red, green and blue are used, by calcColor in dark mode, where the alpha is
     * replaced.
     */
    private int centerColor = 0x00000000;

    public ScaleSeekBar(Context context) {
        super(context);

        // With no attrs every dimension stays 0, so circleRadius is 0 and onDraw returns before
        // drawing anything.
        inflateHierarchy(context, null);

        initScalePaint();
        initProgressPaint();

        // calcColor writes to mCenterArcPaint, so it must run after initProgressPaint has created
        // that paint.
        calcColor();
    }

    public ScaleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateHierarchy(context, attrs);

        initScalePaint();
        initProgressPaint();

        calcColor();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The view is always square, with its side taken from the width spec alone. The height
        // spec is ignored.
        int height = width;
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2;
        centerY = h / 2;
        // drawWheel must come first, because calcProgressPath (reached through calcPoint)
        // recolours ticks only once canvasScale exists.
        drawWheel();
        calcPoint();
    }

    private void drawWheel() {

        // Clears the SRC_ATOP mode that calcProgressPath may have left. On the fresh, empty
        // bitmaps that mode would let no tick be drawn.
        paintScale.setXfermode(null);

        paintScale.setColor(Color.WHITE);

        bitmapScaleBase = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);//下层
        canvasScaleBase = new Canvas(bitmapScaleBase);//新建一个canvas

        bitmapScale = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        canvasScale = new Canvas(bitmapScale);//新建一个canvas

        // Each pass draws a line straight right of the centre and then turns the canvas 0.1°, so a
        // line drawn at a given degree lands at that angle. Math.round(degree % 45) is 0 only
        // while the remainder is below 0.5, so a long tick is a fan of about five lines (0.0 to
        // 0.4). Middle ticks likewise cover 22.5 to 22.9.
        for (float degree = 0; degree < 360; degree += 0.1) {
            // Angles above 226 and below 315 get no ticks, leaving the gap opposite the 270° track
            // that runs from 315 to 225.
            if (!(degree > 226 && degree < 315)) {
                if (Math.round(degree % 45) == 0) {
                    canvasScaleBase.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleBigHeight, centerY, paintScale);
                } else if (Math.round(degree % 22.5) == 0) {
                    canvasScaleBase.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleMiddleHeight, centerY, paintScale);
                } else if (Math.round(degree % 4.5) == 0) {

                }
            }
            // The rotations accumulate on the canvas, so by the end of the loop its matrix has
            // turned about a full circle.
            canvasScaleBase.rotate(0.1f, getWidth() / 2, getHeight() / 2);
        }

        // The same walk, but it draws only the short ticks at multiples of 4.5 that are not
        // already long or middle ticks, and it draws them on canvasScale.
        for (float degree = 0; degree < 360; degree += 0.1) {
            if (!(degree > 226 && degree < 315)) {
                if (Math.round(degree % 45) == 0) {
                } else if (Math.round(degree % 22.5) == 0) {
                } else if (Math.round(degree % 4.5) == 0) {
                    canvasScale.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleSmallHeight, centerY, paintScale);
                }
            }
            // calcProgressPath later draws on canvasScale through the rotation accumulated here.
            canvasScale.rotate(0.1f, getWidth() / 2, getHeight() / 2);
        }
    }

    /**
     * 加载自定义参数
     */
    private void inflateHierarchy(Context context, AttributeSet attrs) {
        // When attrs are given, each dimension falls back to a library dimen resource, and max and
        // progress fall back to 100 and 50.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.scale_progress);
            try {
                circleRadius = typedArray.getDimensionPixelSize(R.styleable.scale_progress_circle_radius2, getResources().getDimensionPixelSize(R.dimen.dimen150px));
                scaleBigHeight = typedArray.getDimensionPixelSize(R.styleable.scale_progress_scale_big_height, getResources().getDimensionPixelSize(R.dimen.dimen25px));
                scaleMiddleHeight = typedArray.getDimensionPixelSize(R.styleable.scale_progress_scale_middle_height, getResources().getDimensionPixelSize(R.dimen.dimen18px));
                scaleSmallHeight = typedArray.getDimensionPixelSize(R.styleable.scale_progress_scale_small_height, getResources().getDimensionPixelSize(R.dimen.dimen10px));
                textPadding = typedArray.getDimensionPixelSize(R.styleable.scale_progress_text_padding, getResources().getDimensionPixelSize(R.dimen.dimen10px));
                progressPadding = typedArray.getDimensionPixelSize(R.styleable.scale_progress_progress_padding, getResources().getDimensionPixelSize(R.dimen.dimen10px));
                centerArcPadding = typedArray.getDimensionPixelSize(R.styleable.scale_progress_center_arc_padding, getResources().getDimensionPixelSize(R.dimen.dimen50px));
                speedTitlePadding = typedArray.getDimensionPixelSize(R.styleable.scale_progress_speed_title_padding, getResources().getDimensionPixelSize(R.dimen.dimen50px));

                max = typedArray.getFloat(R.styleable.scale_progress_circle_max2, 100f);
                progress = typedArray.getFloat(R.styleable.scale_progress_circle_speed_progress, 50f);
            } finally {
                // A TypedArray must be recycled once read, and the finally block does this even if
                // a lookup throws.
                typedArray.recycle();
            }
        }
    }

    /**
     * 刻度盘画笔
     */
    private void initScalePaint() {
        paintScale.setAntiAlias(true);
        paintScale.setStyle(Paint.Style.STROKE);

        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.dimen24px));
    }

    /**
     * 进度条画笔
     */
    private void initProgressPaint() {
        {
            // Strokes the full 270° background track, and the round cap rounds both of its ends.
            mCirclePaint = new Paint();
            /** 抗锯齿效果 */
            mCirclePaint.setAntiAlias(true);
            /**  防抖 */
            mCirclePaint.setDither(true);

            /** 画笔的颜色 */
            mCirclePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhiteProgressBg));
            /** 画笔宽度 */
            mCirclePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen5px));
            /** 空心效果  */
            mCirclePaint.setStyle(Paint.Style.STROKE);
            mCirclePaint.setStrokeJoin(Paint.Join.ROUND);
            mCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        }


        {
            // Has the same stroke width as the track, so the progress arc lies exactly over it.
            mCircleProgressPaint = new Paint();
            /** 抗锯齿效果 */
            mCircleProgressPaint.setAntiAlias(true);
            /**  防抖 */
            mCircleProgressPaint.setDither(true);

            /** 画笔的颜色 */
            mCircleProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhiteProgress));
            /** 画笔宽度 */
            mCircleProgressPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen5px));
            /** 空心效果  */
            mCircleProgressPaint.setStyle(Paint.Style.STROKE);
            mCircleProgressPaint.setStrokeJoin(Paint.Join.ROUND);
            mCircleProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        {
            /** 创建画笔 */
            mCenterArcPaint = new Paint();
            /** 抗锯齿效果 */
            mCenterArcPaint.setAntiAlias(true);
            /**  防抖 */
            mCenterArcPaint.setDither(true);

            /** 画笔的颜色 */
            mCenterArcPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhiteProgressBg));
            /** 画笔宽度 */
            mCenterArcPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen45px));
            /** 空心效果  */
            mCenterArcPaint.setStyle(Paint.Style.STROKE);
            mCenterArcPaint.setStrokeJoin(Paint.Join.ROUND);
            mCenterArcPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        {
            // Its text size is reset on every draw in setCurrentSpeedText, switching between the
            // value size and the title size.
            paintCurrentSpeedText = new Paint();
            /** 抗锯齿效果 */
            paintCurrentSpeedText.setAntiAlias(true);
            /**  防抖 */
            paintCurrentSpeedText.setDither(true);

            /** 画笔的颜色 */
            paintCurrentSpeedText.setColor(Color.WHITE);
            paintCurrentSpeedText.setStyle(Paint.Style.FILL);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleRadius == 0) return;

        // Layer order is ticks, centre ring, track, then the progress arc over the track, with the
        // text on top.
        canvas.drawBitmap(bitmapScaleBase, 0, 0, null);
        canvas.drawBitmap(bitmapScale, 0, 0, null);

        canvas.drawPath(mCenterArcPath, mCenterArcPaint);


        canvas.drawPath(mCirclePath, mCirclePaint);

        canvas.drawPath(mCircleProgressPath, mCircleProgressPaint);

        setCurrentSpeedText(canvas);
    }

    private void calcPoint() {
        // Recomputes the same centre that onSizeChanged set, this time from getWidth and
        // getHeight.
        centerX = getWidth() / 2;//计算中心坐标
        centerY = getHeight() / 2;//计算中心坐标


        initRects();


        postInvalidate();
    }


    /**
     * 初始化 圆区域
     */
    protected void initRects() {
        // Track oval inset by progressPadding. For example, circleRadius 150 and progressPadding
        // 10 put its edges 140 from the centre.
        mCircleRectF.set((centerX - circleRadius + progressPadding), (centerY - circleRadius + progressPadding),
                (centerX + circleRadius - progressPadding), (centerY + circleRadius - progressPadding));


        mCenterArcRectF.set((centerX - circleRadius + centerArcPadding), (centerY - circleRadius + centerArcPadding),
                (centerX + circleRadius - centerArcPadding), (centerY + circleRadius - centerArcPadding));
        mCenterArcPath.reset();
        // The centre ring is a full 360° circle inset by centerArcPadding and stroked by
        // mCenterArcPaint.
        mCenterArcPath.addArc(mCenterArcRectF, 0, 360);

        calcPath();
    }

    /**
     * 初始化进度条路径
     */
    private void calcPath() {
        // Android arc angles run clockwise from 3 o'clock, so 90 is straight down, and the track
        // goes from 315 clockwise through 90 to 225.
        mStartAngle = 315;
        mEndAngle = 225;
        mCenterAngle = 90;


        // 360 - (315 - 225) = 270. The modulo and the <= 0 check turn a full or non-positive span
        // into 360.
        mTotalCircleDegrees = 360 - (mStartAngle - mEndAngle);


        mTotalCircleDegrees %= 360;
        if (mTotalCircleDegrees <= 0) {
            mTotalCircleDegrees = 360;
        }


        mCirclePath = new Path();
        mCirclePath.addArc(mCircleRectF, mStartAngle, mTotalCircleDegrees);

        calcProgressPath();
    }

    private void calcProgressPath() {
        float progress = this.progress;
        // Clamps only the local copy, so the stored progress stays as the caller set it.
        if (progress < 0) {
            progress = 0;
        } else if (progress > max) {
            progress = max;
        }


        if (progress == max / 2) {
            mProgressDegrees = 0;
        } else {
            // For example, with max 100 and progress 75 the sweep is 270 / 2 * (25 / 50) = 67.5.
            // Progress 0 gives -135, ending at 315, and progress 100 gives +135, ending at 225,
            // which are the track's two ends.
            mProgressDegrees = mTotalCircleDegrees / 2 * ((progress - max / 2) / (max / 2));
        }

        mCircleProgressPath.reset();
        mCircleProgressPath.addArc(mCircleRectF, mCenterAngle, mProgressDegrees);

        // Before the first size change canvasScale is null, so only the path is updated.
        // mTotalCircleDegrees is also still 0 then, so the sweep is 0.
        if (canvasScale == null) return;

        // SRC_ATOP keeps the destination alpha, so these arcs change colour only where short-tick
        // pixels already exist on canvasScale.
        paintScale.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        paintScale.setColor(Color.WHITE);
        // White goes down over the full 360° first, then the progress sector in scaleColor on top,
        // so the later colour wins wherever the two overlap.
        canvasScale.drawArc(mCircleRectF, 0,
                360, true, paintScale);

        paintScale.setColor(scaleColor);
        canvasScale.drawArc(mCircleRectF, mCenterAngle,
                mProgressDegrees, true, paintScale);
    }

    /**
     *
     * @param canvas 画布
     * @param degree 旋转角度
     * @param num 文字
     * @param p 画笔
     */
    private void drawNum(Canvas canvas, int degree, String num, Paint p) {
        // The text is measured and drawn into a bitmap of its bounds' size. That bitmap is placed
        // textPadding outside the tick ring, and the caller's canvas is then turned by degree
        // about the view centre. Because the turn persists, consecutive calls step around the
        // dial. An empty num gives zero-size bounds, for which Bitmap.createBitmap throws.
        Rect bound = new Rect();
        p.getTextBounds(num, 0, num.length(), bound);

        Bitmap bitmapText = Bitmap.createBitmap(bound.width(), bound.height(), Bitmap.Config.ARGB_8888);//生成一个合适的大小的bitmap
        Canvas c2 = new Canvas(bitmapText);//为临时bitmap建立一个canvas
        c2.drawText(num, 0, 0, p);//把文字画在临时canvas里
        c2.rotate(-degree, c2.getWidth() / 2, c2.getHeight() / 2);//把临时canvas转置
        canvas.drawBitmap(bitmapText, centerX + circleRadius + textPadding, centerY - bound.centerY(), p); //把临时bitmap画在预留位置上
        // The text bitmap is temporary, so it is recycled as soon as it has been drawn.
        bitmapText.recycle();
        canvas.rotate(degree, getWidth() / 2, getHeight() / 2);//把画布转回
    }


    private void setCurrentSpeedText(Canvas canvas) {
        String progressStr;
        if (progress == max / 2) {
            // Uses the same formula as getSpeed. At exactly half, the fixed string is shown
            // instead of a computed value.
            progressStr = "1.00x";
        } else {
            // With max 100 and progress 75 this is 1 - 25 / 50 * 0.3 = 0.85, formatted by
            // Utils.formatFloat2 with argument 2, followed by "x".
            progressStr = Utils.formatFloat2(1 - (progress - max / 2) / (max / 2) * 0.3f, 2) + "x";
        }

        // 绘制当前速度值
        paintCurrentSpeedText.setTextSize(getResources().getDimensionPixelSize(R.dimen.dimen50px));
        Rect speedTextBounds = new Rect();
        paintCurrentSpeedText.getTextBounds(progressStr, 0, progressStr.length(), speedTextBounds);
        // The y passed is the baseline, so subtracting the bounds' centre puts the glyph box on
        // the view centre both horizontally and vertically.
        canvas.drawText(progressStr, centerX - speedTextBounds.centerX(), centerY - speedTextBounds.centerY(), paintCurrentSpeedText);

        int titlePaddingTemp;
        // The title baseline sits half the value text's height plus speedTitlePadding below the
        // centre, which places it under the value.
        titlePaddingTemp = speedTextBounds.height()/2;

        // 绘制当前速度标题：倍 速
        paintCurrentSpeedText.setTextSize(getResources().getDimensionPixelSize(R.dimen.dimen24px));
        Rect speedTitleBounds = new Rect();
        paintCurrentSpeedText.getTextBounds("倍 速", 0, "倍 速".length(), speedTitleBounds);
        canvas.drawText("倍 速", centerX - speedTitleBounds.centerX(), centerY + titlePaddingTemp + speedTitlePadding, paintCurrentSpeedText);

    }


    /**
     * 获取当前速度值
     */
    public float getSpeed() {
        if (progress == max/2) {
            return 1;
        } else {
            // Progress 0 gives 1.3 and progress max gives 0.7, so speed falls as progress rises.
            // Raw progress outside 0..max gives values beyond that range.
            return 1 - (progress - max/2) / (max/2) * 0.3f;
        }
    }


    public void setMax(float max) {
        this.max = max;

        calcProgressPath();
        postInvalidate();
    }

    public float getMax() {
        return max;
    }

    public void setProgress(float progress) {
        this.progress = progress;

        calcProgressPath();
        postInvalidate();
    }

    public void setProgressAnim(float progress){
        // "setProgress1" is only the key used to read the animated value back in the listener.
        PropertyValuesHolder propertyValuesHolderProgress = PropertyValuesHolder.ofFloat("setProgress1", getProgress(), progress);

        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(propertyValuesHolderProgress);
        // Every frame calls setProgress, which rebuilds the path and redraws, moving from the
        // current progress to the target over 300 ms and slowing near the end.
        valueAnimator.addUpdateListener(animation -> {
            float progressAnim = (float) animation.getAnimatedValue("setProgress1");

            setProgress(progressAnim);
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.setTarget(this);
        // Each call starts an independent animator, and any earlier one keeps calling setProgress
        // until it ends.
        valueAnimator.start();
    }


    public float getProgress() {
        return progress;
    }


    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;

        // The new scaleColor reaches the ticks through the calcProgressPath call below.
        this.scaleColor = darkMode ? Color.parseColor("#C98C2E") : Color.BLACK;

        calcProgressPath();
        // setDarkMode itself never invalidates, so the postInvalidate in calcColor is what redraws
        // both the recoloured ticks and the ring.
        calcColor();
    }

    public void setCenterColor(int color) {
        this.centerColor = color;

        // In light mode centerColor is stored but has no visible effect until dark mode is
        // switched on.
        calcColor();
    }

    public void calcColor() {
        if (darkMode) {
            // (1 - 0.3) * 255 truncates to alpha 178, combined with centerColor's red, green and
            // blue.
            this.colorCenterArc = Color.argb((int) ((1 - 0.3f) * 255), Color.red(centerColor), Color.green(centerColor), Color.blue(centerColor));
        } else {
            // (1 - 0.85) * 255 truncates to alpha 38, giving a faint white ring.
            this.colorCenterArc = Color.argb((int) ((1 - 0.85f) * 255), 255, 255, 255);
        }
        // Only the paint changes; mCenterArcPath is left as initRects built it.
        this.mCenterArcPaint.setColor(this.colorCenterArc);

        postInvalidate();
    }
}
