/*
 * A RecyclerView whose item touch listener stops a running fling as soon as a new finger goes
 * down, leaving all other touch handling unchanged.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView2 extends RecyclerView {

    public MyRecyclerView2(Context context) {
        super(context);
        itemTouch();
    }

    private float unLockPercent;
    private float downX;
    private float downY;
    private float maxY;
    FlingEdgeListener flingEdgeListener;


    public MyRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemTouch();
    }

    public void setFlingEdgeListener(FlingEdgeListener flingEdgeListener) {
        this.flingEdgeListener = flingEdgeListener;
    }

    public interface FlingEdgeListener {
        void onFlingUp();

        void onFlingDown();
    }

    private void itemTouch() {
        this.addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Stopping the settle sets the state to idle before RecyclerView's own
                    // interception sees this down, so the list halts under the finger.
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                        recyclerView.stopScroll();
                    }
                }
                // Returning false means this listener never claims the gesture; events go on to
                // RecyclerView and its children as usual.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
    }
}
