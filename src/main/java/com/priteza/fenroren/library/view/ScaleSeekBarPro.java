/*
 * Draws a square dial with two 144° scales around one center: speed across the top (198° to 342°,
 * centered at 270°) and pitch across the bottom (18° to 162°, centered at 90°). Both share one
 * 0..max range in which max/2 is neutral. onSizeChanged sets the center and builds the rectangles,
 * background arcs and both progress arcs; the setters and setMax only rebuild progress arcs, so
 * those arcs get real sweeps only after layout. onDraw rotates the canvas in 0.1° steps to stamp
 * ticks, tints short ticks between the center and the current value, then draws the arcs and
 * labels. getSpeed and getPitch map progress linearly onto 0.7..1.3 and +3..-3.
 */
package com.priteza.fenroren.library.view;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.priteza.fenroren.library.R;
import com.priteza.fenroren.library.utils.Utils;

public class ScaleSeekBarPro extends View {
    /**
     * Horizontal offset of the orange Pro label from where the pitch title starts.
     */
    private int textPadding;

    // 刻度盘的半径
    private int circleRadius;
    // 刻度盘的大刻度长度
    private int scaleBigHeight;
    // 刻度盘的中刻度长度
    private int scaleMiddleHeight;
    // 刻度盘的小刻度长度
    private int scaleSmallHeight;
    // 刻度盘的进度条与刻度盘之间的间距
    private int progressPadding;
    // 刻度盘中间圆的内间距
    private int centerArcPadding;
    // 速度标题文字的上间距
    private int speedTitlePadding;

    // 刻度盘的Paint
    private Paint paintScale = new Paint();
    // 文字的Paint
    private Paint textPaint = new Paint();
    // 当前速度的Paint
    private Paint paintCurrentProgressText;

    // 当前View的画布的中心点坐标
    private int centerX;
    private int centerY;

    /**
     * Paint for the two background arcs; mCircleProgressPaint draws the progress arcs on top with
     * the same round-capped stroke width.
     */
    protected Paint mCirclePaint;
    private Paint mCircleProgressPaint = new Paint();
    /**
     * Fills the center disc; calcColor replaces its color, so the color resource set in
     * initProgressPaint is overwritten as soon as a constructor finishes.
     */
    protected Paint mCenterArcPaint;

    // 进度条的滑动区域
    protected Path mSpeedCircleProgressPath = new Path();
    /**
     * Progress paths are reset and refilled on each progress change, while calcPath replaces the
     * background arc paths with new Path objects.
     */
    protected Path mPitchCircleProgressPath = new Path();
    // 进度条圆环区域
    private Path mSpeedCirclePath = new Path();
    private Path mPitchCirclePath = new Path();
    // 进度条圆环绘制区域
    protected RectF mCircleRectF = new RectF();
    // 中心圆弧
    protected Path mCenterArcPath = new Path();
    // 中心圆弧绘制区域
    protected RectF mCenterArcRectF = new RectF();

    /**
     * Both progress values share max, and max/2 is the neutral point shown as 1.00x and 0k. Values
     * outside 0..max are stored as given; only the arc builders clamp them.
     */
    private float progressSpeed = 50F;
    private float max = 100f;
    private float progressPitch = 50F;
    // 速度进度条的总角度
    private float mSpeedTotalCircleDegrees;
    // 速度进度条的中心角度
    private float mSpeedCenterAngle;
    // 速度进度条的当前角度
    private float mSpeedProgressDegrees;
    // 速度进度条的开始角度
    private float mSpeedStartAngle;
    // 速度进度条的结束角度
    private float mSpeedEndAngle;

    // 音高进度条的总角度
    private float mPitchTotalCircleDegrees;
    // 音高进度条的中心角度
    private float mPitchCenterAngle;
    // 音高进度条的当前角度
    private float mPitchProgressDegrees;
    // 音高进度条的开始角度
    private float mPitchStartAngle;
    // 音高进度条的结束角度
    private float mPitchEndAngle;
    /**
     * darkMode and centerColor feed calcColor; scaleColor tints only the short ticks inside the
     * current range.
     */
    private boolean darkMode = false;
    private int scaleColor = Color.BLACK;
    private int centerColor = Color.TRANSPARENT;
    private int colorCenterArc;

    /**
     * With no attributes nothing is read, so circleRadius stays 0 and onDraw returns before
     * drawing; no method in this class sets the radius afterwards.
     */
    public ScaleSeekBarPro(Context context) {
        super(context);
        inflateHierarchy(context, null);
        // The paints must exist before calcColor, which writes into mCenterArcPaint.
        initScalePaint();
        initProgressPaint();
        calcColor();
    }

    public ScaleSeekBarPro(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateHierarchy(context, attrs);
        initScalePaint();
        initProgressPaint();
        calcColor();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽高都取宽度，保持正方形
        int dWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height is taken from the width spec as well, so the height spec is ignored; a 600 px
        // wide parent gives a 600 x 600 view.
        int dHeight = MeasureSpec.getSize(widthMeasureSpec);

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(dWidth, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(dHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Geometry depends on the final size, so the center and all paths are first built here;
        // before this, progress arcs use a zero total angle and an empty rectangle.
        calcPoint();
    }

    private void inflateHierarchy(Context context, AttributeSet attrs) {
        // Each dimension falls back to a library dimen resource when its attribute is absent; max,
        // speed and pitch default to 100, 50 and 50, which puts both values in the middle.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.scale_progress);
            try {
                circleRadius = typedArray.getDimensionPixelSize(R.styleable.scale_progress_circle_radius2, getResources().getDimensionPixelSize(R.dimen.dimen150px));
                scaleBigHeight = typedArray.getDimensionPixelSize(R.styleable.scale_progress_scale_big_height, getResources().getDimensionPixelSize(R.dimen.dimen25px));
                scaleMiddleHeight = typedArray.getDimensionPixelSize(R.styleable.scale_progress_scale_middle_height, getResources().getDimensionPixelSize(R.dimen.dimen18px));
                scaleSmallHeight = typedArray.getDimensionPixelSize(R.styleable.scale_progress_scale_small_height, getResources().getDimensionPixelSize(R.dimen.dimen10px));
                textPadding = typedArray.getDimensionPixelSize(R.styleable.scale_progress_text_padding, getResources().getDimensionPixelSize(R.dimen.dimen10px));
                progressPadding = typedArray.getDimensionPixelSize(R.styleable.scale_progress_progress_padding, getResources().getDimensionPixelSize(R.dimen.dimen10px));
                centerArcPadding = typedArray.getDimensionPixelSize(R.styleable.scale_progress_center_arc_padding, getResources().getDimensionPixelSize(R.dimen.dimen50px));
                speedTitlePadding = typedArray.getDimensionPixelSize(R.styleable.scale_progress_speed_title_padding, getResources().getDimensionPixelSize(R.dimen.dimen50px));
                max = typedArray.getFloat(R.styleable.scale_progress_circle_max2, 100);
                progressSpeed = typedArray.getFloat(R.styleable.scale_progress_circle_speed_progress, 50);
                progressPitch = typedArray.getFloat(R.styleable.scale_progress_circle_pitch_progress,50f);
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                typedArray.recycle();
            }
        }
    }

    private void initScalePaint() {
        paintScale.setAntiAlias(true);
        paintScale.setStyle(Paint.Style.STROKE);

        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.dimen24px));
    }

    private void initProgressPaint() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(true);
        mCirclePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhiteProgressBg));
        mCirclePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen5px));
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeJoin(Paint.Join.ROUND);    // 设置外边缘
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);      // 形状

        mCircleProgressPaint = new Paint();
        mCircleProgressPaint.setAntiAlias(true);
        mCircleProgressPaint.setDither(true);
        mCircleProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhiteProgress));
        mCircleProgressPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen5px));
        mCircleProgressPaint.setStyle(Paint.Style.STROKE);
        mCircleProgressPaint.setStrokeJoin(Paint.Join.ROUND);    // 设置外边缘
        mCircleProgressPaint.setStrokeCap(Paint.Cap.ROUND);      // 形状

        mCenterArcPaint = new Paint();
        mCenterArcPaint.setAntiAlias(true);
        mCenterArcPaint.setDither(true);
        mCenterArcPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhiteProgressBg));
        mCenterArcPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen200px));
        mCenterArcPaint.setStyle(Paint.Style.FILL);
        mCenterArcPaint.setStrokeJoin(Paint.Join.ROUND);    // 设置外边缘
        mCenterArcPaint.setStrokeCap(Paint.Cap.ROUND);      // 形状

        paintCurrentProgressText = new Paint();
        paintCurrentProgressText.setAntiAlias(true);
        paintCurrentProgressText.setDither(true);
        paintCurrentProgressText.setColor(Color.WHITE);
        paintCurrentProgressText.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // circleRadius is 0 when no attributes were supplied or the attribute itself is 0; drawing
        // is then skipped entirely, labels included.
        if (circleRadius == 0)
            return;

        paintScale.setColor(Color.WHITE);

        // Each of the 3600 steps rotates the canvas another 0.1° about the center, so the
        // horizontal line drawn outward from the radius lands at angle j, measured clockwise from
        // three o'clock. The rotations total one full turn, so the arcs and text below are drawn
        // unrotated.
        for (float j = 0; j < 360F; j += 0.1) {

            // Current angles of the two values: each max/2 of distance from the middle moves 72°,
            // half the 144° arc. With max 100, speed 75 gives 25 * 72 / 50 + 270 = 306° and pitch
            // 0 gives 18°. Both use the unclamped progress.
            float speedRotate = (progressSpeed - max / 2F) * 72F / (max / 2F) + 270F;
            float pitchRotate = (progressPitch - max / 2F) * 72F / (max / 2F) + 90F;

            // Pitch scale from 18° to 163°. A tick is drawn while the remainder of j - 18 rounds
            // to 0, i.e. stays under 0.5°, so each tick spans about five 0.1° steps. Every 24°
            // gives a long tick, every 12° a middle one and every 2.4° a short one; the else-if
            // order lets the longer tick win where they coincide.
            if (!(j > 163f || j < 18f))
                if (Math.round((j - 18f) % (12 * 2)) == 0) {
                    // 长刻度线
                    canvas.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleBigHeight, centerY, paintScale);
                } else if (Math.round((j - 18f) % 12) == 0) {
                    // 中刻度线
                    canvas.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleMiddleHeight, centerY, paintScale);
                } else if (Math.round((j - 18f) % 2.4) == 0) {
                    // 短刻度线
                    canvas.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleSmallHeight, centerY, paintScale);
                    // Only short ticks are recolored: those between 90° and pitchRotate, on either
                    // side, are drawn again in scaleColor over the white one, while long and
                    // middle ticks stay white.
                    paintScale.setColor(scaleColor);

                    if (j > 90 && j < pitchRotate) {
                        canvas.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleSmallHeight, centerY, paintScale);
                    }

                    // pitchRotate falls below 0 only for progress far below 0 (with max 100, under
                    // -12.5). The range then wraps past 0°, so angles above 360 + pitchRotate are
                    // tinted too.
                    if (pitchRotate >= 0) {
                        if (j < 90 && j > pitchRotate) {
                            canvas.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleSmallHeight, centerY, paintScale);
                        }
                    } else {
                        if ((j < 90 && j > 0) || (j <= 360 && j > 360 + pitchRotate)) {
                            canvas.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleSmallHeight, centerY, paintScale);
                        }
                    }
                }
            // Reset on every step so the next tick starts white whichever branch recolored the
            // paint.
            paintScale.setColor(Color.WHITE);

            // Speed scale from 198° to 343°, with the same tick spacing as pitch shifted by 180°;
            // the empty branch skips angles outside it.
            if (j > 343f || j < 198f) {
            } else if (Math.round((j - 18f - 180f) % (12 * 2)) == 0 || j == 342f) {
                // 长刻度线
                canvas.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleBigHeight, centerY, paintScale);
            } else if (Math.round((j - 18f - 180f) % 12) == 0) {
                // 中刻度线
                canvas.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleMiddleHeight, centerY, paintScale);
            } else if (Math.round((j - 18f - 180f) % 2.4) == 0) {
                // 短刻度线
                canvas.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleSmallHeight, centerY, paintScale);
                // As for pitch, short ticks between 270° and speedRotate are redrawn in
                // scaleColor; with max 100 and speed 75 these are the short ticks from 270° to
                // 306°.
                paintScale.setColor(scaleColor);

                if (j > 270f && j < speedRotate) {
                    canvas.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleSmallHeight, centerY, paintScale);
                }

                // speedRotate goes negative only for speed far below 0 (with max 100, under
                // -137.5), and the tinted range then wraps past 0°.
                if (speedRotate >= 0) {
                    if (j < 270f && j > speedRotate) {
                        canvas.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleSmallHeight, centerY, paintScale);
                    }
                } else {
                    if ((j < 270f && j > 0) || (j <= 360 && j > 360 + speedRotate)) {
                        canvas.drawLine(centerX + circleRadius, centerY, centerX + circleRadius + scaleSmallHeight, centerY, paintScale);
                    }
                }
            }

            // 旋转画布
            canvas.rotate(0.1F, getWidth() / 2, getHeight() / 2);
        }

        // Draw order layers the center disc first, then the white background arcs, the progress
        // arcs over them and the text on top.
        canvas.drawPath(mCenterArcPath, mCenterArcPaint);
        canvas.drawPath(mSpeedCirclePath, mCirclePaint);
        canvas.drawPath(mPitchCirclePath, mCirclePaint);
        canvas.drawPath(mSpeedCircleProgressPath, mCircleProgressPaint);
        canvas.drawPath(mPitchCircleProgressPath, mCircleProgressPaint);
        setCurrentSpeedText(canvas);
    }

    private void calcPoint() {
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        // initRects must follow the center update because every rectangle is offset from it.
        initRects();

        postInvalidate();
    }

    protected void initRects() {
        // Arc rectangle inset from the tick circle by progressPadding so the arcs sit inside the
        // ticks; radius 150 with padding 10 gives a 280 px square around the center.
        mCircleRectF.set(centerX - circleRadius + progressPadding,
                centerY - circleRadius + progressPadding,
                centerX + circleRadius - progressPadding,
                centerY + circleRadius - progressPadding);

        // Center disc inset by centerArcPadding; radius 150 with padding 50 gives a disc of radius
        // 100.
        mCenterArcRectF.set(centerX - circleRadius + centerArcPadding,
                centerY - circleRadius + centerArcPadding,
                centerX + circleRadius - centerArcPadding,
                centerY + circleRadius - centerArcPadding);
        mCenterArcPath.reset();
        mCenterArcPath.addArc(mCenterArcRectF, 0, 360);
        calcPath();
    }

    private void calcPath() {
        mSpeedStartAngle = 198;
        mSpeedEndAngle = 342;
        mSpeedCenterAngle = 270;
        // Clockwise sweep from start to end: (360 - (198 - 342)) % 360 = 504 % 360 = 144°. Equal
        // start and end would give 0, which the check below turns into a full circle.
        mSpeedTotalCircleDegrees = (360 - (mSpeedStartAngle - mSpeedEndAngle)) % 360;

        if (mSpeedTotalCircleDegrees <= 0) {
            mSpeedTotalCircleDegrees = 360;
        }

        // A fresh Path on each call, so a size change drops the old arc instead of adding to it.
        mSpeedCirclePath = new Path();
        mSpeedCirclePath.addArc(mCircleRectF, mSpeedStartAngle, mSpeedTotalCircleDegrees);

        mPitchStartAngle = 18f;
        mPitchEndAngle = 162f;
        mPitchCenterAngle = 90;
        // (360 - (18 - 162)) % 360 = 144°, the same sweep as speed.
        mPitchTotalCircleDegrees = (360 - (mPitchStartAngle - mPitchEndAngle)) % 360;

        if (mPitchTotalCircleDegrees <= 0) {
            mPitchTotalCircleDegrees = 360;
        }

        mPitchCirclePath = new Path();
        mPitchCirclePath.addArc(mCircleRectF, mPitchStartAngle, mPitchTotalCircleDegrees);

        // Progress arcs need the totals computed above and mCircleRectF, so they are rebuilt after
        // them.
        calcSpeedProgressPath();
        calcPitchProgressPath();
    }

    private void calcSpeedProgressPath() {
        // Clamped to 0..max for the arc only; the field keeps the raw value.
        float progress = progressSpeed;
        if (progressSpeed < 0F)
            progress = 0F;
        else if (progressSpeed > max) {
            progress = max;
        }

        // Sweep is signed: half the total arc times the distance from the middle as a fraction of
        // max/2. With total 144 and max 100, progress 75 gives 72 * 0.5 = 36° clockwise from 270°,
        // and progress 25 gives -36°, drawn counter-clockwise. With max 0 the clamp gives 0, which
        // matches max/2 and yields 0° without dividing.
        if (progress == max / 2F) {
            mSpeedProgressDegrees = 0f;
        } else {
            mSpeedProgressDegrees = mSpeedTotalCircleDegrees / 2 * ((progress - max / 2f) / (max / 2f));
        }

        mSpeedCircleProgressPath.reset();
        mSpeedCircleProgressPath.addArc(mCircleRectF, mSpeedCenterAngle, mSpeedProgressDegrees);
    }

    private void calcPitchProgressPath() {
        // Same mapping as speed around 90°, so higher pitch progress sweeps clockwise toward 162°,
        // the left end of the lower arc.
        float progress = progressPitch;
        if (progressPitch < 0F)
            progress = 0F;
        else if (progressPitch > max) {
            progress = max;
        }

        if (progress == max / 2F) {
            mPitchProgressDegrees = 0f;
        } else {
            mPitchProgressDegrees = mPitchTotalCircleDegrees / 2 * ((progress - max / 2f) / (max / 2f));
        }

        mPitchCircleProgressPath.reset();
        mPitchCircleProgressPath.addArc(mCircleRectF, mPitchCenterAngle, mPitchProgressDegrees);
    }

    /**
     * 设置当前语速的文字
     *
     * @param canvas 画布
     */
    private void setCurrentSpeedText(Canvas canvas) {
        int offsetY;
        paintCurrentProgressText.setColor(Color.WHITE);

        paintCurrentProgressText.setTextSize(getResources().getDimensionPixelSize(R.dimen.dimen24px));
        Rect speedTitleRect = new Rect();
        // Titles are centered by subtracting the text bounds' center x; the speed title's baseline
        // sits half its height above centerY.
        String speedTitle = "倍 速";
        paintCurrentProgressText.getTextBounds(speedTitle, 0, speedTitle.length(), speedTitleRect);
        canvas.drawText(speedTitle, centerX - speedTitleRect.centerX(), centerY - speedTitleRect.height() / 2, paintCurrentProgressText);

        // The speed value's baseline is speedTitlePadding above the center, which places it above
        // the speed title.
        offsetY = centerY - speedTitlePadding;

        String str;

        if (progressSpeed == max / 2f) {
            str = "1.00x";
        } else {
            // Speed spans 1 ± 0.3 over the full range: with max 100, progress 100 gives 1.3 and
            // progress 0 gives 0.7; the result goes to Utils.formatFloat2 with 2 and gets an x
            // suffix.
            str = Utils.formatFloat2(1f + ((progressSpeed - max / 2f) / (max / 2f)* 0.3F), 2) + "x";
        }

        paintCurrentProgressText.setTextSize(getResources().getDimensionPixelSize(R.dimen.dimen50px));

        Rect speedRect = new Rect();
        paintCurrentProgressText.getTextBounds(str, 0, str.length(), speedRect);

        canvas.drawText(str, centerX - speedRect.centerX(), offsetY, paintCurrentProgressText);

        // Size goes back to the title size because the speed value left the paint at the larger
        // size.
        paintCurrentProgressText.setTextSize(getResources().getDimensionPixelSize(R.dimen.dimen24px));
        Rect pitchTitleRect = new Rect();
        String pitchTitle = "音 调";
        paintCurrentProgressText.getTextBounds(pitchTitle, 0, pitchTitle.length(), pitchTitleRect);
        canvas.drawText(pitchTitle, centerX - pitchTitleRect.centerX(), centerY + pitchTitleRect.height(), paintCurrentProgressText);

        // pro
        String textPro = "Pro";
        paintCurrentProgressText.setColor(Color.parseColor("#EBA723"));
        // Pro starts textPadding to the right of where the pitch title starts, on the same
        // baseline and still at title size.
        canvas.drawText(textPro, centerX - pitchTitleRect.centerX() + textPadding, centerY + pitchTitleRect.height(), paintCurrentProgressText);

        // Back to white for the pitch value after the orange label.
        paintCurrentProgressText.setColor(Color.WHITE);

        // The pitch value's baseline is one title height plus speedTitlePadding below the center,
        // mirroring the speed value above.
        offsetY = centerY + pitchTitleRect.height() + speedTitlePadding;

        String currentProgressPitch;

        if (progressPitch == max / 2f) {
            currentProgressPitch = "0k";
        } else {
            // Pitch is inverted and scaled to ±3: with max 100, progress 100 gives -3, progress 0
            // gives 3 and progress 75 gives -1.5.
            currentProgressPitch = Utils.formatFloat2(-((progressPitch - max / 2f) / (max / 2f) * 3f), 1)  + "k";
        }

        paintCurrentProgressText.setTextSize(getResources().getDimensionPixelSize(R.dimen.dimen50px));
        Rect pitchRect = new Rect();
        paintCurrentProgressText.getTextBounds(currentProgressPitch, 0, currentProgressPitch.length(), pitchRect);
        canvas.drawText(currentProgressPitch, centerX - pitchRect.centerX(), offsetY, paintCurrentProgressText);

    }

    /**
     * Same formula as the speed label, but unformatted and unclamped, so progress outside 0..max
     * gives values beyond 0.7..1.3.
     */
    public float getSpeed() {
        return progressSpeed == max / 2f ? 1f : 1f + ((progressSpeed - max / 2f) / (max / 2f) * 0.3F);
    }

    /**
     * Mirrors the pitch label: higher progress gives a lower value, with 0 at max/2.
     */
    public float getPitch() {
        return progressPitch == max / 2f ? 0f : -((progressPitch - max / 2f) / (max / 2f) * 3f);
    }

    /**
     * Only the progress arcs are rebuilt here; tick tinting and labels pick up the new max on the
     * redraw. Stored progress is not rescaled, so the same progress can land at a different angle.
     */
    public void setMax(float max) {
        this.max = max;
        calcSpeedProgressPath();
        calcPitchProgressPath();
        postInvalidate();
    }

    public float getMax() {
        return max;
    }

    public void setProgressSpeed(float progressSpeed) {
        this.progressSpeed = progressSpeed;
        calcSpeedProgressPath();
        postInvalidate();
    }

    public void setProgressPitch(float progressPitch) {
        this.progressPitch = progressPitch;
        calcPitchProgressPath();
        postInvalidate();
    }

    /**
     * Animates from the current speed progress to progress over 300 ms with deceleration. Each
     * frame goes through setProgressSpeed, so arcs and text update as with a direct set; the
     * property name only serves as the key for reading the value back in the listener.
     */
    public void setProgressSpeedAnim(float progress) {
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("setProgress1", getProgressSpeed(), progress);
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(holder1);
        animator.addUpdateListener(animation -> setProgressSpeed((float) animation.getAnimatedValue("setProgress1")));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300L);
        animator.setTarget(this);
        animator.start();
    }

    /**
     * Same as setProgressSpeedAnim, but for pitch through setProgressPitch.
     */
    public void setProgressPitchAnim(float progress) {
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("setProgress1", getProgressPitch(), progress);
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(holder1);
        animator.addUpdateListener(animation -> setProgressPitch((float) animation.getAnimatedValue("setProgress1")));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300L);
        animator.setTarget(this);
        animator.start();
    }

    public float getProgressSpeed() {
        return progressSpeed;
    }

    public float getProgressPitch() {
        return progressPitch;
    }

    /**
     * Dark mode tints short ticks with a fixed orange and switches the center disc to centerColor.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        scaleColor = darkMode ? Color.parseColor("#C98C2E") : Color.BLACK;
        calcColor();
    }

    /**
     * centerColor shows only while dark mode is on; in light mode calcColor ignores it.
     */
    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
        calcColor();
    }

    /**
     * Picks the center disc color: centerColor's RGB at alpha 178 (about 70%) in dark mode,
     * otherwise white at alpha 38 (about 15%). mCenterArcPaint must exist first, which the
     * constructors ensure before calling it.
     */
    public void calcColor() {
        if (darkMode) {
            colorCenterArc = Color.argb(178, Color.red(centerColor), Color.green(centerColor), Color.blue(centerColor));
        } else {
            colorCenterArc = Color.argb(38, 255, 255, 255);
        }
        mCenterArcPaint.setColor(colorCenterArc);
        postInvalidate();
    }

}
