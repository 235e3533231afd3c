/*
 * Draws a blurred bitmap, scaled to the view's size, clipped to a rounded rectangle whose edges
 * are set by margin fields. onSizeChanged builds the bitmap and the reusable path and rect. onDraw
 * paints the rounded-rect mask in an offscreen layer, then draws the bitmap with SRC_IN so only
 * the masked area shows. Nothing is drawn until setCanDraw(true). update() queues two delayed
 * bitmap rebuilds on a handler, and onDetachedFromWindow clears them.
 */
package com.zenvitor.xinchao.zenmode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.FastBlur;
import com.fenroren.commonlib.utils.GaussianBlurUtils;

public class ZenRoundImageView extends View {
    private int vw;
    private int vh;
    private Path clipPath;
    private Paint mPaint;
    private RectF mRectF;
    private Xfermode xfermode;
    private Bitmap mBitmap;
    /**
     * Becomes the rect's bottom as vh - vBottom, so a negative value pushes the bottom edge below
     * the view and hides the lower rounded corners. For example, if this is -96 px and vh is 800,
     * the bottom is 896.
     */
    private int vBottom = ConverUtils.dp2px(-32);
    private int vLeftMargin = 0;
    private int vRightMargin = 0;
    /**
     * In dp; onDraw converts it to pixels on every frame.
     */
    private int vRadius = 32;
    private boolean canDraw = false;

    public ZenRoundImageView(Context context) {
        this(context, null);
    }

    public ZenRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZenRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTool(context, attrs, defStyleAttr);
    }

    private void initTool(Context context, AttributeSet attrs, int defStyleAttr) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        vw = w;
        vh = h;
        clipPath = new Path();
        mRectF = new RectF();
        // The bitmap exists only after the first layout. onDraw checks it for null before touching
        // clipPath and mRectF, which are also created only here.
        mBitmap = FastBlur.zoomImage(FastBlur.blur(getContext(),
                GaussianBlurUtils.buildInstantaneousBitmap(getContext()), 10), vw, vh);
    }

    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
        invalidate();
    }

    /**
     * This setter and the two margin setters do not invalidate, so the change shows on the next
     * redraw. setvTop and setCanDraw do redraw.
     */
    public void setvBottom(int vBottom) {
        this.vBottom = vBottom;
    }

    public void setvRadius(int vRadius) {
        this.vRadius = vRadius;
    }

    public void setvLeftMargin(int vLeftMargin) {
        this.vLeftMargin = vLeftMargin;
    }

    public void setvRightMargin(int vRightMargin) {
        this.vRightMargin = vRightMargin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!canDraw) {
            return;
        }
        if (mBitmap == null) {
            return;
        }
        // Margins inset the left and right edges, and vTop and vBottom offset the top and bottom
        // edges.
        mRectF.set(vLeftMargin, vTop, vw - vRightMargin, vh - vBottom);
        mPaint.setColor(Color.WHITE);
        clipPath.reset();
        clipPath.addRoundRect(mRectF, ConverUtils.dp2px(vRadius), ConverUtils.dp2px(vRadius), Path.Direction.CW);
        //创建层
        int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(clipPath, mPaint);
        // With SRC_IN, bitmap pixels survive only where the path was painted, which gives the
        // rounded corners.
        mPaint.setXfermode(xfermode);
        canvas.drawBitmap(mBitmap, 0, 0, mPaint);
        // Clears the mode so the next frame's mask path is drawn normally.
        mPaint.setXfermode(null);
        // Pops the layer and composites the clipped result onto the canvas.
        canvas.restore();
    }

    private int vTop;

    public void setvTop(int vTop) {
        this.vTop = vTop;
        invalidate();
    }

    private void updateBg() {
        mBitmap = FastBlur.zoomImage(FastBlur.blur(getContext(),
                GaussianBlurUtils.buildInstantaneousBitmap(getContext()), 10), vw, vh);
        postInvalidate();
    }

    /**
     * Bound to the looper of the thread that constructs the view. Every message of any kind
     * triggers a rebuild.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateBg();
        }
    };

    public void update() {
        // Schedules two rebuilds, at 100 ms and at 500 ms; each one reblurs and posts a redraw.
        mHandler.sendEmptyMessageDelayed(1, 100);
        mHandler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending rebuilds so none run against a detached view.
        mHandler.removeCallbacksAndMessages(null);
    }
}
