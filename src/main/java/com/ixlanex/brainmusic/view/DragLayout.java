/*
 * Floating RelativeLayout that the user drags around the screen and that snaps to the nearest side
 * edge on release. It starts in the bottom-right corner and returns there whenever it becomes
 * visible or changes size. It can slide partly off its edge into a dimmed hidden state. Intercept
 * and touch handlers share lastX, lastY and startX so that a drag starting on a child still moves
 * the whole view. A tap that barely moves falls through to onTouchEvent, which fires the click
 * listener. Every position change goes through the shared MarginLayoutParams object.
 */
package com.ixlanex.brainmusic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.priteza.fenroren.library.utils.DensityUtils;

public class DragLayout extends RelativeLayout implements View.OnTouchListener {


    /**
     * hideWidth, 40dp, is both the gap kept below the default position and how far the view slides
     * off its edge when hidden.
     */
    private int lastX, lastY, startX, endX, top, left , hideWidth;
    private boolean isMoved = false;
    private onDragViewClickListener mLister;
    /**
     * isLeft starts false, so before any drag, hiding treats the view as docked to the right,
     * matching its default corner.
     */
    private boolean show = true;
    private int screenWidth, screenHeight;
    private Context mContext;

    private MarginLayoutParams layoutParams;
    private OnDraggingListener onDraggingListener;

    public void setOnDragViewClickListener(onDragViewClickListener listener) {
        this.mLister = listener;
    }

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        //获取屏幕宽度
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        screenWidth = outMetrics.widthPixels;
        // Height in pixels minus the status bar, used both for the bottom clamp while dragging and
        // for the default top margin.
        screenHeight = outMetrics.heightPixels - getStatusBarHeight();
        init();
    }

    public void init() {
        hideWidth = DensityUtils.dp2px(getContext(), 40);
        setOnTouchListener(this);
    }


    private void checkLayoutParamsNull(){
        // Takes the params lazily and places the view at its default corner. Example: screenHeight
        // 2000, height 300, hideWidth 120 gives a topMargin of 1580. The parent must supply
        // MarginLayoutParams, or the cast fails.
        if (layoutParams==null) {
            layoutParams= (ViewGroup.MarginLayoutParams) getLayoutParams();
            layoutParams.topMargin= screenHeight -getHeight()-hideWidth;
            layoutParams.leftMargin=screenWidth - getWidth();
            setLayoutParams(layoutParams);
        }
    }
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility==VISIBLE) {
            // Posted so that getWidth and getHeight hold measured values. Any dragged position is
            // discarded in favour of the default corner.
            post(new Runnable() {
                @Override
                public void run() {
                    layoutParams= (ViewGroup.MarginLayoutParams) getLayoutParams();
                    layoutParams.topMargin= screenHeight -getHeight()-hideWidth;
                    layoutParams.leftMargin=screenWidth - getWidth();
                    setLayoutParams(layoutParams);
                }
            });

        }

    }




    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change sends the view back to the default corner, after layout so the new size
        // is known.
        post(new Runnable() {
            @Override
            public void run() {
                layoutParams= (ViewGroup.MarginLayoutParams) getLayoutParams();
                layoutParams.topMargin= screenHeight -getHeight()-hideWidth;
                layoutParams.leftMargin=screenWidth - getWidth();
                setLayoutParams(layoutParams);
            }
        });
    }

    public void setOnDragingListener( OnDraggingListener listener) {
        onDraggingListener = listener;
    }

    private void callbackOnDrag() {
        if (this.onDraggingListener!=null) {
            this.onDraggingListener.onDragging();
        }
    }

    private void callbackFinishDrag() {
        if (this.onDraggingListener != null) {
            this.onDraggingListener.onFinish();
        }
    }

    public boolean onTouch(View arg0, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // Fires on every MOVE event, not once per drag.
                callbackOnDrag();
                isMoved = true;
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                left = arg0.getLeft() + dx;
                top = arg0.getTop() + dy;
                int right = arg0.getRight() + dx;
                int bottom = arg0.getBottom() + dy;

                //限制左右上下四个边界
                if (left < 0) {
                    left = 0;
                    right = left + arg0.getWidth();
                }
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - arg0.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + arg0.getHeight();
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - arg0.getHeight();

                }
                // Moves the view for this frame without touching its params; ACTION_UP saves top
                // into the params, and the snap animation sets the horizontal margin.
                arg0.layout(left, top, right, bottom);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_DOWN:
                // Also set in onInterceptTouchEvent, because a child that takes the DOWN event
                // keeps it from this listener.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                //记录起始位置的X的位置
                startX = lastX;
                break;
            case MotionEvent.ACTION_UP:
                callbackFinishDrag();
                if (isMoved) {
                    // Saves the vertical drag position so the next layout pass does not reset it.
                    layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                    layoutParams.topMargin= top;
                    setLayoutParams(layoutParams);
                }
                endX = (int) event.getRawX();
                // Less than 6px of horizontal travel counts as a tap. Returning false lets the
                // view's own onTouchEvent see this UP and call the click listener.
                if (Math.abs(startX - endX) < 6) {
                	/*抬起消息给OnClick*/
                    return false;
                }
                // Snaps to whichever half holds the centre: screenWidth 1080, width 240 and left
                // 300 give a centre of 420, below 540, so it snaps left.
                if (left + arg0.getWidth() / 2 < screenWidth / 2) {
                    startScroll(left, screenWidth / 2, true);
                } else {
                    startScroll(left, screenWidth / 2, false);
                }
                break;

        }
        //消费消息
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only when onTouch returns false, the near-zero-travel UP, because returning true
        // from the touch listener keeps events away from onTouchEvent.
        if (mLister != null) {
            mLister.onDragViewClick();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (getParent() != null) {
            // Stops ancestors such as scrolling containers from taking the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int x = Math.abs((int) event.getRawX() - lastX);
            int y = Math.abs((int) event.getRawY() - lastY);
            // Once the pointer has moved over 100px on either axis, later events are redirected to
            // this view, so dragging from a clickable child moves the layout.
            if (x > 100 || y > 100) {
                return true;
            }

        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = (int) event.getRawX();
            lastY = (int) event.getRawY();
            startX = lastX;
        }
        return super.onInterceptTouchEvent(event);
    }

    private boolean isLeft;

    public void startScroll(final int start, int des, final boolean isLeft) {
        // Remembered so that setShowOrHide knows which edge the view is docked to.
        this.isLeft = isLeft;

        // Only the animated fraction is used. To the left, leftMargin goes from start to 0; to the
        // right, from start to screenWidth minus width, e.g. 600 to 840 when screenWidth is 1080
        // and width is 240.
        ValueAnimator animator = ValueAnimator.ofFloat(start, des).setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isLeft) {
                    layoutParams.leftMargin = (int) (start * (1 - animation.getAnimatedFraction()));
                }else {
                    layoutParams.leftMargin = (int) (start + (screenWidth - start - getWidth()) * animation.getAnimatedFraction());
                }
                setLayoutParams(layoutParams);
            }
        });
        animator.start();

    }


    public void setShowOrHide(boolean flag) {
        // Does nothing if the requested state is already current or the view is not visible.
        if (show == flag) return;
        if (getVisibility()!=VISIBLE) return;
        checkLayoutParamsNull();
        this.show = flag;

        if (isLeft) {
            // Hiding moves the view hideWidth past its docked edge. On the right side the right
            // margin is also pulled to -hideWidth so that the off-screen part is not squeezed.
            showOrHideLeftMarginAnimator(layoutParams.leftMargin, flag ? 0 : -hideWidth);
            showOrHideRightMarginAnimator(layoutParams.rightMargin, 0);
        }else {
            showOrHideLeftMarginAnimator(layoutParams.leftMargin,screenWidth-getWidth() + (flag ? 0 : hideWidth));
            showOrHideRightMarginAnimator(layoutParams.rightMargin,  flag ? 0 : -hideWidth);
        }
        setLayoutParams(layoutParams);
        // Hidden state is shown at 40% opacity.
        setAlpha(flag ? 1f : 0.4f);
    }

    private void showOrHideLeftMarginAnimator(int start, int des){
        ValueAnimator animator=ValueAnimator.ofInt(start, des).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                layoutParams.leftMargin= (Integer) animation.getAnimatedValue();
                setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    private void showOrHideRightMarginAnimator(int start, int des){
        ValueAnimator animator=ValueAnimator.ofInt(start, des).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                layoutParams.rightMargin= (Integer) animation.getAnimatedValue();
                setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Reads the platform's status bar height resource; if it is missing, the result is 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public interface onDragViewClickListener {
        void onDragViewClick();
    }

    public interface OnDraggingListener {

        /**
         * onDragging runs for each MOVE event. onFinish runs for each UP event, including taps.
         */
        void onDragging();

        void onFinish();
    }
}
