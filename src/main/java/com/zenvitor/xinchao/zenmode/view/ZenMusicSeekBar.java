/*
 * Draws a horizontal progress bar clipped to a rounded rectangle, with a background fill under a
 * progress-coloured rectangle covering the fraction progress of the width. Touch drags set
 * progress from the finger's x position, clamped to 0..1, and report start, updates and stop
 * through OnProgressUpdateListener.
 */
package com.zenvitor.xinchao.zenmode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 拟态seekBar
 */
public class ZenMusicSeekBar extends View {
    private int mBgColor = 0xffffffff;
    private int mProgressColor = 0xffffff00;
    private Paint mPaint;
    /**
     * Fraction of the width to fill; touch keeps it in 0..1, and it starts half full.
     */
    private float progress = 0.5f;
    /**
     * Corner radius in px, read only when the clip path is built.
     */
    private int radius = 0;
    private Path mPath = new Path();


    public ZenMusicSeekBar(Context context) {
        this(context, null);
    }

    public ZenMusicSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZenMusicSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mProgressColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF rectF = new RectF();
        rectF.set(0,0,w,h);
        // The clip path is rebuilt on each size change from the current radius, so a radius set
        // later takes effect only at the next size change.
        mPath.reset();
        mPath.addRoundRect(rectF,radius,radius, Path.Direction.CCW);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            // Keeps scrolling parents from intercepting the drag once it begins.
            getParent().requestDisallowInterceptTouchEvent(true);
            if(mOnProgressUpdateListener != null) {
                mOnProgressUpdateListener.onStartTrackingTouch(this);
            }
            // Consuming DOWN here, without calling super, makes this view the target of the rest
            // of the gesture, whose later events reach onTouchEvent through super.
            return true;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clipping first rounds the corners of both fills below.
        canvas.clipPath(mPath);
        canvas.drawColor(mBgColor);
        // Filled width is width*progress, e.g. 400px at 0.25 gives 100px.
        canvas.drawRect(0,0,getWidth() * progress,getHeight(),mPaint);
    }
    public void setBgColor(int mBgColor) {
        this.mBgColor = mBgColor;
    }
    public void setProgressColor(int mProgressColor) {
        this.mProgressColor = mProgressColor;
        mPaint.setColor(mProgressColor);
    }
    public void setRadius(int radius) {
        this.radius = radius;
    }
    public void setProgress(float progress) {
        this.progress = progress;
    }
    public float getProgress() {
        return progress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if(action == MotionEvent.ACTION_DOWN) {
            if(mOnProgressUpdateListener != null) {
                mOnProgressUpdateListener.onStartTrackingTouch(this);
            }
            return true;
        } else if(action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // E.g. with width 400, x 100 gives 0.25, x -20 clamps to 0 and x 500 clamps to 1.
            progress = event.getX() / getWidth();
            progress = Math.min(Math.max(progress,0f),1f);
            invalidate();
            if(action == MotionEvent.ACTION_UP) {
                if(mOnProgressUpdateListener != null) {
                    // On release the final progress is reported before the stop callback.
                    mOnProgressUpdateListener.onProgressUpdate(this,progress,true);
                    mOnProgressUpdateListener.onStopTrackingTouch(this);
                }
            } else {
                if(mOnProgressUpdateListener != null) {
                    mOnProgressUpdateListener.onProgressUpdate(this,progress,true);
                }
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
    private OnProgressUpdateListener mOnProgressUpdateListener;
    public interface OnProgressUpdateListener{
        void onProgressUpdate(ZenMusicSeekBar seekBar,float progress,boolean fromUser);
        void onStartTrackingTouch(ZenMusicSeekBar seekBar);
        void onStopTrackingTouch(ZenMusicSeekBar seekBar);
    }

    public void setOnProgressUpdateListener(OnProgressUpdateListener onProgressUpdateListener) {
        this.mOnProgressUpdateListener = onProgressUpdateListener;
    }
}
