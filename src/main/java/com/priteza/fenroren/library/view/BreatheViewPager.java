/*
 * canScroll gates both touch entry points: while it is false, the pager neither intercepts nor
 * consumes touches, so swipes go to the children or the parent.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off (setCanScroll(false)); setCurrentItem still works.
 */
public class BreatheViewPager extends ViewPager {

    private boolean canScroll = true;

    public BreatheViewPager(Context context) {
        super(context);
    }

    public BreatheViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit means super is not called at all while scrolling is off, so the
        // pager's drag handling never starts.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
