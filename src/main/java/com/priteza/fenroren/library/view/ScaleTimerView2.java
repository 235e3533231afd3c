/*
 * Paints a pie-style progress dial into an offscreen bitmap over the mipmap drawable, and onDraw
 * only copies that bitmap. The arc colours are fixed in calcProgressPath; attributes supply only
 * the radius, padding, max, starting progress and two indexes into mModes. Sizing runs
 * onSizeChanged, then calcPoint and initRects, then calcProgressPath, and setProgress and
 * setProgressAnim repeat that last step. Before the first non-zero size only the sweep angle is
 * worked out.
 */
package com.priteza.fenroren.library.view;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.priteza.fenroren.library.R;

public class ScaleTimerView2 extends View {

    private Drawable mScaleDrawable = null;

    /**
     * Recreated on every non-zero size change from the drawable at the view's size, then repainted
     * through calcPoint.
     */
    private Bitmap bitmap;

    private int centerX;

    private int centerY;

    /**
     * Null until onSizeChanged has a positive size; calcProgressPath draws nothing while it is
     * null.
     */
    Canvas canvas;

    private int mode;

    /**
     * Index into mModes that picks the transfer mode for both arcs; a value outside 0 to 14 makes
     * the constructor throw.
     */
    private int mode2;

    PorterDuff.Mode[] mModes = {PorterDuff.Mode.DARKEN,
            PorterDuff.Mode.DST, PorterDuff.Mode.DST_ATOP,
            PorterDuff.Mode.DST_IN, PorterDuff.Mode.DST_OUT,
            PorterDuff.Mode.DST_OVER, PorterDuff.Mode.LIGHTEN,
            PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN,
            PorterDuff.Mode.SRC, PorterDuff.Mode.SRC_ATOP,
            PorterDuff.Mode.SRC_IN, PorterDuff.Mode.SRC_OUT,
            PorterDuff.Mode.SRC_OVER, PorterDuff.Mode.XOR};

    //饼状圆大小
    private int circleRadius;

    private int progressPadding;

    private float mStartAngle;

    private float mEndAngle;

    protected RectF scaleRectF = new RectF();

    protected RectF mCircleRectF = new RectF();

    private float mTotalCircleDegrees;
    /**
     * Sweep in degrees, from 0 to 359.9, for the foreground wedge.
     */
    private float mProgressDegrees;

    /**
     * Left at 0 by the no-attribute constructor, which makes every sweep 0 until setMax is called.
     */
    private float max;

    private float progress;

    private Paint scalePaint;

    private PorterDuffXfermode porterDuffXfermode;
    private PorterDuffXfermode porterDuffXfermode2;

    public ScaleTimerView2(Context context) {
        super(context);
        mScaleDrawable = ContextCompat.getDrawable(context,R.mipmap.fenroren_lab_image_graduation2);
        // Null attrs returns straight away, leaving radius, padding, max, progress and both
        // indexes at 0.
        inflateHierarchy(context, null);
        initAngle();
        initPaint();
        porterDuffXfermode = new PorterDuffXfermode(mModes[mode]);
        // Needs the indexes from inflateHierarchy, so it must come after it.
        porterDuffXfermode2 = new PorterDuffXfermode(mModes[mode2]);
    }

    public ScaleTimerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDrawable = ContextCompat.getDrawable(context,R.mipmap.fenroren_lab_image_graduation2);
        inflateHierarchy(context, attrs);
        initAngle();
        initPaint();
        porterDuffXfermode = new PorterDuffXfermode(mModes[mode]);
        porterDuffXfermode2 = new PorterDuffXfermode(mModes[mode2]);
    }

    /**
     * Uses ARGB_8888 for any drawable that is not OPAQUE and RGB_565 otherwise. The drawable's
     * bounds are changed to the requested size, and a zero dimension makes createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(
                width,
                height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        //Drawable.getOpacity()方法返回值是Opaque（不透明）, Translucent（半透明）,
        //Transparent（透明）, 或Unknown（未知）中的一个. 这些常数定义在 PixelFormat 和 Drawable里。
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing happens into the bitmap elsewhere; this only shows it at the view's top-left.
        canvas.drawBitmap(bitmap,0,0,null);
    }

    private void inflateHierarchy(Context context, AttributeSet attr) {
        if(attr == null){
            return;
        }
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attr, R.styleable.scale_progress);
            circleRadius = typedArray.getDimensionPixelSize(R.styleable.scale_progress_circle_radius2, getResources().getDimensionPixelSize(R.dimen.dimen150px));
            progressPadding = typedArray.getDimensionPixelSize(R.styleable.scale_progress_progress_padding, getResources().getDimensionPixelSize(R.dimen.dimen10px));
            // Fallbacks of 100 and 50 apply only when attrs are present without these entries.
            max = typedArray.getFloat(R.styleable.scale_progress_circle_max2, 100);
            progress = typedArray.getFloat(R.styleable.scale_progress_circle_speed_progress, 50);
            mode = typedArray.getInteger(R.styleable.scale_progress_porter_duff_model, 0);
            mode2 = typedArray.getInteger(R.styleable.scale_progress_porter_duff_model2, 0);
        } finally {
            if (null != typedArray) {
                // Recycled in finally so the TypedArray goes back even when reading an attribute
                // fails.
                typedArray.recycle();
            }
        }
    }

    private void initAngle() {
        mStartAngle = 270;

        //加-0.1是为了避免起始和结束角度完全相同(Android canvas画弧的时候，不能画整圆)
        mEndAngle = 270 - 0.1f;
        // Equals 359.9; if start and end were equal, the modulo would give 0.
        mTotalCircleDegrees = (360 - (mStartAngle - mEndAngle)) % 360;
    }

    private void calcProgressPath() {
        scaleRectF.set(0,0,getWidth(),getHeight());
        // Clamp to 0..max: -5 draws as 0 and 150 with max 100 draws as 100; this.progress is not
        // changed.
        float progress = this.progress < 0 ? 0 : this.progress > max ? max : this.progress;
        // No sweep when max is 0 or negative, avoiding a division by zero.
        mProgressDegrees = max > 0 ? mTotalCircleDegrees * (progress / max) : 0;

        if(canvas == null)return;
        // Clears old pixels before the drawable is drawn back in.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mScaleDrawable.draw(canvas);
        scalePaint.setXfermode(porterDuffXfermode2);
        // The colours are ScaleTimerView's defaults: the bitmap is reset to the graduation drawable,
        // the clearing circle is #E1DDDA and the sweep is blue-grey #3c80c6, which the default
        // DARKEN keeps.
        scalePaint.setColor(Color.parseColor("#E1DDDA"));
        canvas.drawArc(scaleRectF,0,360,true,scalePaint);//清除上一次

        scalePaint.setColor(Color.parseColor("#3c80c6"));
        // Pie wedge from twelve o'clock on the whole-view oval; progress 75 of 100 sweeps 269.925
        // degrees.
        canvas.drawArc(scaleRectF,mStartAngle,mProgressDegrees,true,scalePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skips zero or negative sizes, since a bitmap cannot be made with them.
        if (w <= 0 || h <= 0)
            return;
        // calcProgressPath redraws the drawable with these bounds each time.
        mScaleDrawable.setBounds(0,0,getWidth(),getHeight());
        bitmap = drawableToBitmap(
                mScaleDrawable,
                getWidth(),
                getHeight()
        );
        // Must follow the bitmap it wraps; replacing it drops the old canvas.
        canvas = new Canvas(bitmap);
        mCircleRectF.set(centerX - circleRadius + progressPadding, centerY
                - circleRadius + progressPadding, centerX + circleRadius
                - progressPadding, centerY + circleRadius - progressPadding);
        calcPoint();
    }

    private void calcPoint() {
        // Integer division, so an odd size rounds the centre down.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        initRects();
        postInvalidate();
    }

    /**
     * An override that does not end in calcProgressPath leaves the bitmap unpainted after a
     * resize.
     */
    protected void initRects() {
        mCircleRectF.set(centerX - circleRadius + progressPadding, centerY
                - circleRadius + progressPadding, centerX + circleRadius
                - progressPadding, centerY + circleRadius - progressPadding);
        calcProgressPath();
    }

    private void initPaint() {
        scalePaint = new Paint();
        scalePaint.setAntiAlias(true);
    }

    public void setMax(float max){
        // Stored only; no redraw until setProgress or a resize.
        this.max = max;
    }

    public void setProgress(float progress){
        this.progress = progress;
        // Repaints the bitmap at once, then postInvalidate schedules onDraw to show it.
        calcProgressPath();
        postInvalidate();
    }

    public float getMax() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgressAnim(float endProgress) {
        // Interpolates from getProgress() to endProgress. The name "setProgress1" only links this
        // holder to getAnimatedValue in the listener.
        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("setProgress1",getProgress(),endProgress));
        valueAnimator.addUpdateListener(animation -> {
            float pro = (float) animation.getAnimatedValue("setProgress1");
            setProgress(pro);
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        // 300 ms under a DecelerateInterpolator, with setProgress called on every frame.
        valueAnimator.setDuration(300);
        valueAnimator.setTarget(this);
        valueAnimator.start();
    }
}
