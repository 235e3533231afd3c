/*
 * A FrameLayout holding exactly one content child, which the user can drag downward with
 * ViewDragHelper anywhere between top 0 and the child's own height. On release the child snaps to
 * the top or the bottom, based on a short fling or on how far it was dragged. The drag offset is
 * kept in mCurrentTop, and onLayout reapplies it, so each relayout keeps the dragged position.
 * When isShield is set, all touch, layout and scroll handling falls back to FrameLayout. When the
 * settle ends with the child at the bottom, isClosed becomes true and the listener gets
 * onDragToBottom.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 纵向的垂直拖动的View
 */
public class VerticalDragLayout extends FrameLayout {
    private ViewDragHelper mViewDragHelper;
    private View mContentView;

    /**
     * The current top offset of the content, written on every drag or settle step and read by
     * onLayout.
     */
    private int mCurrentTop = 0;
    /**
     * Compared against 1 - top/height, the fraction of the content still showing. For height 800,
     * top 200 gives 0.75, which is at or below the threshold, so the child closes; top 199 gives
     * about 0.751, so it returns to the top.
     */
    private static final float TRIGGER_THRESHOLD_VALUE = 0.75f;


    public VerticalDragLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public VerticalDragLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalDragLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A sensitivity of 0.5 makes ViewDragHelper double its touch slop, so a drag must move
        // further before it starts.
        mViewDragHelper = ViewDragHelper.create(this, 0.5f, new ViewDragHelperCallBack());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Shielded layouts let FrameLayout place the child and ignore any drag offset.
        if (isShield) {
            return;
        }
        // Without this, the requestLayout from onViewPositionChanged would put the child back at
        // its margin on each frame. FrameLayout child params extend MarginLayoutParams, so the
        // cast holds.
        MarginLayoutParams layoutParams = (MarginLayoutParams) mContentView.getLayoutParams();
        mContentView.layout(layoutParams.leftMargin, mCurrentTop + layoutParams.topMargin, mContentView.getMeasuredWidth()
                + layoutParams.leftMargin, mCurrentTop + mContentView.getMeasuredHeight() + layoutParams.topMargin);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Checked after XML inflation: zero children or several children throw.
        if (getChildCount() != 1) {
            throw new RuntimeException("子View必须只有1个，就是内容View");
        }
        mContentView = getChildAt(0);
    }

    @Override
    public void computeScroll() {
        if (isShield) {
            return;
        }
        // Moves the child one animation step toward the settle target and keeps posting frames
        // until the helper reports the settle finished.
        if (mViewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isShield) {
            return super.onInterceptTouchEvent(ev);
        }
        // Lets the helper take the gesture from inner views once a vertical drag on the content
        // passes the touch slop.
        final boolean shouldInterceptTouchEvent = mViewDragHelper.shouldInterceptTouchEvent(ev);
        return shouldInterceptTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isShield) {
            return super.onTouchEvent(event);
        }
        mViewDragHelper.processTouchEvent(event);
        // Returning true keeps the move and up events coming, which the helper needs to finish the
        // drag.
        return true;
    }


    /**
     * Recomputed each time the drag state returns to idle.
     */
    private boolean isClosed = false;//标识当前内容View是否是关闭状态

    public boolean isClosed() {
        return isClosed;
    }

    private boolean isShield = false;

    public void setShield(boolean isShield) {
        this.isShield = isShield;
    }

    public void setOnDragStateChangeListener(OnDragStateChangeListener onDragStateChangeListener) {
        this.mOnDragStateChangeListener = onDragStateChangeListener;

    }

    private OnDragStateChangeListener mOnDragStateChangeListener;

    public interface OnDragStateChangeListener {
        void onStartDrag();

        void onStopDrag();

        void onDragToBottom();
    }


    private class ViewDragHelperCallBack extends ViewDragHelper.Callback {
        private int mDownX, mDownY;

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the content child can be dragged; any other view is refused.
            return child == mContentView;
        }


        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);
            // The start position is recorded here so onViewReleased can measure the gesture's dx
            // and dy.
            mDownX = capturedChild.getLeft();
            mDownY = capturedChild.getTop();
        }


        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Keeps top within 0..height; for height 600, a proposed -20 becomes 0 and 700 becomes
            // 600.
            if (top < 0) {
                return 0;
            }
            return Math.min(top, mContentView.getHeight());
        }


        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            final int finalLeft = releasedChild.getLeft();
            final int left = releasedChild.getLeft();
            final int top = releasedChild.getTop();
            // A short fling is any release that moved less than a third of the height, e.g. under
            // 300 px for a 900 px child.
            int threshold = releasedChild.getHeight() / 3;

            int dx = left - mDownX;
            int dy = top - mDownY;

            Runnable scrollToTop = new Runnable() {
                @Override
                public void run() {
                    mViewDragHelper.settleCapturedViewAt(finalLeft, 0);
                }
            };
            Runnable scrollToBottom = new Runnable() {
                @Override
                public void run() {
                    final int height = releasedChild.getHeight();
                    mViewDragHelper.settleCapturedViewAt(finalLeft, height);
                }
            };
            Runnable pendingScrollTask = new Runnable() {
                @Override
                public void run() {
                    float value = 1.0F - 1.0F * releasedChild.getTop() / releasedChild.getHeight();
                    if (value <= TRIGGER_THRESHOLD_VALUE) {
                        scrollToBottom.run();
                    } else {
                        scrollToTop.run();
                    }
                }
            };
            // Only mainly vertical releases settle; a mostly horizontal release leaves the child
            // where it stopped.
            if (Math.abs(dy) > Math.abs(dx)) {
                // A short, fast gesture goes by direction: dy 120 with a positive yvel closes the
                // child, while any upward motion reopens it.
                if (Math.abs(dy) < threshold && Math.abs(yvel) > Math.abs(mViewDragHelper.getMinVelocity())) {//手势识别
                    if (dy > 0 && yvel > 0) {
                        scrollToBottom.run();
                    } else {
                        scrollToTop.run();
                    }
                } else {
                    // Slower or longer drags go by position, using the TRIGGER_THRESHOLD_VALUE
                    // fraction.
                    pendingScrollTask.run();
                }

            }
            // Triggers computeScroll, which drives the settle started above.
            invalidate();
        }


        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Stores the new top and relayouts, so onLayout places the child at the dragged
            // offset.
            mCurrentTop = top;
            requestLayout();
        }

        // 要达到滑动效果必须返回ContentView的高度，没有这个 滑动效果就没有
        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A zero range for other views tells the helper they cannot be dragged vertically.
            if (mContentView == null) {
                return 0;
            } else if (mContentView == child) {
                return mContentView.getHeight();
            }
            return 0;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            if (state == ViewDragHelper.STATE_DRAGGING) {
                if (mOnDragStateChangeListener != null) {
                    mOnDragStateChangeListener.onStartDrag();
                }

            } else if (state == ViewDragHelper.STATE_IDLE) {
                if (mOnDragStateChangeListener != null) {
                    mOnDragStateChangeListener.onStopDrag();
                }
                // Closed only when the child rests exactly at its own height, the bottom clamp,
                // which a settle to the bottom reaches.
                isClosed = mContentView.getTop() == mContentView.getHeight();
                if (isClosed) {
                    if (mOnDragStateChangeListener != null) {
                        mOnDragStateChangeListener.onDragToBottom();
                    }
                }
            }
        }
    }


}
