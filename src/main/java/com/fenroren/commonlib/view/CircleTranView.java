/*
 * Reveals a saved screen image through a circle that grows from a chosen point. init decodes the
 * image from the path given by SavePicUtils and builds a 500 ms animator from 0 to 1. Each frame
 * stores the fraction in rate and invalidates, and onDraw clips the canvas to a circle of radius r
 * * rate before drawing the image. start fixes the center and the full radius and runs the
 * animator, and the finish listener is told when it ends. Leaving the window cancels the animator
 * and recycles the bitmap.
 */
package com.fenroren.commonlib.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fenroren.commonlib.utils.SavePicUtils;
import com.fenroren.commonlib.utils.ScreenUtils;

public class CircleTranView extends View {
    private Paint mPaint;
    private Bitmap drawBitmap = null;
    private Path clipPath;
    private ValueAnimator mValueAnimator;
    /**
     * Animated fraction from 0 to 1 that scales the clip radius.
     */
    private float rate = 0;
    private float center_x,center_y,r;
    private OnFinishListener mOnFinishListener;

    public interface OnFinishListener {
        void onAnimFinish();
    }

    public CircleTranView(Context context) {
        this(context, null);
    }

    public CircleTranView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTranView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clipPath = new Path();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = ScreenUtils.getScreenWidth();
        options.outHeight = ScreenUtils.getScreenHeight();
        // decodeFile returns null if the file is missing or unreadable; onDraw then draws nothing.
        drawBitmap = BitmapFactory.decodeFile(SavePicUtils.getActivityTransName(getContext()),options);
        mValueAnimator = ValueAnimator.ofFloat(0, 1.0F);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rate = animation.getAnimatedFraction();
                invalidate();
            }
        });
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // No listener may be set; the animation still ends normally.
                if (mOnFinishListener != null) {
                    mOnFinishListener.onAnimFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mValueAnimator.setDuration(500);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clipPath.reset();
        // At rate 0 the circle has no area; at rate 1 radius r reaches every screen corner.
        clipPath.addCircle(center_x,center_y,r * rate,Path.Direction.CCW);
        canvas.clipPath(clipPath);
        if (drawBitmap != null) {
            canvas.drawBitmap(drawBitmap,0,0,mPaint);
        }
    }

    public void start(float x, float y) {
        // A call while the animation runs is ignored, keeping its current center and radius.
        if (mValueAnimator != null && !mValueAnimator.isRunning()) {
            center_x = x;
            center_y = y;
            // radius reaching the farthest screen corner from the center point
            int r1 = (int) Math.sqrt(x * x + y * y);
            int r2 = (int) Math.sqrt(Math.pow(ScreenUtils.getScreenWidth() - x, 2) + y * y);
            int r3 = (int) Math.sqrt(Math.pow(x, 2) + Math.pow(ScreenUtils.getScreenHeight() - y, 2));
            int r4 = (int) Math.sqrt(Math.pow(ScreenUtils.getScreenWidth() - x, 2) + Math.pow(ScreenUtils.getScreenHeight() - y, 2));
            // The farthest corner sets the radius. On a 1080x1920 screen with center (200, 300)
            // the distances truncate to 360, 929, 1632 and 1843, so r = 1843.
            r = (float)Math.max(r1,Math.max(r2,Math.max(r3,r4)));
            mValueAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mValueAnimator != null) {
            // A running animator that is cancelled also reports onAnimationEnd, so the finish
            // listener can fire here.
            mValueAnimator.cancel();
        }
        if (drawBitmap != null) {
            // Releases the decoded image's pixel memory once the view leaves the window.
            drawBitmap.recycle();
        }
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
    }
}
