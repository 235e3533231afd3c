/*
 * Draws a solid color over the whole view except for a rounded rectangle, so the view acts as a
 * mask that fills only the corners. onSizeChanged stores the bounds. onDraw rebuilds a path from
 * those bounds and the four corner flags on every draw, then XOR-paints the path over the color
 * inside an offscreen layer. The corner radius is held in dp and converted to pixels at draw time.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ClipRoundCornerView extends View {


    /**
     * Color left in the corners outside the rounded shape; it is an opaque ARGB value, which the
     * XOR cut-out needs.
     */
    private int drawColor = 0XFFF7F7F7;
    private Paint paint;
    private Xfermode xfermode;
    private RectF rectF;
    private Path path;
    //圆角大小
    private int cornerRadius = 8;

    /**
     * When a corner flag is false, onDraw adds a square at that corner so the corner stays sharp
     * instead of rounded.
     */
    private boolean showLTopRadius = true;
    private boolean showRTopRadius = true;

    private boolean showLBottomRadius = true;
    private boolean showRBottomRadius = true;

    public ClipRoundCornerView(Context context) {
        this(context, null);
    }

    public ClipRoundCornerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipRoundCornerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        rectF = new RectF();
        path = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This is the only place rectF gets its bounds, so onDraw depends on layout having run
        // first.
        rectF.set(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // The rounded rect and the corner squares all wind clockwise. Under the path's default
        // winding fill rule their overlap stays filled, so each added square fills in its corner.
        path.addRoundRect(rectF, dp2px(cornerRadius), dp2px(cornerRadius), Path.Direction.CW);
        if (!showLTopRadius) {
            // Example: with cornerRadius 8 on a density-2 screen, the square spans 16 px from the
            // corner, which exactly covers the rounded cutout.
            path.addRect(0, 0, dp2px(cornerRadius), dp2px(cornerRadius), Path.Direction.CW);
        }
        if (!showRTopRadius) {
            path.addRect(getWidth() - dp2px(cornerRadius), 0, getWidth(), dp2px(cornerRadius), Path.Direction.CW);
        }
        if (!showLBottomRadius) {
            path.addRect(0, getHeight() - dp2px(cornerRadius), dp2px(cornerRadius), getHeight(), Path.Direction.CW);
        }
        if (!showRBottomRadius) {
            path.addRect(getWidth() - dp2px(cornerRadius), getHeight() - dp2px(cornerRadius), getWidth(), getHeight(), Path.Direction.CW);
        }
        // An offscreen layer is needed so XOR combines only with the color drawn here and not with
        // whatever lies under the view.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(drawColor);
        paint.setXfermode(xfermode);
        // XOR where both the opaque color and the opaque path are present leaves transparent
        // pixels. The path area is cut out, and the color remains only outside it.
        canvas.drawPath(path, paint);
        // Reset straight after use, so the paint does not carry the XOR mode into any later draw.
        paint.setXfermode(null);
        // Restoring composites the layer back onto the view's canvas.
        canvas.restore();

    }

    /**
     * Converts dp to pixels using the current display density.
     */
    private float dp2px(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    /**
     * 设置颜色
     *
     * @param drawColor drawColor
     */
    public void setDrawColor(int drawColor) {
        this.drawColor = drawColor;
        // This setter redraws at once; the other setters only store their value, which takes
        // effect on the next draw.
        invalidate();
    }

    /**
     * 设置圆角大小
     *
     * @param cornerRadius cornerRadius
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * 设置左上角圆角
     *
     * @param showLTopRadius showLTopRadius
     */
    public void setShowLTopRadius(boolean showLTopRadius) {
        this.showLTopRadius = showLTopRadius;
    }

    /**
     * 设置右上角圆角
     *
     * @param showRTopRadius showRTopRadius
     */
    public void setShowRTopRadius(boolean showRTopRadius) {
        this.showRTopRadius = showRTopRadius;
    }


    /**
     * 设置左下角圆角
     *
     * @param showLBottomRadius showLBottomRadius
     */
    public void setShowLBottomRadius(boolean showLBottomRadius) {
        this.showLBottomRadius = showLBottomRadius;

    }

    /**
     * 设置右下角圆角
     *
     * @param showRBottomRadius showRBottomRadius
     */
    public void setShowRBottomRadius(boolean showRBottomRadius) {
        this.showRBottomRadius = showRBottomRadius;
    }
}
