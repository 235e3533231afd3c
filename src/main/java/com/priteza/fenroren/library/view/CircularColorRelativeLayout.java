package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout drawn on a filled circle of circularColor (the largest circle that fits).
 */
public class CircularColorRelativeLayout extends RelativeLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularColorRelativeLayout(Context context) {
        this(context, null);
    }

    public CircularColorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.TRANSPARENT);
    }

    public void setCircularColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * The colour at a tenth of its alpha, as a faint backdrop.
     */
    public void setCircularColorAlpha(int color) {
        paint.setColor(Color.argb(Color.alpha(color) / 10, Color.red(color), Color.green(color), Color.blue(color)));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        super.onDraw(canvas);
    }
}
