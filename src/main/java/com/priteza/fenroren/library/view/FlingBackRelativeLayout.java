/*
 * Layout that reports a horizontal swipe to the right through FlingBackListener.
 * onInterceptTouchEvent takes over a gesture once the finger moves more than 100 px sideways, so
 * child views keep taps and short moves. onTouchEvent then turns sideways travel into a progress
 * value clamped to −1..1 and fires onFling on release only at −1.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 左右滑动拉回的布局
 */
public class FlingBackRelativeLayout extends MyRelativeLayout {

    /**
     * Signed progress: positive when the finger moves left, negative when it moves right, limited
     * to −1..1.
     */
    private float unLockPercent;
    private float maxX;
    private float downX;
    private int interDownX;

    public FlingBackRelativeLayout(Context context) {
        super(context);
    }

    public FlingBackRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private FlingBackListener flingEdgeListener;

    public FlingBackListener getFlingEdgeListener() {
        return flingEdgeListener;
    }

    public void setFlingEdgeListener(FlingBackListener flingEdgeListener) {
        this.flingEdgeListener = flingEdgeListener;
    }


    public interface FlingBackListener {
        void onFling();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Full progress is a fifth of the view height, not of its width.
            maxX = getHeight() / 5;
            downX = event.getX();
            unLockPercent = 0;
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example with a height of 1000, so maxX is 200: down at 100 and up at 350 give −250 /
            // 200 = −1.25, clamped to −1, which fires onFling.
            unLockPercent = (downX - event.getX()) / maxX;
            if (unLockPercent >= 1) {
                unLockPercent = 1;
            }
            if (unLockPercent <= -1) {
                unLockPercent = -1;
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only the clamped value −1 counts, so a drag to the left, or one to the right shorter
            // than maxX, does nothing.
            if (unLockPercent == -1) {
                if (flingEdgeListener != null) {
                    flingEdgeListener.onFling();
                }
            }
            unLockPercent = 0;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // When a child consumes the touch-down, onTouchEvent never sees it, so the start point
            // and scale must also be recorded here for the later moves.
            interDownX = (int) event.getX();
            maxX = getHeight() / 5;
            downX = event.getX();
            unLockPercent = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The 100 px threshold is raw pixels, not scaled by screen density.
            if (Math.abs(interDownX - event.getX()) > 100) {
                intercept = true;
            }
        }
        return intercept;
    }

}
