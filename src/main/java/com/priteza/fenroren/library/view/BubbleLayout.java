/*
 * The constructor derives a 5 dp arrow size and enlarges the bottom padding by it. onDraw fills a
 * rounded box over the height minus the arrow, plus a triangle below its centre, then lets the
 * children draw on top.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A speech bubble: its children on a rounded box with a small arrow under the middle.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrow;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this call the bubble shape would never be
        // drawn.
        setWillNotDraw(false);
        arrow = 5 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        // Keeps the children out of the arrow strip at the bottom; the same size also serves as
        // the box's corner radius.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) arrow);
    }

    public void setBubbleBackgroundColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight() - arrow;
        path.reset();
        path.addRoundRect(new RectF(0, 0, w, h), arrow, arrow, Path.Direction.CW);
        // Example: with an arrow of 10 px on a 100 by 60 view, the box ends at y 50 and the
        // triangle runs (40,50), (50,60), (60,50).
        path.moveTo(w / 2 - arrow, h);
        path.lineTo(w / 2, h + arrow);
        path.lineTo(w / 2 + arrow, h);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
