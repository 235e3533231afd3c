/*
 * Draws a two-tone disc in an offscreen layer. The background circle is drawn first, then a second
 * circle of the same size, shifted 1dp right and 2dp down, is kept only where it overlaps the
 * first. This leaves a thin crescent of background colour along the upper-left edge. Both colours
 * are picked at construction from the dark-theme flag.
 */
package com.zenvitor.xinchao.lazymodelib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fenroren.commonlib.utils.DarkThemeUtils;

public class RadioCircleView extends View {

    /**
     * Light-theme pair; the dark pair below is used instead when isDark is set.
     */
    private static final int BG_COLOR = Color.parseColor("#615C50");
    private static final int FG_COLOR = Color.parseColor("#292929");
    private static final int BG_DARK_COLOR = Color.parseColor("#343332");
    private static final int FG_DARK_COLOR = Color.parseColor("#121212");

    private Paint mPaint;
    private PorterDuffXfermode duffXfermode;

    private float cx, cy, radius;
    /**
     * Read only in init, so a theme change shows only when the view is created again.
     */
    private boolean isDark;

    public RadioCircleView(Context context) {
        this(context, null);
    }

    public RadioCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        isDark = DarkThemeUtils.isDark();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        // SRC_IN keeps the source only where the destination already has pixels.
        duffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Radius comes from the width alone, e.g. a 100x100 view gives centre (50, 50) and radius
        // 50.
        cx = w / 2F;
        cy = h / 2F;
        radius = w / 2F;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer makes SRC_IN blend only against this view's own circle rather than
        // whatever the parent has already painted.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        mPaint.setColor(isDark ? BG_DARK_COLOR : BG_COLOR);
        canvas.drawCircle(cx, cy, radius, mPaint);
        // keep only the part of the offset circle that overlaps the background circle
        mPaint.setXfermode(duffXfermode);
        mPaint.setColor(isDark ? FG_DARK_COLOR : FG_COLOR);
        canvas.drawCircle(cx + dp2px(1F), cy + dp2px(2F), radius, mPaint);
        // Cleared so the next frame's background circle is drawn with normal blending.
        mPaint.setXfermode(null);
        canvas.restore();
    }

    /**
     * Scales by the display density, e.g. 2dp becomes 4px at density 2.
     */
    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

}
