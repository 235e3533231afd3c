/*
 * Draws one rounded bar per page and animates a fill on the current bar, moving to the next page
 * when the fill completes. start posts mTick on the view every 16 ms. Each tick adds the real time
 * since the last tick to mElapsed. When playSecond seconds have passed, the tick moves mPos on,
 * wrapping to the first page, and tells the listener. onDraw reads mPos and mElapsed to size and
 * fill the bars. setItemSize, setPos and reset restart the count, and stop or detaching ends the
 * ticking.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.fenroren.commonlib.utils.ConverUtils;

/**
 * Page indicator of an endless banner: one bar per page, the current one long and filling up over
 * playSecond seconds; when it is full the listener is told to move on and the next bar fills.
 */
public class RecycleViewCountDownIndicatorView extends View {

    public interface OnPosChangeListener {
        void onPosChange(int pos);
    }

    private static final long FRAME_MS = 16;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private OnPosChangeListener mListener;
    private int mItemBgColor = Color.parseColor("#19161731");
    private int mProgressColor = Color.parseColor("#4C161731");
    private float mLongItemWidth = 12f;
    private float mSmallItemWidth = 6f;
    private int mItemPadding = 4;
    private int mItemSize;
    private int mPlaySecond = 3;
    private int mPos;
    /**
     * Time spent on the current page in ms, built from uptimeMillis deltas so a late tick still
     * counts its whole gap.
     */
    private long mElapsed;
    private long mLastTick;
    /**
     * Keeps start from posting mTick twice, and lets an already queued tick end itself after stop.
     */
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            long now = SystemClock.uptimeMillis();
            mElapsed += now - mLastTick;
            mLastTick = now;
            // Example: with playSecond 3, itemSize 4 and mPos 3, after 3000 ms mPos becomes 0 and
            // the listener receives 0. Time beyond 3000 ms is dropped rather than carried into the
            // next page.
            if (mElapsed >= mPlaySecond * 1000L) {
                mElapsed = 0;
                mPos = mItemSize > 0 ? (mPos + 1) % mItemSize : 0;
                if (mListener != null) {
                    mListener.onPosChange(mPos);
                }
            }
            invalidate();
            // Reposts itself, so the loop runs until stop or detachment.
            postDelayed(this, FRAME_MS);
        }
    };

    public RecycleViewCountDownIndicatorView(Context context) {
        this(context, null);
    }

    public RecycleViewCountDownIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPosChangeListener(OnPosChangeListener listener) {
        mListener = listener;
    }

    /**
     * The color of the bars that are not filled (not the view's background).
     */
    @Override
    public void setBackgroundColor(int color) {
        mItemBgColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public void setLongItemWidth(float dp) {
        mLongItemWidth = dp;
        requestLayout();
    }

    public void setSmallItemWidth(float dp) {
        mSmallItemWidth = dp;
        requestLayout();
    }

    public void setItemPadding(int dp) {
        mItemPadding = dp;
        requestLayout();
    }

    /**
     * A new count starts again at the first page.
     */
    public void setItemSize(int itemSize) {
        mItemSize = itemSize;
        reset();
        requestLayout();
    }

    public void setPlaySecond(int playSecond) {
        // Floored at 1 so the fill fraction in onDraw never divides by zero.
        mPlaySecond = Math.max(1, playSecond);
    }

    public int getPos() {
        return mPos;
    }

    public void start() {
        if (mRunning) return;
        mRunning = true;
        // Resetting the tick base here keeps the time spent stopped out of mElapsed.
        mLastTick = SystemClock.uptimeMillis();
        postDelayed(mTick, FRAME_MS);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mTick);
    }

    /**
     * Moves the long bar to the given page (modulo the count) and starts its time again.
     */
    protected void setPos(int pos) {
        mPos = mItemSize > 0 ? pos % mItemSize : 0;
        mElapsed = 0;
        mLastTick = SystemClock.uptimeMillis();
        invalidate();
    }

    public void reset() {
        mPos = 0;
        mElapsed = 0;
        mLastTick = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (mItemSize > 0) {
            // Example at density 2 with the defaults and 3 items: 24 + 2*12 + 2*8 = 64 px. With no
            // items the wanted width is 0.
            width = ConverUtils.dp2px(mLongItemWidth) + (mItemSize - 1) * ConverUtils.dp2px(mSmallItemWidth)
                    + (mItemSize - 1) * ConverUtils.dp2px(mItemPadding);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(ConverUtils.dp2px(3), heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the posted tick for a detached view, and start must be called again after
        // reattaching.
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float radius = height / 2f;
        float x = 0;
        for (int i = 0; i < mItemSize; i++) {
            float w = ConverUtils.dp2px(i == mPos ? mLongItemWidth : mSmallItemWidth);
            mRect.set(x, 0, x + w, height);
            mPaint.setColor(mItemBgColor);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            if (i == mPos) {
                // This is the fraction of the page time used, capped at 1. For example, 1500 ms of
                // 3 s fills half the long bar.
                float progress = Math.min(1f, mElapsed / (mPlaySecond * 1000f));
                mRect.set(x, 0, x + w * progress, height);
                mPaint.setColor(mProgressColor);
                canvas.drawRoundRect(mRect, radius, radius, mPaint);
            }
            x += w + ConverUtils.dp2px(mItemPadding);
        }
    }
}
