/*
 * Layout that reports a downward drag starting near its top through FlingBackListener, and streams
 * the drag to an optional TouchListener. Sizes derived from the height are computed after layout;
 * interception takes over a gesture that moves more than 100 px vertically from a start in the top
 * quarter. onTouchEvent turns the travel into progress clamped to −1..1, reports the offset on
 * each move, and fires onFling on release only when the drag went down at least a fifth of the
 * height.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 下拉返回的布局
 */
public class FlingDownBackRelativeLayout extends MyRelativeLayout {

    private float unLockPercent;
    private float maxY;
    private float downY;
    /**
     * Y of the touch-down; it is not updated during moves, so onMove reports the total offset
     * since the start of the gesture.
     */
    private float moveY;
    /**
     * Only gestures that begin above this line, a quarter of the height, can be intercepted from
     * children.
     */
    private float downYArea;

    private int interDownY;



    public FlingDownBackRelativeLayout(Context context) {
        super(context);
        init();
    }

    public FlingDownBackRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        // The height is still 0 while the constructor runs, so the sizes are computed in a posted
        // runnable, after the view has been laid out.
        this.post(new Runnable() {
            @Override
            public void run() {
                maxY = getHeight() / 5;
                downYArea = getHeight() / 4;
            }
        });
    }

    private TouchListener mTouchListener;
    private FlingBackListener flingEdgeListener;

    public void setTouchListener(TouchListener mTouchListener) {
        this.mTouchListener = mTouchListener;
    }

    public FlingBackListener getFlingEdgeListener() {
        return flingEdgeListener;
    }

    public void setFlingEdgeListener(FlingBackListener flingEdgeListener) {
        this.flingEdgeListener = flingEdgeListener;
    }


    public interface FlingBackListener {
        void onFling();
    }

    public interface TouchListener {
        void onActionDown();
        /**
         * Receives the current y minus the touch-down y: positive while the finger is below where
         * it started.
         */
        void onMove(float paddingY);
        void onActionUp();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            moveY = event.getY();
            unLockPercent = 0;
            if (mTouchListener != null) {
                // Also called from onInterceptTouchEvent when a child had the touch-down, so
                // listeners get onActionDown in either case.
                mTouchListener.onActionDown();
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example with a height of 1000, so maxY is 200: down at 100, finger at 350 gives −250
            // / 200 = −1.25, clamped to −1, and release fires onFling.
            unLockPercent = (downY - event.getY()) / maxY;
            if (unLockPercent >= 1) {
                unLockPercent = 1;
            }
            if (unLockPercent <= -1) {
                unLockPercent = -1;
            }
            if (mTouchListener != null) {
                mTouchListener.onMove(event.getY() - moveY);
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (unLockPercent == -1) {
                if (flingEdgeListener != null) {
                    flingEdgeListener.onFling();
                }
            }
            unLockPercent = 0;
            if (mTouchListener != null) {
                // Called after the fling check, on every release this view handles, whether or not
                // it flung.
                mTouchListener.onActionUp();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            interDownY = (int) event.getY();
            moveY = event.getY();
            // Refreshes the scale from the current height on each touch-down, since a child may
            // take the touch-down and onTouchEvent never sees it.
            maxY = getHeight() / 5;
            downY = event.getY();
            unLockPercent = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The 100 px threshold is raw pixels; the start must also lie in the top quarter, so
            // vertical drags that start lower stay with the children.
            if (Math.abs(interDownY - event.getY()) > 100 && downY < downYArea) {
                intercept = true;
                if (mTouchListener != null) {
                    mTouchListener.onActionDown();
                }
            }
        }
        return intercept;
    }

}
