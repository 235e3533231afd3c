/*
 * A RecyclerView whose touch scrolling stays off until setCanScroll(true). While it is off, every
 * touch event is consumed without reaching the scrolling logic. Flings are refused in both states,
 * so a drag stops where the finger lifts.
 */
package com.ixlanex.brainmusic.view.flow_tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class AutoPlayRecyclerView extends RecyclerView {
    private boolean mCanScroll;

    public AutoPlayRecyclerView(Context context) {
        super(context);
    }

    public AutoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPlayRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // mCanScroll starts false, so a newly created view ignores touches.
        if (!mCanScroll) {
            return true;
        } else {
            return super.onTouchEvent(e);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }
}
