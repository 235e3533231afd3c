/*
 * Animates a cloud of round particles that travel along straight rays between the view's center
 * and a circle of half its larger side, fading as they move outward. onSizeChanged builds the
 * particles, and onDraw has each one advance a step in the direction set by currentAction and then
 * draw itself. A particle that leaves the 0 to 1 range is respawned at the opposite end with a new
 * angle and size. startByAction sets that direction and runs a ValueAnimator whose only job is to
 * request a redraw every frame for the given time.
 */
package com.ixlanex.brainmusic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CoBreathParticlesView extends View {

    /**
     * Distinct codes passed to startByAction: spread moves particles outward, shrink moves them
     * inward, suspension holds them still.
     */
    public static final int ACTION_SPREAD = 0x19c9;
    public static final int ACTION_SHRINK = 0x19ca;
    public static final int ACTION_SUSPENSION = 0x19cb;

    private int mMaxR = 12;//最大半径 dp
    private int mMinR = 4;//最小半径 dp
    private int buildNum = 50;//粒子的数量
    private int circleColor = Color.parseColor("#84A470");
    private final List<CoPoint> coPointList = new ArrayList<>();
    private int currentAction = ACTION_SUSPENSION;//当前动作

    public CoBreathParticlesView(Context context) {
        this(context, null);
    }

    public CoBreathParticlesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoBreathParticlesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private Paint mPaint;

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Particles travel up to this distance from the center, so in a non-square view they can
        // pass the shorter edges.
        vRadius = Math.max(w, h) / 2.0f;
        coPointList.clear();
        // Particles are rebuilt on every size change, picking up the current count, colour and
        // radius limits; vRadius must be set first because each step size is derived from it.
        coPointList.addAll(buildCoPoints(buildNum));
    }

    private float vRadius;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < coPointList.size(); i++) {
            coPointList.get(i).draw(canvas, mPaint);
        }
    }

    private List<CoPoint> buildCoPoints(int num) {
        List<CoPoint> coPoints = new ArrayList<>();
        CoPoint coPoint;
        int degrees;//角度
        for (int i = 0; i < num; i++) {
            Random random = new Random();
            // mMaxR must be greater than mMinR, since Random.nextInt rejects a bound of zero or
            // less; with 12 and 4 the extra dp is 0 to 7, so radii span 4 to 11 dp.
            int randomR = mMaxR - mMinR;
            degrees = random.nextInt(360);
            coPoint = new CoPoint();
            coPoint.degrees = degrees;
            // Starting progress is spread over 0.00 to 0.99, so particles begin scattered along
            // their rays instead of all at the center.
            coPoint.progress = random.nextInt(100) / 100.0f;
            coPoint.color = circleColor;
            coPoint.radius = dp2px(mMinR) + dp2px(random.nextInt(randomR));
            // Step per frame as a fraction of the ray, so smaller particles move faster. At
            // density 2 with mMaxR 12 (24 px, times 1.5 is 36) and vRadius 500, an 8 px particle
            // steps 36 / 8 / 500 = 0.009 and a 22 px one about 0.0033.
            coPoint.increment = (1/vRadius) * ((dp2px(mMaxR) * 1.5f) / coPoint.radius);
            coPoints.add(coPoint);
        }
        return coPoints;
    }

    /**
     * Each particle keeps its own angle, size, position along its ray (0 at the center, 1 at
     * vRadius) and step size; drawing it also advances it.
     */
    private class CoPoint {

        private float degrees;//角度
        private int radius;//半径
        private float progress;//进度
        private float increment;//递进量
        private int color;

        public void draw(Canvas canvas, Paint paint) {
            // Respawn happens before the step: a particle that shrank past the center reappears at
            // the edge, and one that spread past the edge reappears at the center.
            if (progress <= 0) {
                resetDataInEdge();
            } else if (progress >= 1) {
                resetDataInCenter();
            }
            // Each onDraw call is one step, so the speed depends on how often the view is redrawn.
            switch (currentAction) {
                case ACTION_SUSPENSION:
                    break;
                case ACTION_SHRINK:
                    progress -= increment;
                    break;
                case ACTION_SPREAD:
                    progress += increment;
                    break;
                default:
                    break;
            }

            // With a round cap and a stroke width equal to radius, drawPoint paints a filled disc
            // whose diameter is that radius.
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(color);
            // Alpha falls from 225 at the center to 0 at progress 1.
            paint.setAlpha((int) ((225f * (1f - progress))));
            paint.setStrokeWidth(radius);
            // Position is the view center plus the ray's direction scaled by vRadius and by
            // progress.
            canvas.drawPoint(getWidth() / 2.0f + (float) (vRadius * Math.cos(degrees)) * progress, getHeight() / 2.0f + (float) (vRadius * Math.sin(degrees)) * progress, paint);
        }

        /**
         * Both resets reroll angle, size and step from the current limits and differ only in the
         * starting progress.
         */
        private void resetDataInCenter() {
            Random random = new Random();
            int randomR = mMaxR - mMinR;
            degrees = random.nextInt(360);
            progress = 0;
            radius = dp2px(mMinR) + dp2px(random.nextInt(randomR));
            increment = (1/vRadius) * ((dp2px(mMaxR) * 1.5f) / radius);
        }

        private void resetDataInEdge() {
            Random random = new Random();
            int randomR = mMaxR - mMinR;
            degrees = random.nextInt(360);
            progress = 1;
            radius = dp2px(mMinR) + dp2px(random.nextInt(randomR));
            increment = (1/vRadius) * ((dp2px(mMaxR) * 1.5f) / radius);
        }

    }

    private ValueAnimator valueAnimator;

    //开始动画
    public void startByAction(float times, int action) {
        // The action is stored first, so any later draw, even under suspension, moves particles
        // the chosen way.
        currentAction = action;
        release();
        // Suspension needs no animator: with the previous one cancelled, this view requests no
        // further redraws.
        if (action == ACTION_SUSPENSION) {
            return;
        }
        // times is in seconds, e.g. 4.5 gives 4500 ms. The animated value is never read, so the
        // interpolator leaves particle speed unchanged; the animator only triggers one invalidate
        // per frame.
        valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration((long) (times * 1000));
        valueAnimator.setInterpolator(new AccelerateInterpolator(2.f));
        valueAnimator.addUpdateListener(animation -> {
            invalidate();
        });
        valueAnimator.start();
    }

    /**
     * Rounds to the nearest whole pixel, e.g. 5 dp at density 1.5 gives 7.5 + 0.5 = 8.
     */
    private int dp2px(float dp) {
        return (int) (dp * 1.0f * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Radius limits in dp apply to new particles and to each respawn; no redraw is requested here.
     */
    public void setMaxR(int mMaxR) {
        this.mMaxR = mMaxR;
    }

    public void setMinR(int mMinR) {
        this.mMinR = mMinR;
    }

    public int getCircleColor() {
        return circleColor;
    }

    /**
     * Colour and count only apply when particles are next built in onSizeChanged.
     */
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setBuildNum(int buildNum) {
        this.buildNum = buildNum;
    }

    /**
     * Ends the redraw loop; listeners are removed before cancel, so no update callback runs
     * afterwards, and particles keep their positions.
     */
    public void release() {
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
    }
}
