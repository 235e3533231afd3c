/*
 * Draws the image through a clip path chosen by currMode and currRadius, and can spin the view
 * with an ObjectAnimator on its rotation property. onDraw rebuilds the path for the padded content
 * area on each draw, so changes to size, padding, mode and radius take effect on the next
 * invalidate. The animator is kept in a field so that a new rotate call, a stop or detaching from
 * the window cancels the one that is running.
 */
package com.priteza.fenroren.library.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to a shape: MODE_NONE (as is), MODE_CIRCLE, or MODE_ROUND (corners of
 * currRadius px). rotate(duration) spins it once per duration ms until rotate(-1) stops it.
 */
public class SDRoundImageView extends AppCompatImageView {

    public static final int MODE_NONE = 0;
    public static final int MODE_CIRCLE = 1;
    public static final int MODE_ROUND = 2;

    private int currMode = MODE_NONE;
    private int currRadius;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private ObjectAnimator rotateAnimator;

    public SDRoundImageView(Context context) {
        super(context);
    }

    public SDRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrMode(int currMode) {
        this.currMode = currMode;
        invalidate();
    }

    public int getCurrMode() {
        return currMode;
    }

    /**
     * Same as setCurrMode; it takes one of the MODE_ constants, not a radius.
     */
    public void setModeRound(int mode) {
        setCurrMode(mode);
    }

    public void setCurrRadius(int currRadius) {
        this.currRadius = currRadius;
        invalidate();
    }

    /**
     * durationMs &gt; 0 spins the view one turn per durationMs from its current angle; a negative
     * value stops the spin where it is.
     */
    public void rotate(long durationMs) {
        if (durationMs < 0) {
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
            }
            return;
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // Starting from the current angle modulo 360 keeps the turn seamless and stops the stored
        // rotation from growing with each call.
        float from = getRotation() % 360;
        rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", from, from + 360);
        // A duration of 0 is raised to 1 ms, so rotate(0) still starts a very fast spin.
        rotateAnimator.setDuration(Math.max(durationMs, 1));
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // MODE_ROUND with no positive radius, MODE_NONE and any other value all draw without
        // clipping.
        if (currMode == MODE_CIRCLE || (currMode == MODE_ROUND && currRadius > 0)) {
            bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            clipPath.reset();
            if (currMode == MODE_CIRCLE) {
                // The circle's diameter is the shorter side of the padded area, so a non-square
                // view shows a centred disc.
                clipPath.addCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
            } else {
                clipPath.addRoundRect(bounds, currRadius, currRadius, Path.Direction.CW);
            }
            // Save and restore confine the clip to the image drawing done here.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, an animator with infinite repeats would go on running and holding this
        // view after it leaves the window.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
