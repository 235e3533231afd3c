/*
 * Watches horizontal drags over its children: onInterceptTouchEvent records the down point and
 * takes over the gesture once the finger moves sideways past the touch slop and further than
 * vertically. onTouchEvent then fires the listener on lift if the sideways distance passed the
 * threshold. With swiping disabled, both methods return false, so touches go to the children as
 * usual.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A page that opens its menu (for the lazy mode: the player) when swiped sideways far enough while
 * swiping is enabled. The listener hears of each completed swipe.
 */
public class CoSwipeMenuLayout extends FrameLayout {

    public interface OnMenuExpandListener {
        void onMenuExpand(CoSwipeMenuLayout layout);
    }

    private boolean mSwipeEnable = true;
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;
    private OnMenuExpandListener mListener;

    public CoSwipeMenuLayout(Context context) {
        this(context, null);
    }

    public CoSwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }

    public boolean isSwipeEnable() {
        return mSwipeEnable;
    }

    public void setOnMenuExpandListener(OnMenuExpandListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - mDownX;
            // Taking the gesture here makes the child receive a cancel; a mostly vertical move
            // stays with the child, so scrolling content inside keeps working.
            return Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) {
            return false;
        }
        // The distance is measured from the recorded down point in either direction; at a width of
        // 900, a 320 px swipe fires and a 280 px one does not.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A swipe over a third of the width opens the menu.
            if (Math.abs(ev.getX() - mDownX) > getWidth() / 3f && mListener != null) {
                mListener.onMenuExpand(this);
            }
        }
        // Returning true claims the gesture when no child takes the down event, so the up event
        // still reaches this method.
        return true;
    }
}
