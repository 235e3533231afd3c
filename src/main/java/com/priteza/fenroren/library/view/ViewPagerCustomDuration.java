/*
 * ViewPager that can ignore touches, and that swaps its private scroller, by reflection, for one
 * whose five-argument startScroll uses scrollDuration in place of the duration asked for. Both
 * constructors install the scroller after the superclass has set up its own. The new scroller
 * reads scrollDuration at each scroll start, so setScrollDuration applies to the next page change.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page change scrolls take scrollDuration ms, and whose swiping can be turned off
 * (setCanTouch(false)).
 */
public class ViewPagerCustomDuration extends ViewPager {

    private boolean canTouch = true;
    private int scrollDuration = 600;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        installScroller();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScroller();
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With canTouch false, the pager neither intercepts nor handles touches, so the user
        // cannot swipe, while setCurrentItem still changes pages.
        return canTouch && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canTouch && super.onTouchEvent(ev);
    }

    private void installScroller() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            // Reusing ViewPager's own interpolator keeps the easing, so only the timing changes.
            scroller.set(this, new Scroller(getContext(), (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, scrollDuration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // The platform scroller stays, with its own duration.
        }
    }
}
