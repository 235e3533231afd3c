/*
 * A RecyclerView whose vertical scrolling can be switched off, so an enclosing view such as a drag
 * menu can own vertical gestures.
 */
package com.ixlanex.brainmusic.view.drag_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollDisableRecyclerView extends RecyclerView {
    private boolean verticleScrollingEnabled = true;

    public ScrollDisableRecyclerView(Context context) {
        super(context);
    }

    public ScrollDisableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollDisableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void enableVersticleScroll(boolean verticleScrollingEnabled) {
        this.verticleScrollingEnabled = verticleScrollingEnabled;
    }

    public boolean isVerticleScrollingEnabled() {
        return verticleScrollingEnabled;
    }

    /**
     * When disabled, reports a zero vertical range, so callers reading it, such as scrollbar
     * drawing, see no scrollable content.
     */
    @Override
    public int computeVerticalScrollRange() {
        if (isVerticleScrollingEnabled()) {
            return super.computeVerticalScrollRange();
        } else {
            return 0;
        }
    }

    /**
     * When disabled it never intercepts, so a child that takes a touch keeps the whole gesture
     * instead of the list taking it over to scroll.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isVerticleScrollingEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }
}
