/*
 * An ImageView that is measured as if turned a quarter turn and drawn rotated by a stored angle,
 * which is 150 degrees until set. setDegree jumps to an angle and redraws. setDegreeAnim eases
 * from the current angle to a new one with an overshoot, and each frame goes through setDegree.
 */
package com.priteza.fenroren.library.view;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

public class RotateImageView extends ImageView {

    private int degree = 150;

    public RotateImageView(Context context) {
        super(context);
        if (!isInEditMode()) {
        }
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
        }
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Forwards the new and old sizes to the parent class with width and height swapped.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the width and height specs exchanged, then swaps the result back. For
        // example, a 100x40 drawable under wrap_content gives a 40x100 view.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rotation pivot uses half the height for both x and y.
        canvas.rotate(degree, getHeight() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }
    public void setDegree(int degree) {
        this.degree = degree;
        postInvalidate();
    }

    ValueAnimator mAnimator;
    public void setDegreeAnim(int degree) {
        // A call made while an animation is still running is ignored, and its target is dropped.
        if (mAnimator != null && mAnimator.isRunning()) return;
        mAnimator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt("degree", this.degree, degree)
        );
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int v = (int)animator.getAnimatedValue("degree");
                setDegree(v);
                RotateImageView.this.degree = v;
            }
        });
        // Tension 3 carries the angle past the target before it settles there within 500 ms.
        mAnimator.setInterpolator(new OvershootInterpolator(3));
        mAnimator.setDuration(500);
        mAnimator.setTarget(this);
        mAnimator.start();
    }

}
