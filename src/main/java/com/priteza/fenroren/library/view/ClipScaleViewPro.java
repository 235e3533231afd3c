/*
 * Draws a dial with two arcs: a pitch arc across the bottom and a speed arc across the top, each
 * showing a signed progress sweep out from its pointer angle (90 and 270 degrees). A scale
 * drawable is rendered into an offscreen bitmap in onSizeChanged. calcProgressPath then rebuilds
 * the four arc paths and repaints that bitmap, blending in the current progress wedges through a
 * PorterDuff mode. onDraw only blits the bitmap and strokes the stored paths, so each state change
 * must pass through calcProgressPath before invalidation. The progress setters send formatted
 * speed or pitch text to a SpeedChangeListener, and the animated setters step progress over 300
 * ms.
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

public class ClipScaleViewPro extends View {

    /**
     * Scale artwork loaded in each constructor. Its bounds are set to the full view in
     * onSizeChanged, and calcProgressPath redraws it into the offscreen bitmap on every update.
     */
    private Drawable mScaleDrawable = null;
    private boolean darkMode = false;
    /**
     * Colour of the progress wedges painted over the scale; setDarkMode changes it, but only the
     * next calcProgressPath uses it.
     */
    private int scaleColor = Color.BLACK;
    /**
     * Centre of the view, set in calcPoint from the current size and used to place mCircleRectF.
     */
    private int centerX;
    private int centerY;
    /**
     * Radius of the progress ring in pixels, taken from the circle_radius2 attribute; it stays 0
     * when the view is built without attributes.
     */
    private int circleRadius;
    /**
     * Offscreen copy of the scale plus progress wedges, created in onSizeChanged and drawn first
     * by onDraw.
     */
    private Bitmap bitmap;
    /**
     * Canvas onto bitmap. While it is null, before the first non-empty size, calcProgressPath
     * builds the paths but skips repainting the bitmap.
     */
    Canvas canvas;
    private Paint scalePaint;
    /** 进度条非进度部分的画笔 **/
    protected Paint mCirclePaint;
    protected Path mCircleProgressPathPitch = new Path(), mCircleProgressPathSpeed = new Path();
    private Path mCirclePathPitch = new Path(), mCirclePathSpeed = new Path();
    /** 刻度绘制区域的矩形 **/
    protected RectF scaleRectF = new RectF();
    private float mCenterAnglePitch, mCenterAngleSpeed;
    /**
     * Signed sweep of each progress arc from its centre angle: negative below the midpoint
     * (counter-clockwise), positive above it (clockwise).
     */
    private float mProgressDegreesPitch, mProgressDegreesSpeed;
    private float mTotalCircleDegreesPitch, mTotalCircleDegreesSpeed;
    private float mStartAnglePitch, mEndAnglePitch,
            mStartAngleSpeed, mEndAngleSpeed;

    /** 圆弧进度画笔 **/
    private Paint mCircleProgressPaint = new Paint();

    /**
     * Inset subtracted from circleRadius on every side of mCircleRectF.
     */
    private int progressPadding;

    /** 圆环所在的矩形 **/
    protected RectF mCircleRectF = new RectF();

    /**
     * Speed starts at its midpoint 50 of 100, while pitch progress stays 0 unless attributes are
     * given, where the attribute default is 50.
     */
    private float maxSpeed = 100;
    private float progressSpeed = 50;
    private float maxPitch = 100;
    private float progressPitch;

    /**
     * Index into mModes read from attributes; it must lie in 0 to 14 or the constructor's array
     * lookup throws.
     */
    private int mode;
    /**
     * Lookup table turning the integer porter_duff_model attributes into PorterDuff modes; index
     * 0, DARKEN, is the default.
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
    private PorterDuffXfermode porterDuffXfermode;
    private int mode2;
    /**
     * Blend mode used in calcProgressPath when painting the full disc and the progress wedges onto
     * the scale.
     */
    private PorterDuffXfermode porterDuffXfermode2;

    /**
     * inflateHierarchy must set mode and mode2 before the xfermodes are built. Without attributes,
     * every attribute-driven field keeps its field default.
     */
    public ClipScaleViewPro(Context context) {
        super(context);
        mScaleDrawable = ContextCompat.getDrawable(context, R.mipmap.cosleeppro_velocity_clock_kedu);
        inflateHierarchy(context, null);
        initAngle();
        initPaint();
        porterDuffXfermode = new PorterDuffXfermode(mModes[mode]);
        porterDuffXfermode2 = new PorterDuffXfermode(mModes[mode2]);
    }

    /**
     * Uses ARGB_8888 when the drawable reports any transparency and RGB_565 only when it is
     * opaque. It also resets the drawable's bounds to the full bitmap size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height){

        Bitmap bitmap = Bitmap.createBitmap(
                width,
                height,
                drawable.getOpacity() != PixelFormat.OPAQUE?Bitmap.Config.ARGB_8888:Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0,0,width,height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Relies on the bitmap built in onSizeChanged. Each background arc is stroked before its
        // progress arc, so progress stays on top.
        canvas.drawBitmap(bitmap,0,0,null);
        /**
         * 非进度，音调
         */
        canvas.drawPath(mCirclePathPitch, mCirclePaint);
        /**
         * 音调进度
         */
        canvas.drawPath(mCircleProgressPathPitch, mCircleProgressPaint);
        /**
         * 非进度，语速
         */
        canvas.drawPath(mCirclePathSpeed, mCirclePaint);
        /**
         * 语速进度
         */
        canvas.drawPath(mCircleProgressPathSpeed, mCircleProgressPaint);
    }

    public ClipScaleViewPro(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDrawable = ContextCompat.getDrawable(context, R.mipmap.cosleeppro_velocity_clock_kedu);
        inflateHierarchy(context, attrs);
        initAngle();
        initPaint();
        porterDuffXfermode = new PorterDuffXfermode(mModes[mode]);
        porterDuffXfermode2 = new PorterDuffXfermode(mModes[mode2]);
    }

    /**
     * Only swaps the wedge colour and neither recomputes nor invalidates, so the change shows
     * after the next progress update or size change.
     */
    public void setDarkMode(boolean darkMode){
        this.darkMode = darkMode;
        scaleColor = darkMode? Color.parseColor("#C98C2E") :Color.BLACK;
    }

    private void inflateHierarchy(Context context, AttributeSet attrs) {
        if (null != attrs) {

            // The try/finally recycles the TypedArray even if a lookup throws.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.scale_progress);
            try {

                circleRadius = a.getDimensionPixelSize(R.styleable.scale_progress_circle_radius2, getResources().getDimensionPixelSize(R.dimen.dimen150px));
                progressPadding = a.getDimensionPixelSize(R.styleable.scale_progress_progress_padding, getResources().getDimensionPixelSize(R.dimen.dimen10px));
                maxPitch = a.getFloat(R.styleable.scale_progress_circle_max2, 100);
                progressPitch = a.getFloat(R.styleable.scale_progress_circle_speed_progress, 50);
                mode = a.getInteger(R.styleable.scale_progress_porter_duff_model, 0);
                mode2 = a.getInteger(R.styleable.scale_progress_porter_duff_model2, 0);
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Angles use Android's convention of 0 at three o'clock, increasing clockwise, so pitch spans
     * the bottom and speed the top. The ranges work out as (360 - (18 - 162)) % 360 = 144 and (360
     * - (198 - 343)) % 360 = 145.
     */
    private void initAngle() {
        // 音调最小刻度所在的角度
        mStartAnglePitch = 18;
        // 音调最大刻度所在的角度
        mEndAnglePitch = 162;
        // 音调指针所在的角度
        mCenterAnglePitch = 90;
        // 音调范围角度
        mTotalCircleDegreesPitch = (360 - (mStartAnglePitch - mEndAnglePitch)) % 360;


        // 语速最小刻度所在的角度
        mStartAngleSpeed = 198;
        // 语速最大刻度所在的角度
        mEndAngleSpeed = 343;
        // 语速指针所在的角度
        mCenterAngleSpeed = 270;
        // 语速范围角度
        mTotalCircleDegreesSpeed = (360 - (mStartAngleSpeed - mEndAngleSpeed)) % 360;
    }

    private void calcProgressPath(){

        scaleRectF.set(0,0,getWidth(),getHeight());

        /** 音调进度 **/

        float mProPitch = progressPitch;
        // Only a local copy is clamped; the stored progress stays unclamped, so getters and text
        // still see out-of-range values.
        if (mProPitch < 0) {
            mProPitch = 0;
        } else if (mProPitch > maxPitch) {
            mProPitch = maxPitch;
        }

        // 按比例计算相对指针位置的偏转角度，进度为最大值一半时为0。
        if(mProPitch == maxPitch/2)
            mProgressDegreesPitch = 0;
        else if(mProPitch < maxPitch/2){
            // With maxPitch 100 and progress 75: (75 - 50) / 50 * 72 = 36, so the arc runs
            // clockwise from 90 to 126 degrees; progress 0 gives -72, reaching the start angle 18.
            // With max 0 the clamp forces progress to 0, which equals max/2, so the sweep stays 0.
            mProgressDegreesPitch = (mProPitch-maxPitch/2)/(maxPitch/2) * (mTotalCircleDegreesPitch/2);
        }else{
            mProgressDegreesPitch = (mProPitch-maxPitch/2)/(maxPitch/2) * (mTotalCircleDegreesPitch/2);
        }

        /** 语速进度 **/

        float mProSpeed = progressSpeed;
        if (mProSpeed < 0) {
            mProSpeed = 0;
        } else if (mProSpeed > maxSpeed) {
            mProSpeed = maxSpeed;
        }

        // 按比例计算相对指针位置的偏转角度，进度为最大值一半时为0。
        if(mProSpeed == maxSpeed/2)
            mProgressDegreesSpeed = 0;
        else if(mProSpeed < maxSpeed/2){
            // With maxSpeed 100 and progress 100 the sweep is 1 * 72.5 = 72.5, ending at 342.5
            // degrees.
            mProgressDegreesSpeed = (mProSpeed-maxSpeed/2)/(maxSpeed/2) * (mTotalCircleDegreesSpeed/2);
        }else {
            mProgressDegreesSpeed = (mProSpeed-maxSpeed/2)/(maxSpeed/2) * (mTotalCircleDegreesSpeed/2);
        }

        /** 圆弧 **/

        // 进度条路径-----begin
        mCirclePathPitch.reset();
        // 绘制圆弧，进度条背景
        mCirclePathPitch.addArc(mCircleRectF, mStartAnglePitch, mTotalCircleDegreesPitch);

        // Background arcs span the whole range from the start angle, while progress arcs start at
        // the centre angle with a signed sweep.
        mCirclePathSpeed.reset();
        mCirclePathSpeed.addArc(mCircleRectF, mStartAngleSpeed, mTotalCircleDegreesSpeed);

        mCircleProgressPathPitch.reset();
        mCircleProgressPathPitch.addArc(mCircleRectF, mCenterAnglePitch, mProgressDegreesPitch);

        mCircleProgressPathSpeed.reset();
        mCircleProgressPathSpeed.addArc(mCircleRectF, mCenterAngleSpeed, mProgressDegreesSpeed);
        // 进度条路径-----end


        if(canvas == null)
            return;
        // 扣掉当前进度属性-----begin
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Draws with the bounds set in onSizeChanged, which match the bitmap size.
        mScaleDrawable.draw(canvas);
        scalePaint.setXfermode(porterDuffXfermode2);
        // Each call first resets the bitmap to the scale drawable, then paints the whole disc with
        // xfermode mode2, before the current progress wedges are drawn.
        scalePaint.setColor(Color.WHITE);
        // scaleRectF covers the whole view, so this oval and the wedges below are inscribed in the
        // view bounds rather than in mCircleRectF.
        canvas.drawArc(scaleRectF,0, 360,true, scalePaint);

        scalePaint.setColor(scaleColor);
        // The wedges reuse the progress sweeps, so they line up in angle with the stroked progress
        // arcs.
        canvas.drawArc(scaleRectF, mCenterAnglePitch, mProgressDegreesPitch,true, scalePaint);
        canvas.drawArc(scaleRectF, mCenterAngleSpeed, mProgressDegreesSpeed,true, scalePaint);
        // 扣掉当前进度属性-----end
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero size, so nothing is rebuilt until the view has area.
        if (w <= 0 || h <= 0)
            return;
        mScaleDrawable.setBounds(0,0,getWidth(),getHeight());
        bitmap = drawableToBitmap(mScaleDrawable,getWidth(),getHeight());
        // Replacing canvas here points calcProgressPath's repaint at the new bitmap.
        canvas = new Canvas(bitmap);

        // This uses the previous centre values; initRects recomputes the rectangle after calcPoint
        // updates the centre.
        mCircleRectF.set(centerX - circleRadius + progressPadding, centerY - circleRadius
                + progressPadding, centerX + circleRadius - progressPadding, centerY + circleRadius
                - progressPadding);

        calcPoint();
    }

    private void calcPoint() {
        centerX = getWidth()/2;
        centerY = getHeight()/2;

        initRects();
        postInvalidate();
    }

    /**
     * 初始化一些有关外切正方形，以及圆弧扇形的进度 angle
     */
    protected void initRects() {

        // For a 400 by 400 view with radius 150 and padding 10, the centre is (200, 200) and the
        // rectangle is 60, 60, 340, 340.
        mCircleRectF.set(centerX - circleRadius + progressPadding, centerY - circleRadius
                + progressPadding, centerX + circleRadius - progressPadding, centerY + circleRadius
                - progressPadding);

        calcProgressPath();
    }

    /**
     * Both arc paints share stroke width and round caps and differ only in colour. scalePaint
     * keeps the fill style, so drawArc with useCenter paints solid wedges.
     */
    private void initPaint() {
        scalePaint = new Paint();
        scalePaint.setAntiAlias(true);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(true);
        mCirclePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhiteProgressBg));
        mCirclePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen5px ));
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);

        mCircleProgressPaint = new Paint();
        mCircleProgressPaint.setAntiAlias(true);
        mCircleProgressPaint.setDither(true);
        mCircleProgressPaint.setColor(ContextCompat.getColor(getContext(),R.color.colorWhiteProgress));
        mCircleProgressPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen5px ));
        mCircleProgressPaint.setStyle(Paint.Style.STROKE);
        mCircleProgressPaint.setStrokeJoin(Paint.Join.ROUND);
        mCircleProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    // 给音调设置最大值
    public void setMaxPitch(float maxPitch){
        // Neither rebuilds paths nor notifies; the new maximum takes effect on the next
        // setProgressPitch or size change.
        this.maxPitch = maxPitch;
    }
    // 设置音调进度
    public void setProgressPitch(float progress){
        // The paths are rebuilt before notifying and invalidating, and the listener gets text
        // computed from the raw, unclamped progress.
        this.progressPitch = progress;
        calcProgressPath();
        if(speedChangeListener != null)
            speedChangeListener.onPitchTextChange(getPitchText());
        postInvalidate();
    }
    // 给语速设置最大值
    public void setMaxSpeed(float maxSpeed){
        // As with setMaxPitch, nothing is redrawn until the next progress update.
        this.maxSpeed = maxSpeed;
    }
    // 设置语速进度
    public void setProgressSpeed(float progress){
        this.progressSpeed = progress;
        calcProgressPath();
        if(speedChangeListener != null)
            speedChangeListener.onSpeedTextChange(getSpeedText());
        postInvalidate();
    }

    public float getSpeed(){
        // Maps progress linearly to 0.7 at 0, 1.0 at the midpoint and 1.3 at max. With max 100,
        // progress 75 gives 1 + 0.5 * 0.3 = 1.15.
        return progressSpeed == maxSpeed/2 ? 1f : 1f +((progressSpeed-maxSpeed/2)/(maxSpeed/2) * 0.3f);
    }
    public float getPitch(){
        // Maps progress linearly downward. With max 100, progress 0 gives (-50 / 50) * 3 + 6 = 3,
        // progress 25 gives 1.5 and progress 100 gives -3. The midpoint case returns 0, as the
        // formula would.
        return progressPitch == maxPitch/2 ? 0f : ( (- progressPitch-maxPitch/2) /(maxPitch/2) * 3 ) + 6f;
    }

    public String getSpeedText(){
        // Same formula as getSpeed, passed to Utils.formatFloat2 with argument 2 and given an x
        // suffix; the midpoint is fixed to 1.00x.
        return progressSpeed == maxSpeed/2 ? "1.00x" : Utils.formatFloat2(1f + ((progressSpeed-maxSpeed/2)/(maxSpeed/2) * 0.3f),2)+ "x";
    }

    public String getPitchText(){
        // Same formula as getPitch, passed with argument 1 and given a k suffix; the midpoint
        // gives the literal 0k.
        return progressPitch == maxPitch/2 ? "0k" : Utils.formatFloat2( ( (- progressPitch-maxPitch/2) /(maxPitch/2) * 3 ) + 6f, 1)+ "k";
    }

    public SpeedChangeListener getSpeedChangeListener() {
        return speedChangeListener;
    }

    public void setSpeedChangeListener(SpeedChangeListener speedChangeListener) {
        this.speedChangeListener = speedChangeListener;
    }

    /**
     * May be null; both progress setters check before calling it.
     */
    private SpeedChangeListener speedChangeListener;



    public float getMaxPitch() {
        return maxPitch;
    }

    public float getProgressPitch() {
        return progressPitch;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public float getProgressSpeed() {
        return progressSpeed;
    }

    /**
     * Called synchronously from setProgressPitch and setProgressSpeed, on every animation frame as
     * well, with the text from getPitchText or getSpeedText.
     */
    public interface SpeedChangeListener{
        void onPitchTextChange(String pitchText);
        void onSpeedTextChange(String speedText);
    }
    /**
     * Animates from the stored progress to the target over 300 ms with deceleration. Each frame
     * goes through setProgressSpeed, so paths, listener and redraw all update. setProgress1 is
     * only the key for reading the animated value. A later call does not cancel an earlier running
     * animator.
     */
    public void setProgressSpeedAnim(float speed1) {
        ValueAnimator anim = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("setProgress1", getProgressSpeed(), speed1));
        anim.addUpdateListener(valueAnimator -> setProgressSpeed((float) valueAnimator.getAnimatedValue("setProgress1")));
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(300);
        anim.setTarget(this);
        anim.start();
    }
    /**
     * Pitch counterpart of setProgressSpeedAnim, stepping through setProgressPitch.
     */
    public void setProgressPitchAnim(float speed1) {
        ValueAnimator anim = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("setProgress1", getProgressPitch(), speed1));
        anim.addUpdateListener(valueAnimator -> setProgressPitch((float) valueAnimator.getAnimatedValue("setProgress1")));
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(300);
        anim.setTarget(this);
        anim.start();
    }
}
