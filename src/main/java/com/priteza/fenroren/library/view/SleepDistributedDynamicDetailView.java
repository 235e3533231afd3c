/*
 * Draws a filled area chart of sound values with an outline, revealed left to right, plus one
 * marker pillar at a chosen time with a label, a dot and two expanding rings. setPoints followed
 * by startAnim builds the chart paths from the current size and runs a progress animator that
 * shrinks a clip mask. showSleepDetailAnim runs a repeating upRate animator that grows the pillar
 * once and afterwards only drives the rings. startAnim and setStartAndEndTime read the view width,
 * so they belong after layout. Chart values and pillar heights share one scale, where 90 units
 * fill the chart height.
 */
package com.priteza.fenroren.library.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class SleepDistributedDynamicDetailView extends View {

    /**
     * Stroke width in dp for both the outline and the pillar line.
     */
    private static final int PILLAR_WIDTH = 1;
    private static final int PILLAR_TEXT_SIZE = 12;
    private static final int CIRCLE_CENTER_RADIUS = 3;
    private static final int ANIM_TIME = 1200;
    /**
     * Ring radius in dp that a wave rate of 1 would reach.
     */
    private static final int WAVE_RADIUS = 15;
    private static final int NIGHTMODE_LINE_CHART_COLOR = Color.parseColor("#66FFFFFF");
    private static final int NIGHTMODE_RECT_CHART_COLOR = Color.parseColor("#334B90E2");
    private static final int NIGHTMODE_PILLAR_TEXT_COLOR = Color.parseColor("#A2FFFFFF");
    private static final int START_COLOR = Color.parseColor("#1AFFFFFF");
    private static final int END_COLOR = Color.parseColor("#FFFFFF");

    private Paint mPaint, mCirclePaint;
    private Path mLinePath, mRectPath, mDstPath;
    private RectF mMaskRectF;
    private int mViewWidth, mViewHeight;
    /**
     * mPerHeight is one eighteenth of the chart height, so a value v rises v / 5 * mPerHeight
     * pixels; mPerPointWidth is the gap between samples and mSecondWidth the pixels per time unit.
     */
    private float mPerHeight, mPerPointWidth, mSecondWidth;

    /**
     * progress runs 0 to 1 across the reveal; showPillarHeight is the pillar height in chart value
     * units.
     */
    private float showPillarHeight, progress = 0;
    private long mPillarTime, startTime, endTime;
    private LinearGradient mLinearGradient;
    private ObjectAnimator objectAnimator, moveObjectAnimator;
    /**
     * Ring phases step 0.006 per setUpRate call and wrap to 0 past 1; lastUpRate holds the largest
     * upRate accepted so far.
     */
    private float first_wave_rate, second_wave_rate, upRate = 0, lastUpRate = -1;
    private boolean canDrawWaveCircle = false;

    /**
     * While true, onDraw clips away the part of the chart not yet revealed; the reveal animator's
     * end listener clears it.
     */
    private boolean isStartAnim = true;
    private Rect textRect = new Rect();
    private String drawSleepTypeText = "梦话声40s";
    private int[] points = new int[0];
    private int pillar_color = Color.parseColor("#4B90E2");

    public SleepDistributedDynamicDetailView(Context context) {
        this(context, null);
    }

    public SleepDistributedDynamicDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepDistributedDynamicDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Draws this view on a software layer instead of a hardware one.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 设定画笔为填充
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mCirclePaint.setStrokeJoin(Paint.Join.ROUND);

        mRectPath = new Path();
        mDstPath = new Path();
        mLinePath = new Path();
        mMaskRectF = new RectF();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mViewHeight = h;
        this.mViewWidth = w;

        // Chart height is the view height minus an 18dp bottom margin and a 30dp top margin; at
        // density 1 and h = 300 it is 252, so mPerHeight = 14 and a value of 45 sits 126 px above
        // the baseline.
        mPerHeight = (mViewHeight - dp2px(18) - dp2px(30)) * 1f / 18f;
        // Computed here and again whenever start and end are set.
        mSecondWidth = (this.mViewWidth - dp2px(28)) / (endTime - startTime);

        // Vertical gradient from START_COLOR at the baseline to END_COLOR at the top margin,
        // clamped beyond both ends.
        mLinearGradient = new LinearGradient(0, mViewHeight - dp2px(18), 0, dp2px(30), START_COLOR, END_COLOR, Shader.TileMode.CLAMP);

    }

    public void setPoints(int[] points) {
        // Only keeps the array; the paths are rebuilt from it by the next startAnim.
        this.points = points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The clip set in drawLineChart is never restored, so during the reveal the pillar and
        // rings drawn next are clipped too.
        drawLineChart(canvas);

        drawVoiceTypePillar(canvas);

        drawCircleAnim(canvas);
    }

    /**
     * 绘制袋鼠尾巴图表
     *
     * @param canvas
     */
    private void drawLineChart(Canvas canvas) {
        if (isStartAnim) {
            //绘制过程中右边图形蒙板大小
            mMaskRectF.set(dp2px(28) + progress * (mViewWidth - dp2px(28)), 0, mViewWidth, mViewHeight - dp2px(18) - dp2px(1));
            //将mMaskRectF表示画布蒙层，DIFFERENCE表示不绘制mMaskRectF区域
            canvas.clipRect(mMaskRectF, Region.Op.DIFFERENCE);
        }

        mPaint.setColor(NIGHTMODE_RECT_CHART_COLOR);
        // The shader supplies the fill colors, while the paint color's alpha still scales them.
        mPaint.setShader(mLinearGradient);
        canvas.drawPath(mDstPath, mPaint);
        // mPaint is shared with the pillar and text, so the gradient must not stay on it.
        mPaint.setShader(null);

        mPaint.setColor(NIGHTMODE_LINE_CHART_COLOR);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp2px(PILLAR_WIDTH));
        canvas.drawPath(mLinePath, mPaint);
        // Restores FILL because the text drawn later uses the same paint.
        mPaint.setStyle(Paint.Style.FILL);

    }

    private void initLineChartData(int[] voiceArr) {
        mDstPath.reset();
        mLinePath.reset();

        // Spaces samples evenly across the width after the 28dp left margin. With fewer than two
        // points the loop below never runs and both paths stay empty.
        mPerPointWidth = (mViewWidth - dp2px(28)) / (voiceArr.length - 1);

        for (int i = 0; i < voiceArr.length - 1; i++) {
            // Each segment is a quadrilateral from the baseline up to v[i], across to v[i+1], and
            // down to 0.5dp above the baseline. All segments are merged into mDstPath.
            mRectPath.reset();
            mRectPath.moveTo(dp2px(28) + mPerPointWidth * i, mViewHeight - dp2px(18));
            mRectPath.lineTo(dp2px(28) + mPerPointWidth * i, mViewHeight - dp2px(18) - voiceArr[i] / 5f * mPerHeight);
            mRectPath.lineTo(dp2px(28) + mPerPointWidth * (i + 1), mViewHeight - dp2px(18) - voiceArr[i + 1] / 5f * mPerHeight);
            mRectPath.lineTo(dp2px(28) + mPerPointWidth * (i + 1), mViewHeight - dp2px(18) - dp2px(0.5f));
            mRectPath.lineTo(dp2px(28) + mPerPointWidth * i, mViewHeight - dp2px(18) - dp2px(0.5f));
            mDstPath.addPath(mRectPath);

            if (i == 0) {
                // The outline runs 0.5dp above the fill tops so the stroke sits on the edge of the
                // area.
                mLinePath.moveTo(dp2px(28) + i * mPerPointWidth, mViewHeight - dp2px(18) - voiceArr[i] / 5f * mPerHeight - dp2px(0.5f));
            }
            mLinePath.lineTo(dp2px(28) + (i + 1) * mPerPointWidth, mViewHeight - dp2px(18) - voiceArr[i + 1] / 5f * mPerHeight - dp2px(0.5f));
        }
    }

    /**
     * 绘制识别出的柱形
     *
     * @param canvas
     */
    private void drawVoiceTypePillar(Canvas canvas) {
        // A zero upRate hides the pillar, its label and its dot.
        if (upRate > 0) {
            // The pillar x is 28dp + (mPillarTime - startTime) * mSecondWidth, capped at w - 15dp.
            // With w = 400 at density 1, an x of 390 is drawn at 385.
            mPaint.setStrokeWidth(dp2px(PILLAR_WIDTH));
            mPaint.setColor(pillar_color);

            //绘制柱形线
            canvas.drawLine(Math.max(Math.min(dp2px(28) + (mPillarTime - startTime) * mSecondWidth, mViewWidth - dp2px(15)), (dp2px(28) + (mPillarTime - startTime) * mSecondWidth < mViewWidth - dp2px(15)) ? 0 : dp2px(15)), mViewHeight - dp2px(18 + 0.5f), Math.max(Math.min(dp2px(28) + (mPillarTime - startTime) * mSecondWidth, mViewWidth - dp2px(15)), (dp2px(28) + (mPillarTime - startTime) * mSecondWidth < mViewWidth - dp2px(15)) ? 0 : dp2px(15)), mViewHeight - dp2px(18 + 0.5f) - upRate * mPerHeight * showPillarHeight / 5f, mPaint);

            //绘制文案
            mPaint.setTextSize(dp2px(PILLAR_TEXT_SIZE));
            mPaint.setColor(NIGHTMODE_PILLAR_TEXT_COLOR);
            mPaint.getTextBounds(drawSleepTypeText, 0, drawSleepTypeText.length(), textRect);
            int realTextWidth = textRect.width();
            int realTextHeight = textRect.height();
            // Up to 90 units the pillar fits inside the chart, and the label is centered 15dp
            // above its top, kept between 15dp and w - text width. A taller pillar gets the label
            // beside its top, 15dp to the right, or to the left when the right side has less room
            // than the text.
            if (showPillarHeight <= 90) {
                //柱形图较短时，绘制文案
                canvas.drawText(drawSleepTypeText, Math.max(Math.min(dp2px(28) + (mPillarTime - startTime) * mSecondWidth - realTextWidth / 2f, mViewWidth - realTextWidth), dp2px(15)), mViewHeight - dp2px(15 + 18.5f) - mPerHeight * upRate * showPillarHeight / 5f, mPaint);
            } else {
                //柱形图较高时，绘制文案
                canvas.drawText(drawSleepTypeText, (mViewWidth - dp2px(28) - (mPillarTime - startTime) * mSecondWidth - dp2px(15)) < realTextWidth ? (dp2px(28) + (mPillarTime - startTime) * mSecondWidth - dp2px(15) - realTextWidth) : (dp2px(28) + (mPillarTime - startTime) * mSecondWidth + dp2px(15)), mViewHeight - dp2px(18) + realTextHeight / 2f - mPerHeight * upRate * showPillarHeight / 5f, mPaint);
            }

            //绘制中心点
            mCirclePaint.setColor(pillar_color);
            // drawCircleAnim lowers this shared paint's alpha, so it is reset here each frame.
            mCirclePaint.setAlpha(255);
            canvas.drawCircle(Math.max(Math.min(dp2px(28) + (mPillarTime - startTime) * mSecondWidth, mViewWidth - dp2px(15)), (dp2px(28) + (mPillarTime - startTime) * mSecondWidth < mViewWidth - dp2px(15)) ? 0 : dp2px(15)), mViewHeight - dp2px(18.5f) - mPerHeight * upRate * showPillarHeight / 5f, dp2px(CIRCLE_CENTER_RADIUS), mCirclePaint);
        }
    }

    private void drawCircleAnim(Canvas canvas) {
        // Rings start only after setUpRate has seen the pillar reach full height.
        if (!canDrawWaveCircle) {
            return;
        }
        //柱形图顶部波纹
        mCirclePaint.setAlpha((int) ((1 - first_wave_rate) * 255));
        // The y position uses the full pillar height without upRate, because rings are drawn only
        // once upRate is 1. A ring grows with its phase while its alpha falls from 255 toward 0.
        canvas.drawCircle(Math.max(Math.min(dp2px(28) + (mPillarTime - startTime) * mSecondWidth, mViewWidth - dp2px(15)), (dp2px(28) + (mPillarTime - startTime) * mSecondWidth < mViewWidth - dp2px(15)) ? 0 : dp2px(15)), mViewHeight - dp2px(18) - dp2px(0.5f) - mPerHeight * showPillarHeight / 5f, dp2px(first_wave_rate * WAVE_RADIUS), mCirclePaint);

        mCirclePaint.setAlpha((int) ((1 - second_wave_rate) * 255));
        canvas.drawCircle(Math.max(Math.min(dp2px(28) + (mPillarTime - startTime) * mSecondWidth, mViewWidth - dp2px(15)), (dp2px(28) + (mPillarTime - startTime) * mSecondWidth < mViewWidth - dp2px(15)) ? 0 : dp2px(15)), mViewHeight - dp2px(18) - dp2px(0.5f) - mPerHeight * showPillarHeight / 5f, dp2px(second_wave_rate * WAVE_RADIUS), mCirclePaint);
    }

    public void startAnim() {
        // Hides the pillar and rings until the upRate animator sets a value above lastUpRate,
        // which is not reset here.
        isStartAnim = true;
        this.upRate = 0;
        canDrawWaveCircle = false;

        // Cancels an earlier reveal so two animators never write progress at once.
        if (moveObjectAnimator != null) {
            moveObjectAnimator.cancel();
        }
        // ObjectAnimator finds setProgress by the property name "progress", so that setter must
        // keep its name.
        moveObjectAnimator = ObjectAnimator.ofFloat(this, "progress", 0.0f, 1.0f);
        moveObjectAnimator.setDuration(2300);
        moveObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isStartAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        moveObjectAnimator.start();

        // Builds the paths from the current size and points; the drawing itself happens on a later
        // frame.
        initLineChartData(points);
    }

    private float dp2px(float dp) {
        // Converts dp to pixels with the display density, so 28dp is 56 px at density 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Called on each reveal frame; invalidate schedules a redraw with the new mask.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getUpRate() {
        return upRate;
    }

    /**
     * 绘制从底部慢慢向上增长的柱形，和波纹效果
     *
     * @param upRate 0 -> 1.0向上变长
     */
    public void setUpRate(float upRate) {
        // Both phases advance on every call, so the rings keep moving as long as the repeating
        // animator runs.
        first_wave_rate = (float) (first_wave_rate + 0.006);
        if (first_wave_rate > 1) {
            first_wave_rate = 0;
        }
        second_wave_rate = (float) (second_wave_rate + 0.006);
        if (second_wave_rate > 1) {
            second_wave_rate = 0;
        }
        invalidate();
        // The animator restarts from 0 after each cycle, and those values do not exceed
        // lastUpRate. So the pillar grows once and stays full. lastUpRate keeps the raw value,
        // while this.upRate is clamped to 1.
        if (upRate > lastUpRate) {
            lastUpRate = upRate;
            if (upRate >= 0.99) {
                //动画结束之后，绘制柱形图顶部波纹
                canDrawWaveCircle = true;
                upRate = 1f;
            }
            this.upRate = upRate;
        }
    }

    /**
     * 绘制识别出的柱形
     *
     * @param pillarTime     柱形所在的时间点
     * @param sleepTypeCount 柱形高度
     */
    public void showSleepDetailAnim(long pillarTime, int sleepTypeCount, int color, String drawSleepTypeText) {
        this.drawSleepTypeText = drawSleepTypeText;
        this.showPillarHeight = sleepTypeCount;
        this.pillar_color = color;
        this.mPillarTime = pillarTime;

        // Starting the phases 0.7 apart keeps the two rings out of step.
        second_wave_rate = -0.6f;
        first_wave_rate = 0.1f;
        upRate = 0;
        lastUpRate = -1;
        canDrawWaveCircle = false;

        // Cancels a running pillar animator so only one drives setUpRate.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        objectAnimator = ObjectAnimator.ofFloat(this, "upRate", 0.0f, 1.0f);
        objectAnimator.setDuration(ANIM_TIME);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        // Repeats without end so setUpRate keeps advancing the rings; stopSleepDetailAnim ends it.
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.start();
        invalidate();
    }

    /**
     * 袋鼠图表开始和结束时间
     */
    public void setStartAndEndTime(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // Example at density 1: with w = 400 and a span of 3600, mSecondWidth is 372 / 3600, so a
        // pillar at the midpoint lands at x = 28 + 186 = 214.
        mSecondWidth = (this.mViewWidth - dp2px(28)) / (endTime - startTime);
    }

    public void stopSleepDetailAnim() {
        // Stops the rings and the pillar updates; the last drawn frame stays on screen.
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
        }
    }
}
