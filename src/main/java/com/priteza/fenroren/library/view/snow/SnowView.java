/*
 * Animates 40 flakes kept in parallel arrays indexed by flake. In each frame onDraw draws every
 * flake, then moves it down by its speed with a small random sideways drift. Flakes that pass the
 * bottom go back above the top at a random x. Positions are seeded on the first draw with a
 * non-zero size, since they depend on the width and height. The frame loop continues while flying
 * is on and the view is visible, and flyEnable(true) restarts it.
 */
package com.priteza.fenroren.library.view.snow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Falling snow: flakes drift down and wrap to the top while flying is enabled.
 */
public class SnowView extends View {

    private static final int FLAKES = 40;
    private final float[] x = new float[FLAKES];
    private final float[] y = new float[FLAKES];
    private final float[] speed = new float[FLAKES];
    private final float[] size = new float[FLAKES];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private boolean fly = true;
    private boolean seeded;

    public SnowView(Context context) {
        this(context, null);
    }

    public SnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xCCFFFFFF);
    }

    public void flyEnable(boolean enable) {
        fly = enable;
        invalidate();
    }

    private void seed() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < FLAKES; i++) {
            x[i] = random.nextFloat() * getWidth();
            y[i] = random.nextFloat() * getHeight();
            // Speed is 0.5 to 1.5 dp per frame; the radius is 1 to 3 dp.
            speed[i] = (0.5f + random.nextFloat()) * density;
            size[i] = (1f + random.nextFloat() * 2f) * density;
        }
        seeded = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (!seeded) {
            seed();
        }
        for (int i = 0; i < FLAKES; i++) {
            canvas.drawCircle(x[i], y[i], size[i], paint);
            if (fly) {
                y[i] += speed[i];
                // The sideways drift is at most half the flake's speed either way.
                x[i] += (random.nextFloat() - 0.5f) * speed[i];
                if (y[i] > getHeight()) {
                    // Restarting at minus the radius places the flake just out of sight above the
                    // top edge.
                    y[i] = -size[i];
                    x[i] = random.nextFloat() * getWidth();
                }
            }
        }
        if (fly && getVisibility() == VISIBLE) {
            // Schedules the next frame; with flying off, the flakes are drawn in place once and
            // the loop stops.
            postInvalidateOnAnimation();
        }
    }
}
