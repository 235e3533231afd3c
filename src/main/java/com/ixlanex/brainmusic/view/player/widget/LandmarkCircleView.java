/*
 * Draws a circular progress indicator: a faint background ring, five fixed marker dots, a
 * clockwise progress arc starting at the top, and a filled dot at the arc's end. Colors and sizes
 * come from XML attributes with dp defaults, and onDraw paints them all with one shared Paint.
 * Each setter stores its value and calls invalidate to redraw.
 */
package com.ixlanex.brainmusic.view.player.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.ixlanex.brainmusic.R;

public class LandmarkCircleView extends View {

    private Paint paint;
    private int bgColor = Color.parseColor("#33FFFFFF"); // 背景颜色
    private int progressColor = Color.WHITE;  // 进度的圆环颜色
    private int markCircleColor = Color.parseColor("#4DFFFFFF"); // 几个定位点的颜色
    /**
     * Field initializers call dp2px before the constructor body runs, using the system density; at
     * density 2.75, 3dp becomes (int)(8.25+0.5)=8 px.
     */
    private int markCircleR = dp2px(3); // 定位点的半径
    private int progressCircleColor = Color.WHITE; // 进度圆的颜色
    private int progressCircleR = dp2px(6); // 进度圆的半径
    private int mCr = dp2px(110); // 该控件的半径
    private int mCircleRingW = dp2px(2); // 两个环的宽度
    /**
     * Fraction of a full turn, not clamped; the default 0.5 draws half a circle.
     */
    private float progress = 0.5f; // 进度
    /**
     * Reused by drawProgress so drawing a frame allocates no rectangle.
     */
    private final RectF rectF = new RectF();

    public LandmarkCircleView(Context context) {
        this(context, null);
    }

    public LandmarkCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandmarkCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (attrs != null) {
            // Attributes are read by raw index into this styleable array, so every index must
            // match the array's attribute order. The finally block recycles the array even if a
            // read throws.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.landMarkCircle);
            try {
                bgColor = typedArray.getColor(0, Color.parseColor("#33FFFFFF")); // 背景颜色
                progressColor = typedArray.getColor(6, Color.WHITE);  // 进度的圆环颜色
                progressCircleColor = typedArray.getColor(4, Color.WHITE); // 进度圆的颜色
                markCircleColor = typedArray.getColor(2, Color.parseColor("#4DFFFFFF")); // 几个定位点的颜色
                markCircleR = typedArray.getDimensionPixelSize(3, dp2px(3)); // 定位点的半径
                mCr = typedArray.getDimensionPixelSize(7, dp2px(110)); // 该控件的半径
                progressCircleR = typedArray.getDimensionPixelSize(5, dp2px(6)); // 进度圆的半径
                mCircleRingW = typedArray.getDimensionPixelSize(1, dp2px(2)); // 两个圆环的宽度
            } finally {
                typedArray.recycle();
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The desired size is the ring diameter plus the end dot's diameter; mCr 330 and
        // progressCircleR 18 give 696 px. setMeasuredDimension replaces what super.onMeasure set.
        int width = getMySize(mCr * 2 + progressCircleR * 2, widthMeasureSpec);
        int height = getMySize(mCr * 2 + progressCircleR * 2, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setMarkCircleColor(int markCircleColor) {
        this.markCircleColor = markCircleColor;
        invalidate();
    }

    public void setProgressCircleColor(int progressCircleColor) {
        this.progressCircleColor = progressCircleColor;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * drawProgress sets no stroke width, so its arc reuses the width set here, and this must run
     * first.
     */
    private void drawBgStrokeCircle(Canvas canvas) {
        // 绘制圆环
        paint.setStrokeWidth(mCircleRingW);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(bgColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mCr, paint);
    }

    private void drawMarkCircles(Canvas canvas) {

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markCircleColor);

        // Rotations add up until restore, so the dots sit 0, 9, 45, 90 and 180 degrees
        // counter-clockwise from the top. The y coordinate progressCircleR lies on the ring only
        // when the view has its desired size.
        canvas.save();
        // 绘制最上面的点
        canvas.drawCircle(getWidth() / 2f, progressCircleR, markCircleR, paint);

        // 绘制旋转后的第二个点
        canvas.rotate(-9, getWidth() / 2f, getHeight() / 2f);
        canvas.drawCircle(getWidth() / 2f, progressCircleR, markCircleR, paint);

        // 绘制旋转后的第三个点
        canvas.rotate(-36, getWidth() / 2f, getHeight() / 2f);
        canvas.drawCircle(getWidth() / 2f, progressCircleR, markCircleR, paint);

        // 绘制旋转后的第四个点
        canvas.rotate(-45, getWidth() / 2f, getHeight() / 2f);
        canvas.drawCircle(getWidth() / 2f, progressCircleR, markCircleR, paint);

        // 绘制旋转后的左右点
        canvas.rotate(-90, getWidth() / 2f, getHeight() / 2f);
        canvas.drawCircle(getWidth() / 2f, progressCircleR, markCircleR, paint);

        canvas.restore();
    }

    private void drawProgress(Canvas canvas) {
        // 绘制需要的圆弧
        rectF.set(progressCircleR, progressCircleR, getWidth() - progressCircleR, getHeight() - progressCircleR);
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 绘制进度圆弧
        canvas.drawArc(rectF, 270, progress * 360, false, paint);

        // 绘制最后的圆点
        canvas.save();
        paint.setColor(progressCircleColor);
        paint.setStyle(Paint.Style.FILL);
        // Android angles run clockwise from three o'clock, so the arc starts at 270 (twelve
        // o'clock). Rotating by the same sweep puts the dot at the arc's end; progress 0.25 puts
        // both at three o'clock.
        canvas.rotate(progress * 360, getWidth() / 2f, getHeight() / 2f);
        canvas.drawCircle(getWidth() / 2f, progressCircleR, progressCircleR, paint);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing the progress last puts the arc and its dot on top of the ring and markers.
        drawBgStrokeCircle(canvas);

        drawMarkCircles(canvas);

        drawProgress(canvas);
    }

    private int dp2px(float dpValue) {
        float v = dpValue * 1.0f;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (int) (v * dm.density + 0.5f);
    }

    private int getMySize(int targetSize, int measureSpec) { // 获取宽、高的尺寸
        int resultSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:// 如果没有指定大小，就设置为默认大小
                resultSize = targetSize;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:// 不超过给定的大小
                // Both modes cap at the desired size: EXACTLY 500 with a desired 696 gives 500,
                // and AT_MOST 1080 gives 696.
                resultSize = Math.min(size, targetSize);
                break;
            default:
                resultSize = targetSize;
                break;
        }
        return resultSize;
    }
}
