/*
 * ViewPager whose swiping is switched on and off by canTouch, which starts off.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoTouchViewPager extends ViewPager {
    private boolean canTouch = false;

    public NoTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchViewPager(Context context) {
        super(context);
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    @Override
    public void setCurrentItem(int item) {
        // While touch is off, a page change jumps without animation.
        if (canTouch) {
            super.setCurrentItem(item);
        } else {
            super.setCurrentItem(item, false);
        }
    }

    @Override
    public void setCurrentItem(final int item, final boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while touch is off ignores drags here. Because onInterceptTouchEvent
        // also returns false, events are left to the pages' own views.
        return !canTouch ? false : super.onTouchEvent(ev);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !canTouch ? false : super.onInterceptTouchEvent(ev);
    }
}
