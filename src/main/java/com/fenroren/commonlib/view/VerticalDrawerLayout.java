/*
 * Hosts exactly one child that the user drags vertically with a ViewDragHelper, either downward or
 * upward depending on move2down. On release the child settles either back at top 0 or at the open
 * position, which is plus or minus the height of the descendant with id content. The helper
 * callback clamps each drag, picks the settle target on release and records each new top in
 * mCurrentTop; onLayout then puts the child at that offset, so later layouts keep the dragged
 * position. computeScroll drives each settle frame by frame. When a settle ends at the open
 * position, isOpened becomes true and touches stop reaching the helper until a slide started by
 * openDrawer or closeDrawer ends and recalculates it.
 */
package com.fenroren.commonlib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.fenroren.commonlib.R;

/**
 * <p>
 * 描述：竖直上下抽屉
 */
public class VerticalDrawerLayout extends FrameLayout {

    /**
     * Fraction of the child's height past which a slow release settles open: for a 500 px child, a
     * top of 120 (0.24) opens and a top of 80 (0.16) returns to 0.
     */
    private static final float TRIGGER_THRESHOLD_VALUE = 0.2f;

    /**
     * 标志界面的移动方向
     */
    private boolean move2down = true;

    /**
     * 内容顶部滑动距离
     */
    private int mCurrentTop = 0;

    /**
     * Created in init by every constructor; all touch handling, settling and programmatic slides
     * go through it.
     */
    private ViewDragHelper mViewDragHelper;
    private View mContentView;
    private OnDragStateChangeListener mOnDragStateChangeListener;
    /**
     * Updated only when the helper comes to rest: true if the child's top equals the open
     * position. While it is true, touches bypass the drag helper.
     */
    private boolean isOpened = false;
    /**
     * 为true时禁止拖动抽屉
     */
    private boolean intercept = false;

    public VerticalDrawerLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public VerticalDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A sensitivity of 0.5 makes the helper's touch slop twice the platform default, so a drag
     * must travel further before it is captured.
     */
    private void init() {
        //1.获取ViewDragHelper对象
        mViewDragHelper = ViewDragHelper.create(this, 0.5f, new ViewDragHelperCallBack());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The superclass first lays out the child as a normal FrameLayout, then the child is moved
        // to the drag offset; mContentView must already be set by onFinishInflate.
        super.onLayout(changed, left, top, right, bottom);
        //根据当前滑动距离，定位孩子位置
        MarginLayoutParams params = (MarginLayoutParams) mContentView.getLayoutParams();
        // Example: with topMargin 10 and mCurrentTop -200, the child's top is -190, and its width
        // and height stay the measured ones.
        mContentView.layout(params.leftMargin, mCurrentTop + params.topMargin, mContentView.getMeasuredWidth()
                + params.leftMargin, mCurrentTop + mContentView.getMeasuredHeight() + params.topMargin);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //2.判断当前viewGroup中孩子是不是只有1个
        if (getChildCount() != 1) {
            throw new RuntimeException("子View必须只有1个，就是抽屉View");
        }
        mContentView = getChildAt(0);
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while a settle from smoothSlideViewTo or
        // settleCapturedViewAt is still moving; posting another frame keeps this running until it
        // finishes and the helper turns idle.
        if (mViewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once open, the FrameLayout default decides interception, so children receive touches and
        // no new drag starts.
        if (isOpened) return super.onInterceptTouchEvent(ev);
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isOpened) return super.onTouchEvent(event);
        //将事件分发给ViewDragHelper
        mViewDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees move and up
        // events even when no child consumed the down.
        return true;
    }

    /**
     * 打开抽屉
     */
    public void openDrawer() {
        // Slides back to top 0, the rest position, keeping the current left. Starting a slide puts
        // the helper into settling.
        mViewDragHelper.smoothSlideViewTo(mContentView, mContentView.getLeft(), 0);
        // invalidate makes computeScroll run, so the slide animation advances.
        invalidate();
    }

    /**
     * 关闭抽屉
     */
    public void closeDrawer() {
        // The target is the child's own full height above the top edge, not the content-height
        // open position used by drags.
        int finalTop = -mContentView.getHeight();
        mViewDragHelper.smoothSlideViewTo(mContentView, mContentView.getLeft(), finalTop);
        invalidate();
    }

    /**
     * 抽屉是否打开
     */
    public boolean isOpened() {
        return isOpened;
    }

    public void setOnDragStateChangeListener(OnDragStateChangeListener onDragStateChangeListener) {
        mOnDragStateChangeListener = onDragStateChangeListener;
    }

    public boolean isMove2down() {
        return move2down;
    }

    /**
     * 设置界面移动方向，{@code true}向下，{@code false}向上。
     */
    public void setMove2down(boolean move2down) {
        this.move2down = move2down;
    }

    /**
     * 禁止抽屉响应内部触摸事件
     */
    public void setIntercept(boolean intercept) {
        // Read by tryCaptureView, so it blocks new captures but leaves a drag already in progress
        // alone.
        this.intercept = intercept;
    }

    private class ViewDragHelperCallBack extends ViewDragHelper.Callback {

        private int mDownX, mDownY;

        /**
         * Only the single child can be captured, and nothing can be captured while intercept is
         * true.
         */
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            //指定当前的view是否可以拖拽
            return intercept ? false : child == mContentView;
        }

        /**
         * The capture coordinates are the baseline for dx and dy in onViewReleased.
         */
        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);
            //记录被捕获时view的位置
            mDownX = capturedChild.getLeft();
            mDownY = capturedChild.getTop();
        }

        /**
         * @param top 抽屉移动后的目标top值
         * @param dy  本次拖动的y偏移量
         */
        @SuppressWarnings("all")
        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // In downward mode, tops above the edge are cut to 0 and downward tops pass through;
            // in upward mode, positive tops are cut to 0. The final max keeps any top from going
            // below minus the child's height: for a 500 px child in upward mode, -600 becomes -500
            // and 40 becomes 0.
            if (isMove2down()) {
                if (top < 0) return 0;
            } else {
                if (top > 0) return 0;
            }
            return Math.max(top, -mContentView.getHeight());
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // finalLeft keeps the horizontal position. The runnables below run at once, inside
            // this callback, which settleCapturedViewAt requires.
            int finalLeft = releasedChild.getLeft();
            int left = releasedChild.getLeft();
            int top = releasedChild.getTop();
            int dx = left - mDownX;
            int dy = top - mDownY;
            //顶部滚动方法
            Runnable scrollToTop = new Runnable() {
                @Override
                public void run() {
                    // The open distance comes from the descendant with id content, not from the
                    // dragged child, so it can differ from the child's height.
                    int height = mContentView.findViewById(R.id.content).getHeight();
                    //按移动方向滚动到内容高度处
                    int finalTop = height * (isMove2down() ? 1 : -1);
                    mViewDragHelper.settleCapturedViewAt(finalLeft, finalTop);//参数：最终的left和top
                }
            };
            //底部滚动方法
            Runnable scrollToBottom = new Runnable() {
                @Override
                public void run() {
                    //恢复到初始位置
                    int finalTop = 0;
                    mViewDragHelper.settleCapturedViewAt(finalLeft, finalTop);
                }
            };
            //根据位移动滚动方法
            Runnable scrollToNearest = new Runnable() {
                @Override
                public void run() {
                    // Top as a fraction of the child's height, compared by absolute value so both
                    // directions work: a top of -150 on a 500 px child gives 0.3 and opens.
                    float position = (releasedChild.getTop() * 1.0F) / releasedChild.getHeight();//当前移动位置的百分比
                    if (Math.abs(position) >= TRIGGER_THRESHOLD_VALUE) {//滑动超过设定的比例，显示;否则隐藏
                        scrollToTop.run();
                    } else {
                        scrollToBottom.run();
                    }
                }
            };
            //根据移动方向判断打开或者关闭
            if (Math.abs(dy) > Math.abs(dx)) {//滑动的距离，如果y大于x说明更趋向于优先y
                //比较速率，速率如果大于抽屉的最小速率，按滑动方向滚动
                if (Math.abs(yvel) > Math.abs(mViewDragHelper.getMinVelocity())) {
                    // A fast fling returns to 0 only when the view moved in the open direction
                    // since capture and is released moving back. Every other fling settles open.
                    if (isMove2down() ? (dy > 0 && yvel < 0) : (dy < 0 && yvel > 0)) {
                        scrollToBottom.run();
                    } else {
                        scrollToTop.run();
                    }
                } else {
                    //松开的时候，需要根据所处理的位置，执行开关
                    //1.获取抽屉移动过得距离
                    scrollToNearest.run();
                }
            }
            // invalidate schedules computeScroll, so a settle started above begins animating.
            invalidate();
        }

        /**
         * @param top 最新的top值
         * @param dy  本次top值的变化量
         */
        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Saving the top lets onLayout put the child back at the same place on any later
            // layout pass.
            mCurrentTop = top;
            //为了保证content可以随着top值拖动改变的时候改变位置，需要自己手动的去触发onLayout方法
            requestLayout();
        }

        /**
         * 只是抽屉垂直滑动的范围而已，并不能决定什么
         *
         * @return 当前拖拽view的自身高度
         */
        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A non-zero range lets the helper detect vertical drags past the slop over children
            // that handle clicks, and it scales the settle duration.
            if (mContentView == null) return 0;
            return mContentView == child ? mContentView.getHeight() : 0;
        }

        /**
         * onViewDragStateChanged 状态变化的回调
         *
         * @param state ViewDragHelper.STATE_IDLE       控件静止
         *              ViewDragHelper.STATE_DRAGGING   控件被拖拽或被移动过程
         *              ViewDragHelper.STATE_SETTLING   固定
         */
        @SuppressLint("WrongConstant")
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
                // Opened means the rest position equals plus or minus the content descendant's
                // height for the current direction. onStopDrag has already run before this update,
                // so a listener reading isOpened() there sees the previous value.
                isOpened = (mContentView.getTop() == mContentView.findViewById(R.id.content).getHeight() * (isMove2down() ? 1 : -1));
                if (isOpened && mOnDragStateChangeListener != null) {
                    mOnDragStateChangeListener.onHide();
                }
            }
        }
    }

    /**
     * onStartDrag fires when the helper enters dragging and onStopDrag whenever it goes idle,
     * including after programmatic slides. onHide follows onStopDrag only when the rest position
     * is the open one.
     */
    public interface OnDragStateChangeListener {
        /**
         * 开始拖动
         */
        void onStartDrag();

        /**
         * 停止拖动
         */
        void onStopDrag();

        /**
         * 拖动停止后隐藏
         */
        void onHide();
    }

}
