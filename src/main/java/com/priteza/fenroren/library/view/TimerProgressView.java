/*
 * Shows a dial image that is hidden step by step as progress grows. onSizeChanged renders the
 * white-tinted scale drawable into a bitmap of the view's size. onDraw clips the canvas to a pie
 * wedge before drawing that bitmap. The wedge starts at the top and sweeps counterclockwise over
 * the remaining fraction, 1 - progress, so the visible part shrinks from a full circle at 0 to
 * nothing at 1. setProgress stores the value divided by max, so setMax must come first.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.priteza.fenroren.library.R;

public class TimerProgressView extends View {

    private   Paint   scalePaint;

    protected RectF scaleRectF = new RectF();

    // 刻度
    private       Drawable mScaleDrawable      = null;

    private float mStartAngle;

    Path mPath             = new Path();

    private float  max              = 1;
    private float  progress         = 0;

    private Bitmap bitmap;

    public TimerProgressView(Context context) {
        this(context, null);
    }

    public TimerProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        mScaleDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.fenroren_lab_image_graduation2);
        if (mScaleDrawable != null) {
            // mutate gives this drawable its own state, so the white tint does not alter other
            // users of the same resource.
            mScaleDrawable.mutate();
            mScaleDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }

        initAngle();
        initPaint();
    }

    /**
     * Picks a format with alpha unless the drawable reports itself opaque, and resets the
     * drawable's bounds to the full bitmap before drawing.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(
                w,
                h,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The path is reused across frames, so it is cleared first.
        mPath.reset();
        // clip掉启动角度到绘制角度的圆区域

        mPath.addArc(scaleRectF, mStartAngle, -360.0f * (1.0f - progress));

        // Joining the arc's end to the center and closing forms a pie wedge. Start angle 270 is
        // the top and the negative sweep runs counterclockwise; e.g. progress 0.25 sweeps -270
        // degrees and clips away only the top-right quarter.
        mPath.lineTo(getWidth() / 2f, getHeight() / 2f);
        mPath.close();

        canvas.clipPath(mPath);
        // bitmap stays null until the view has a nonzero size, and then nothing is drawn.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap,0,0,scalePaint);
        }

    }


    private void initAngle() {
        // In the canvas convention of degrees clockwise from the positive x axis, 270 points
        // straight up.
        mStartAngle = 270;

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mScaleDrawable.setBounds(0,0,getWidth(),getHeight());
        // A zero width or height leaves bitmap null, since a bitmap cannot be created with zero
        // size.
        bitmap = w > 0 && h > 0 ? drawableToBitmap(mScaleDrawable, getWidth(), getHeight()) : null;
        // The arc's oval is the full view bounds, so a non-square view gets an elliptical wedge.
        scaleRectF.set(0, 0, getWidth(), getHeight());
    }

    private void initPaint() {
        scalePaint = new Paint();
        scalePaint.setAntiAlias(true);
    }


    /**
     * Neither rescales the stored fraction nor redraws; it only affects later setProgress calls.
     */
    public void setMax(float max) {
        this.max = max;
    }

    public void setProgress(float progress) {
        this.progress = progress / max;
        invalidate();
    }

    public float getMax() {
        return max;
    }

    /**
     * Returns the normalized fraction, not the raw value passed to setProgress.
     */
    public float getProgress() {
        return progress;
    }
}
