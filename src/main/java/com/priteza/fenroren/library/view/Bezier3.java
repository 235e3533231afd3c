/*
 * startAnim runs a linear 0-to-1 animator on a 3000 ms cycle that never ends. Each frame stores
 * the value in phase and invalidates, and onDraw shifts the wave right by phase times the width.
 * The animator is cancelled before a restart and when the view is detached.
 */
package com.priteza.fenroren.library.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A soft wave (a cubic Bezier band across the bottom) that rolls while animated.
 */
public class Bezier3 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;
    private float phase;

    public Bezier3(Context context) {
        this(context, null);
    }

    public Bezier3(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x33FFFFFF);
    }

    public void startAnim() {
        clearAnim();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void clearAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The wave repeats every w pixels, so the shift of w at the end of a cycle looks the same
        // as the shift of 0 at its start, and the loop shows no jump.
        float shift = phase * w;
        path.reset();
        path.moveTo(-w + shift, h / 2);
        // Two segments, each one width long, span -w+shift to w+shift. For any shift between 0 and
        // w, that covers 0 to w.
        for (int i = 0; i < 2; i++) {
            float x0 = -w + shift + i * w;
            // Each segment starts and ends at h/2 and is pulled up toward h/4, then down toward
            // 3h/4, giving one crest and one trough per width.
            path.cubicTo(x0 + w / 3, h / 4, x0 + 2 * w / 3, 3 * h / 4, x0 + w, h / 2);
        }
        // Going down to the bottom edge and back left closes the band beneath the curve, so it can
        // be filled.
        path.lineTo(w + shift, h);
        path.lineTo(-w + shift, h);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnim();
        super.onDetachedFromWindow();
    }
}
