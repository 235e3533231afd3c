/*
 * Draws a fixed stroked circle at the view's center plus a ripple ring that grows from that circle
 * out to half the view's width while fading. An ObjectAnimator drives the ripple by calling
 * setProgress through the "progress" property name, and every call repaints. start() and pause()
 * share the isPause and goPause flags, so a pause request only takes hold once the current ripple
 * cycle reaches its end.
 */
package com.ixlanex.brainmusic.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleDiffusionV2View extends View {

    private int mCircleColor = Color.parseColor("#FFFFFF");
    private int mDiffusionCircleColor = Color.parseColor("#FFFFFF");
    private Paint mCirclePaint;
    private Paint mDiffusionPaint;
    private float mCircleWidth;
    private float mCircleRadius;
    private float mDiffusionCircleWidth;
    /**
     * isPause is true whenever the animator is not running, and start() acts only then; goPause is
     * a pending pause request that setProgress honours at the end of a cycle.
     */
    private boolean isPause = true;
    private boolean goPause = false;

    private ObjectAnimator mObjectAnimator;
    private int mDuration = 1400;

    public CircleDiffusionV2View(Context context) {
        this(context, null);
    }

    public CircleDiffusionV2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDiffusionV2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTools(context);
    }

    private float progress = 0.0f;
    private void initTools(Context context) {
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mDiffusionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDiffusionPaint.setStyle(Paint.Style.STROKE);


        // The animator finds setProgress and getProgress by this property name, so renaming them
        // stops the ripple; from 1.0 to 1.1 the ring is drawn fully transparent, which leaves a
        // short gap before the next ripple.
        mObjectAnimator = ObjectAnimator.ofFloat(this, "progress", 0.0f, 1.1f);
        mObjectAnimator.setDuration(mDuration);

        mObjectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);

    }

    /**
     * Also updates the animator, changing the length of each ripple cycle in milliseconds.
     */
    public void setDuration(int duration) {
        mDuration = duration;
        mObjectAnimator.setDuration(duration);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Takes dp and stores pixels; the ripple starts at this radius.
     */
    public void setCircleRadius(float radius) {
        mCircleRadius = dp2px(radius);
        invalidate();
    }

    /**
     * The color and width setters only store the value, which shows on the next draw; the running
     * animator requests a draw every frame.
     */
    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setDiffusionCircleColor(int color) {
        mDiffusionCircleColor = color;
    }

    public void setCircleWidth(float circleWidth) {
        mCircleWidth = dp2px(circleWidth);
    }

    public void setDiffusionCircleWidth(float diffusionCircleWidth) {
        mDiffusionCircleWidth = dp2px(diffusionCircleWidth);
    }

    /**
     * Rounds to the nearest whole pixel by adding 0.5 before truncating, e.g. 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28; the whole number comes back as a float.
     */
    public static float dp2px( float dp) {
        return (int) ((dp * 1.0f * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);
        drawDiffusionCircle(canvas);
    }

    private void drawCircle(Canvas canvas) {
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStrokeWidth(mCircleWidth);
        canvas.drawCircle(getWidth() / 2.f, getHeight() / 2.f, mCircleRadius, mCirclePaint);
    }


    private void drawDiffusionCircle(Canvas canvas) {

        mDiffusionPaint.setColor(mDiffusionCircleColor);
        mDiffusionPaint.setStrokeWidth(mDiffusionCircleWidth);
        // Alpha falls from 225 at progress 0 to 0 at progress 1; e.g. 0.4 gives 135.
        int alpha = (int) ((225f * (1f - progress)));
        // Between 1.0 and 1.1 the product is negative (1.05 gives -11), so it is clamped to 0.
        alpha = alpha < 0 ? 0 : alpha;
        mDiffusionPaint.setAlpha(alpha);

        // The radius moves from mCircleRadius to half the width; e.g. a width of 400 px and a
        // radius of 100 px give 150 px at progress 0.5.
        canvas.drawCircle(getWidth() / 2.f, getHeight() / 2.f, (mCircleRadius + ((getWidth() / 2.f - mCircleRadius) * progress) ), mDiffusionPaint);
    }

    /**
     * Ignored while already running; clearing goPause here drops any pause request still pending.
     */
    public void start() {
        if (mObjectAnimator != null && isPause) {
            goPause = false;
            isPause = false;
            mObjectAnimator.start();
        }
    }

    /**
     * Only flags the request, so the current ripple plays to its end before setProgress pauses the
     * animator.
     */
    public void pause() {
        goPause = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mObjectAnimator != null) {
            // Cancelling ends the infinite repeat once the view leaves the window, and setting
            // isPause lets a later start() run again.
            mObjectAnimator.cancel();
            isPause = true;
        }
    }


    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();

        // A pending pause is honoured only once the cycle reaches 1, where the ring is already
        // invisible, so the ripple is never frozen halfway.
        if (progress >= 1.f && goPause) {
            goPause = false;
            isPause = true;
            mObjectAnimator.pause();
        }
    }

}
