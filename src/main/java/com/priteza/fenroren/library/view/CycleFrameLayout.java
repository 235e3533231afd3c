/*
 * dispatchDraw clips the children to a circle centred in the view, with half the smaller side as
 * radius; the circle is rebuilt on every draw so it follows size changes.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children are clipped to the largest circle that fits.
 */
public class CycleFrameLayout extends FrameLayout {

    private final Path clip = new Path();

    public CycleFrameLayout(Context context) {
        super(context);
    }

    public CycleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore confine the clip to the children's drawing. The view's own background
        // is drawn before dispatchDraw and stays unclipped.
        canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
