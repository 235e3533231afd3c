/*
 * Draws a centre-zeroed speed dial: a scale image is copied into an off-screen bitmap, a white
 * full disc and a coloured pie sector are composited onto it with a configurable Porter-Duff mode,
 * and two stroked arcs (a 270° track and a signed progress arc starting at the bottom) are drawn
 * over it. onSizeChanged builds the bitmap and its canvas, then calcPoint sets the centre and
 * initRects feeds calcProgressPath, which rebuilds both paths and repaints the bitmap. setProgress
 * and the 300 ms setProgressAnim animation drive that same path and report a speed factor to an
 * optional listener, from 1.30x at zero progress to 0.70x at max.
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
import android.graphics.Path;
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
import com.priteza.fenroren.library.utils.Utils;

public class ClipScaleView extends View {

    protected Paint   mCirclePaint;       // 画圆环的画笔
    private float   mStartAngle;        // 起始角度
    private float   mEndAngle;          // 结束角度
    private float   mCenterAngle;       // 中心角度
    private float   mTotalCircleDegrees;//总共绘制角度
    private int     centerX;
    private int     centerY;
    private Drawable mScaleDrawable=null;
    private float   max;
    private boolean darkMode=false;
    private int progressPadding;
    private int circleRadius;
    private float   progress;
    private Paint scalePaint;
    private int mode=0;
    private int mode2=0;
    private int scaleColor=Color.BLACK;
    /**
     * Indexed by mode and mode2 from the layout attributes, so those values must lie in 0..14.
     */
    PorterDuff.Mode[] mModes = {
            PorterDuff.Mode.DARKEN,
            PorterDuff.Mode.DST,
            PorterDuff.Mode.DST_ATOP,
            PorterDuff.Mode.DST_IN,
            PorterDuff.Mode.DST_OUT,
            PorterDuff.Mode.DST_OVER,
            PorterDuff.Mode.LIGHTEN,
            PorterDuff.Mode.MULTIPLY,
            PorterDuff.Mode.SCREEN,
            PorterDuff.Mode.SRC,
            PorterDuff.Mode.SRC_ATOP,
            PorterDuff.Mode.SRC_IN,
            PorterDuff.Mode.SRC_OUT,
            PorterDuff.Mode.SRC_OVER,
            PorterDuff.Mode.XOR
    };
    /**
     * 绘制进度圆弧的路径
     */
    protected Path             mCircleProgressPath = new Path();

    /**
     * 绘制圆弧的路径
     */
    private Path             mCirclePath = new Path();
    /**
     * 绘制刻度圆弧的矩形区域
     */
    protected RectF            scaleRectF           = new RectF();
    private Paint              mCircleProgressPaint = new Paint();


    /**
     * 进度所占角度
     */
    private float             mProgressDegrees;
    /**
     * Bounds of both stroked arcs: a square of side 2 * (circleRadius - progressPadding) centred
     * on the view, e.g. radius 150 and padding 10 give 280 px.
     */
    protected RectF            mCircleRectF = new RectF();
    /**
     * Off-screen copy of the scale image, created in onSizeChanged; the canvas draws into it and
     * stays null until then, which calcProgressPath checks.
     */
    private Bitmap bitmap;
    Canvas canvas;
    private PorterDuffXfermode porterDuffXfermode;
    private PorterDuffXfermode porterDuffXfermode2;

    public ClipScaleView(Context context) {
        super(context);
        mScaleDrawable=ContextCompat.getDrawable(context,R.mipmap.fenroren_velocity_clock_kedu);
        inflateHierarchy(context,null);
        initAngle();
        initPaint();
        porterDuffXfermode = new PorterDuffXfermode(mModes[mode]);
        porterDuffXfermode2 = new PorterDuffXfermode(mModes[mode2]);

    }

    public ClipScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDrawable=ContextCompat.getDrawable(context,R.mipmap.fenroren_velocity_clock_kedu);
        inflateHierarchy(context,attrs);
        initAngle();
        initPaint();
        porterDuffXfermode = new PorterDuffXfermode(mModes[mode]);
        porterDuffXfermode2 = new PorterDuffXfermode(mModes[mode2]);

    }
    /**
     * Renders the drawable stretched to width x height into a new bitmap, keeping alpha with
     * ARGB_8888 unless the drawable reports itself opaque, in which case RGB_565 is used. It also
     * sets the drawable's bounds to that size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height)
    {
        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap already holds the scale plus the composited sector; the track arc goes on
        // top, and the progress arc last so it covers the track.
        canvas.drawBitmap(bitmap,0,0,null);
        canvas.drawPath(mCirclePath,mCirclePaint);
        canvas.drawPath(mCircleProgressPath,mCircleProgressPaint);
       
        
    }
    /**
     * Only changes the sector colour used by calcProgressPath; nothing is redrawn until the next
     * setProgress or size change.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        scaleColor=darkMode? Color.parseColor("#C98C2E"):Color.BLACK;
    }

    /**
     * Without attributes, radius, padding, max, progress and both modes keep their Java defaults
     * of zero; with attributes the fallbacks are the 150px and 10px dimens, max 100 and progress
     * 50, the zero point.
     */
    private void inflateHierarchy(Context context,AttributeSet attrs) {
        if(attrs!=null){
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.scale_progress);
            try {
                circleRadius =a.getDimensionPixelSize(R.styleable.scale_progress_circle_radius2,this.getResources().getDimensionPixelSize(R.dimen.dimen150px));
                progressPadding =a.getDimensionPixelSize(R.styleable.scale_progress_progress_padding,this.getResources().getDimensionPixelSize(R.dimen.dimen10px));
                max =a.getFloat(R.styleable.scale_progress_circle_max2,100f);
                progress =a.getFloat(R.styleable.scale_progress_circle_speed_progress,100f/2);
                mode =a.getInteger(R.styleable.scale_progress_porter_duff_model,0);
                mode2 =a.getInteger(R.styleable.scale_progress_porter_duff_model2,0);


            }finally {
                // Recycled in finally so the TypedArray is released even if a lookup throws.
                a.recycle();
            }
        }
    }
    /**
     * 初始化开始角度、结束角度、总共绘制角度
     */
    private void initAngle() {
        mStartAngle = 315;
        mEndAngle = 225;
        mCenterAngle = 90;
        // (360 - (315 - 225)) % 360 = 270, the sweep from 315° clockwise through 0° and 90° to
        // 225°, leaving a 90° gap at the top; Android angles grow clockwise from 3 o'clock, so 90
        // is the bottom.
        mTotalCircleDegrees = (360 - (mStartAngle - mEndAngle)) % 360;
    }
    /**
     * 计算绘制弧度的路径
     */

    private void calcProgressPath() {

        scaleRectF.set(0, 0, getWidth(),getHeight());  // 刻度区域为整个控件

        // Clamping works on a local copy, so the stored progress and the speed getters still see
        // out-of-range values.
        float progress = this.progress;
        if (progress < 0) {  // 处理进度为负数的情况
            progress = 0;
        } else if (progress > this.max) {  // 处理进度大于最大进度的情况
            progress = this.max;
        }
        // 以中点为基准，向两侧计算角度
        if(progress==max /2){
            mProgressDegrees=0;
        }else{
            // Signed sweep of up to ±135°: with max 100 and progress 75 it is 135 * (25 / 50) =
            // 67.5° clockwise from the bottom; progress 0 gives -135°, sweeping counter-clockwise.
            mProgressDegrees = (mTotalCircleDegrees / 2) * ((progress-this.max /2) / (this.max /2)); // 计算圆环所占角度
        }
        mCirclePath.reset();
        mCirclePath.addArc(mCircleRectF, mStartAngle, mTotalCircleDegrees);  // 绘制圆环的路径
        mCircleProgressPath.reset();
        mCircleProgressPath.addArc(this.mCircleRectF, mCenterAngle,mProgressDegrees);  // 绘制进度圆环的路径
        // Before onSizeChanged there is no bitmap canvas, so only the paths are built.
        if(canvas==null){
            return;
        }
        // The bitmap is cleared and the scale drawable redrawn on each call. Both passes use mode2's
        // transfer mode against those pixels, first a white full disc and then the coloured sector.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // The drawable's bounds were set to the full view in onSizeChanged, so it fills the
        // cleared bitmap.
        mScaleDrawable.draw(canvas);
        scalePaint.setXfermode(porterDuffXfermode2);
        scalePaint.setColor(Color.WHITE);
        canvas.drawArc(scaleRectF, 0, 360, true, scalePaint);
        scalePaint.setColor(scaleColor);
        // useCenter true makes a pie wedge from the centre covering the same signed angle as the
        // progress arc.
        canvas.drawArc(scaleRectF, mCenterAngle,mProgressDegrees, true, scalePaint);
        

    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero width or height, so sizing is skipped for an empty
        // view.
        if (w <= 0 || h <= 0)
            return;
        mScaleDrawable.setBounds(0,0,getWidth(),getHeight());
        bitmap=drawableToBitmap(mScaleDrawable,getWidth(),getHeight());
        canvas = new Canvas(bitmap);
        // initRects sets this rectangle again once calcPoint has updated the centre for the new
        // size.
        mCircleRectF.set(centerX-circleRadius+ progressPadding,centerY-circleRadius+ progressPadding, centerX+circleRadius- progressPadding,centerY+circleRadius- progressPadding);
        calcPoint();
    }

    private void calcPoint(){
        this.centerX=getWidth()/2;
        this.centerY=getHeight()/2;
        initRects();
        // postInvalidate may be called from any thread; onDraw then shows the rebuilt bitmap and
        // paths.
        postInvalidate();
    }

    protected void initRects() {
        mCircleRectF.set(centerX-circleRadius+ progressPadding,centerY-circleRadius+ progressPadding, centerX+circleRadius- progressPadding,centerY+circleRadius- progressPadding);
        calcProgressPath();

    }


    /**
     * 初始化圆环与圆弧的画笔
     */
    private void initPaint() {
        scalePaint=new Paint();
        scalePaint.setAntiAlias(true);
        mCirclePaint = new Paint();

        mCirclePaint.setAntiAlias(true);  // 设置抗锯齿
        mCirclePaint.setDither(true);  // 设置抖动，让绘制更加圆滑
        mCirclePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhiteProgressBg));  // 设置画笔颜色
        // Both paints share this width and round caps, so the progress arc lies exactly over the
        // track.
        mCirclePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen5px));  // 设置画笔宽度
        mCirclePaint.setStyle(Paint.Style.STROKE);  // 设置画笔样式为描边
        mCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);

        mCircleProgressPaint=new Paint();
        mCircleProgressPaint.setAntiAlias(true);  // 设置抗锯齿
        mCircleProgressPaint.setDither(true);  // 设置抖动，让绘制更加圆滑
        mCircleProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhiteProgress));  // 设置画笔颜色
        mCircleProgressPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen5px));  // 设置画笔宽度
        mCircleProgressPaint.setStyle(Paint.Style.STROKE);  // 设置画笔样式为描边
        mCircleProgressPaint.setStrokeJoin(Paint.Join.ROUND);
        mCircleProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }
    /**
     * Does not rebuild the paths; the new max shows on the next setProgress or resize.
     */
    public void setMax(float max) {
        this.max = max;
    }

    /**
     * calcProgressPath repaints the bitmap before the listener reads the new speed text and before
     * the view is invalidated.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        calcProgressPath();
        if(speedChangeListener!=null){
            speedChangeListener.onSpeedTextChange(getSpeedText());
        }
        postInvalidate();
    }
    public float getSpeed() {
        if(progress==max /2){
            return 1;
        }
        // Maps progress linearly to a speed factor: max 100 and progress 75 give 1 - 0.5 * 0.3 =
        // 0.85, progress 0 gives 1.3; unlike the drawing, this uses the unclamped progress.
        return 1-(progress-max /2) / (max /2f)*0.3f;
    }
    public String getSpeedText() {
        if(progress==max /2){
            return "1.00x";
        }
        // Same formula as getSpeed, passed to Utils.formatFloat2 with 2 as its second argument and
        // suffixed with x.
        return Utils.formatFloat2(( 1-(progress-max /2) / (max /2f)*0.3f),2)+"x";
    }

    public float getMax() {
        return max;
    }
    public float getProgress() {
        return progress;
    }
    private SpeedChangeListener speedChangeListener;


    public SpeedChangeListener getSpeedChangeListener() {
        return speedChangeListener;
    }

    public void setSpeedChangeListener(SpeedChangeListener speedChangeListener) {
        this.speedChangeListener = speedChangeListener;
    }

    /**
     * Called from setProgress on every update, including each animation frame.
     */
    public interface SpeedChangeListener{
        void onSpeedTextChange(String speedText);
    }
    public void setProgressAnim(float progress) {
        // Animates from the current progress to the target; the holder name is only the key read
        // back in the update listener.
        ValueAnimator valueAnimator =  ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofFloat("setProgress1",this.getProgress(),progress));
        // Each frame goes through setProgress, so the paths, bitmap and listener update on every
        // frame.
        valueAnimator.addUpdateListener(animation -> ClipScaleView.this.setProgress ((float) animation.getAnimatedValue("setProgress1")));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.setTarget(this);
        valueAnimator.start();
    }
}
