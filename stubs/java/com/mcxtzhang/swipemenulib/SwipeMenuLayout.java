// Stand-in for SwipeDelMenuLayout (com.mcxtzhang, not served): the first child fills the row, the
// other children form a menu to its right that a left swipe reveals; one menu is open at a time.
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {
    private static SwipeMenuLayout sViewCache;
    private boolean mSwipeEnable = true;
    private int mMenuWidth;
    private float mDownX, mDownScroll;
    private boolean mDragging;
    private final int mTouchSlop;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    /**
     * In this stub the XML attributes go only to ViewGroup, so the library's own attributes for
     * enabling the swipe, iOS-style blocking and swipe direction have no effect, and the menu
     * always opens with a left swipe.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The menu that is open now, or null. */
    public static SwipeMenuLayout getViewCache() {
        return sViewCache;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }

    public void smoothClose() {
        if (sViewCache == this) sViewCache = null;
        animateScroll(0);
    }

    public void quickClose() {
        if (sViewCache == this) sViewCache = null;
        scrollTo(0, 0);
    }

    private void open() {
        if (sViewCache != null && sViewCache != this) sViewCache.smoothClose();
        sViewCache = this;
        animateScroll(mMenuWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) measureChild(child, widthMeasureSpec, heightMeasureSpec);
            else measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            if (i > 0) mMenuWidth += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        int width = getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) return false;
        // In the library, a touch on another row closes the menu that is open. In this stub a
        // touch does not close it; an open menu closes only when another one opens (see open).
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownScroll = getScrollX();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            mDragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = (int) (mDownScroll + mDownX - ev.getX());
                scrollTo(Math.max(0, Math.min(mMenuWidth, x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (getScrollX() > mMenuWidth / 2) open();
                else smoothClose();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void animateScroll(int x) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.start();
    }
}
