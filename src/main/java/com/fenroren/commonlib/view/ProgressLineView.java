/*
 * Draws a horizontal rounded progress bar: a background rounded rectangle over the whole view and
 * a foreground one from the left edge whose width is the view width times progress, so 1 fills the
 * bar. Colours come from the stress styleable attributes or the setters, and the corner radius is
 * half the height unless setRadius gives one in dp. setProgress can jump straight to a value or
 * animate to it over one second with a ValueAnimator; any running animation is cancelled by the
 * next setProgress call and on detach.
 */
package com.fenroren.commonlib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fenroren.commonlib.R;

/**
 * 自定义的圆角进度条
 */

public class ProgressLineView extends View {

    private Paint mPaint;
    private RectF bgRectF, progressRectF;
    private float w, h;
    private int mBackgroundcolor;
    private int mProgresscolor;
    private float progress = 0;
    private ValueAnimator valueAnimator;
    /**
     * Corner radius in dp; -1 means use half the height, giving fully round ends.
     */
    private float radius = -1;

    public ProgressLineView(Context context) {
        this(context, null);
    }

    public ProgressLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLineView(Context context, AttributeSet attrs, int defStyleAtrr) {
        super(context, attrs, defStyleAtrr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attributes both colours stay 0, which is fully transparent, until the setters
        // are called.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.stress);
            try {
                mBackgroundcolor = ta.getColor(R.styleable.stress_line_bg_color, Color.parseColor("#22FFFFFF"));
                mProgresscolor = ta.getColor(R.styleable.stress_line_progress_color, Color.BLACK);
            } finally {
                ta.recycle();
            }
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        bgRectF = new RectF();
        progressRectF = new RectF();

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for onDraw; the background rectangle only changes when the size does.
        this.h = h;
        this.w = w;
        bgRectF.set(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(mBackgroundcolor);
        //绘制底部背景
        canvas.drawRoundRect(bgRectF, (radius > -1 ? dp2px(radius) : h / 2), (radius > -1 ? dp2px(radius) : h / 2), mPaint);
        // Foreground width scales with progress, for example a width of 400 px and progress 0.25
        // gives a 100 px bar.
        progressRectF.set(0, 0, w * progress, h);
        //绘制进度
        mPaint.setColor(mProgresscolor);
        canvas.drawRoundRect(progressRectF, (radius > -1 ? dp2px(radius) : h / 2), (radius > -1 ? dp2px(radius) : h / 2), mPaint);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    public float getProgress() {
        return progress;
    }

    /**
     * Cancels a running animation first so its later updates cannot overwrite this value.
     */
    public void setProgress(float progress) {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        this.progress = progress;
        invalidate();
    }

    public void setProgress(float progress, boolean animation) {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        if (!animation) {
            setProgress(progress);
        } else {
            // Animates from the value currently drawn, so an interrupted animation continues from
            // where it stopped.
            valueAnimator = ValueAnimator.ofFloat(this.progress, progress);
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ProgressLineView.this.progress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            valueAnimator.start();

        }
    }

    public ValueAnimator getValueAnimator() {
        return valueAnimator;
    }

    /**
     * Colour setters do not call invalidate; the new colour appears on the next redraw.
     */
    public void setBackGroundColor(int color) {
        mBackgroundcolor = color;
    }

    public void setProgressColor(int color) {
        mProgresscolor = color;
    }

    /**
     * The dp value is converted to pixels on each draw; passing -1 returns to half-height corners.
     */
    public void setRadius(float dp) {
        radius = dp;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

}
