/*
 * A RelativeLayout that can fix its aspect ratio and reports vertical drags to a
 * FlingEdgeListener. onMeasure sizes the height from the width when layoutRatio is set, or the
 * width from the height when only layoutRatio2 is set. onInterceptTouchEvent records the down
 * point and takes over the gesture once the finger moves more than 100px vertically. onTouchEvent
 * then measures the drag as a fraction of half the height (or half the value given to
 * setHeightRaw), clamped to [-1, 1]. Releasing at 1 calls onFlingUp and releasing at -1 calls
 * onFlingDown.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

import com.priteza.fenroren.library.R;

public class MyFlingRelativeLayout extends RelativeLayout {
    /**
     * -1 means unset. layoutRatio gives the height as a multiple of the width and is checked
     * before layoutRatio2, which gives the width as a multiple of the height.
     */
    private float layoutRatio = -1;
    private float layoutRatio2 = -1;

    public MyFlingRelativeLayout(Context context) {
        super(context);

    }

    /**
     * Vertical drag distance as a fraction of maxY, positive for an upward drag and clamped to
     * [-1, 1]. It is reset to 0 on each down and after each release.
     */
    private float unLockPercent;
    private float downX;
    private float downY;
    /**
     * Half the measured height, or half the height given to setHeightRaw. The int division
     * truncates, so a height of 801 gives 400.
     */
    private float maxY;


    public MyFlingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateHierarchy(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: width 1080 with layoutRatio 0.5 gives height 540. Both specs are forced to
        // EXACTLY, so super.onMeasure lays out the children inside that fixed size whatever mode
        // the parent used.
        if (layoutRatio != -1) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * layoutRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (layoutRatio2 != -1) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int width = (int) (height * layoutRatio2);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    private void inflateHierarchy(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // An absent attribute yields -1, which keeps normal measuring. recycle sits in finally
            // so the TypedArray is returned even if a read throws.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stress);
            try {
                layoutRatio = a.getFloat(R.styleable.stress_layout_ratio, -1);
                layoutRatio2 = a.getFloat(R.styleable.stress_layout_ratio2, -1);
            } finally {
                a.recycle();
            }
        }
    }

    public void setLayoutRatio(float layoutRatio) {
        this.layoutRatio = layoutRatio;
        requestLayout();
    }

    public void setLayoutRatio2(float layoutRatio) {
        this.layoutRatio2 = layoutRatio;
        requestLayout();
    }

    /**
     * Puts both sentinels back, so the next measure pass uses the parent's specs unchanged.
     */
    public void clearLayoutRatio() {
        this.layoutRatio = -1;
        this.layoutRatio2 = -1;
    }

    FlingEdgeListener flingEdgeListener;
    int screenWidth;
    GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new MyGestureListener());

    private class MyGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float velocityY) {
            // velocityY is in pixels per second and is negative for an upward fling. Below -600
            // reports up, above 600 reports down, and anything in between reports nothing.
            if (velocityY < -600 && flingEdgeListener != null) {
                flingEdgeListener.onFlingUp();
            }
            if (velocityY > 600 && flingEdgeListener != null) {
                flingEdgeListener.onFlingDown();
            }
            return true;
        }
    }

    public void setFlingEdgeListener(FlingEdgeListener flingEdgeListener) {
        this.flingEdgeListener = flingEdgeListener;
    }

    public interface FlingEdgeListener {
        void onFlingUp();

        void onFlingDown();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning true on the down claims the gesture, so the later MOVE and UP events come
            // here. This branch covers touches that no child took.
            maxY = (height == -1 ? getHeight() : height) / 2;
            downX = motionEvent.getX();
            downY = motionEvent.getY();
            unLockPercent = 0;
            return true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: maxY 400, down at y 900 and now at y 700 gives (900 - 700) / 400 = 0.5; at
            // y 500 or less it clamps to 1. With maxY 0, any nonzero move clamps straight to 1 or
            // -1.
            unLockPercent = (downY - motionEvent.getY()) / maxY;
            if (unLockPercent >= 1) {
                unLockPercent = 1;
            }
            if (unLockPercent <= -1) {
                unLockPercent = -1;
            }
            return true;
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Only a drag that reached the clamp, a full maxY in one direction, fires a callback.
            // UP still falls through to super.onTouchEvent afterwards.
            if (unLockPercent == 1 && flingEdgeListener != null) {
                flingEdgeListener.onFlingUp();
            }
            if (unLockPercent == -1 && flingEdgeListener != null) {
                flingEdgeListener.onFlingDown();
            }
            unLockPercent = 0;
        }

        return super.onTouchEvent(motionEvent);
    }

    private int interDownX;
    private int interDownY;

    /**
     * From the next down on, this value replaces getHeight() as the basis for maxY. Passing -1,
     * the initial value, goes back to the measured height.
     */
    public void setHeightRaw(int height) {
        this.height = height;
    }

    private int height = -1;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;//拦截标志 ，默认不拦截（false），拦截（true）
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://ActionDown事件不可以拦截。
                //必须记录按下的坐标，因为他要通过和ActionMove中的坐标来判断是否拦截
                interDownX = (int) event.getX();
                interDownY = (int) event.getY();
                // Sets the same drag state as the down branch of onTouchEvent. Once a child takes
                // the down, this view's onTouchEvent never sees it and only gets the events that
                // follow an interception.
                maxY = (height == -1 ? getHeight() : height) / 2;
                downX = event.getX();
                downY = event.getY();
                unLockPercent = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = Math.abs(interDownY - event.getY());//dY纵向滑动的偏移量
                // 纵向滑动超过阈值时拦截事件，所以设置为true。
                if (dy > 100)
                    intercepted = true;
                break;
        }
        // Returning true on a MOVE makes the framework cancel the child and route the rest of the
        // gesture to onTouchEvent. That method then continues from the down point recorded here.
        return intercepted;
    }
}
