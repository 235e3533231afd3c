/*
 * A RecyclerView that turns scrolling and touch into higher-level callbacks. init installs one
 * scroll listener. Each time scrolling goes idle, it reports the last visible position and asks
 * for more items when the last item is fully visible after a scroll toward the end. While
 * scrolling, it reports a visible position for horizontal moves and toggles a hide/show
 * bottom-view state when the vertical direction changes. Every touch also passes through a gesture
 * detector whose onFling turns fast horizontal flings into onEdgeFling(1 or 2). setInterceptTouch
 * makes the list stop its parents from intercepting.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priteza.fenroren.library.view.guide.ScreenUtils;

public class MyRecyclerView extends RecyclerView {
    /**
     * Kept from setLayoutManager only when the manager is a LinearLayoutManager. It stays null
     * otherwise, which turns off the visible-item reports in onScrolled.
     */
    private LinearLayoutManager linearLayoutManager;
    private OnLastVisibleItemPositionChangeListener lastVisibleItemPositionChangeListener;
    private OnVisibleItemChangeListener onVisibleItemChangeListener;
    /**
     * Current hide state of the bottom view, so that onStateChange fires only when the scroll
     * direction flips, not on every scroll step.
     */
    private boolean isHideBottom;

    public MyRecyclerView(Context context) {
        super(context);
        init();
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
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float v1) {
            if (screenWidth == 0) {
                screenWidth = ScreenUtils.getScreenWidth(getContext());
            }
            // velocityX is in pixels per second and is negative when the finger moves left. Beyond
            // 1200 in either direction, the listener gets 2 for left and 1 for right; slower
            // flings report nothing.
            if (velocityX < -1200 && flingEdgeListener != null) {
                flingEdgeListener.onEdgeFling(2);
            }
            if (velocityX > 1200 && flingEdgeListener != null) {
                flingEdgeListener.onEdgeFling(1);
            }
            System.out.println("onFling,velocityX:" + velocityX);
            return true;
        }
    }

    public void setFlingEdgeListener(FlingEdgeListener flingEdgeListener) {
        this.flingEdgeListener = flingEdgeListener;
    }

    public interface FlingEdgeListener {
        /**
         * @param state 1 向右快速滑动 2 向左快速滑动
         */
        void onEdgeFling(int state);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layout;
        }

    }

    OnLoadMoreListener listener;

    public interface OnLastVisibleItemPositionChangeListener {
        void currentPosition(int position);
    }

    private void init() {
        // setOnScrollListener holds a single listener, so another call to it on this view would
        // replace these callbacks. addOnScrollListener adds listeners alongside it.
        setOnScrollListener(new OnScrollListener() {
            //用来标记是否正在向最后一个滑动，既是否向右滑动或向下滑动
            boolean isSlidingToLast = true;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager.
                // Any other manager throws here when scrolling changes state.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (null != lastVisibleItemPositionChangeListener) {
                        lastVisibleItemPositionChangeListener.currentPosition(manager.findLastVisibleItemPosition());
                    }
                    // Example: with 20 items, last fully visible position 19, and a last scroll
                    // toward the end, onLoadMore fires. With an empty adapter, getItemCount() - 1
                    // is -1, which equals the NO_POSITION value returned when nothing is visible,
                    // so this test also passes.
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 && isSlidingToLast) {
                        if (null != listener) {
                            listener.onLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only horizontal moves report. If the last item is fully visible its position is
                // sent, otherwise the first visible one. Example: 10 items with position 9 fully
                // shown sends 9; with positions 3 to 5 on screen it sends 3.
                if (Math.abs(dx) > 0 && null != linearLayoutManager && null != onVisibleItemChangeListener) {
                    int itemCount = linearLayoutManager.getItemCount();
                    onVisibleItemChangeListener.currentPosition((itemCount - 1 == linearLayoutManager.findLastCompletelyVisibleItemPosition()) ? linearLayoutManager.findLastCompletelyVisibleItemPosition() : linearLayoutManager.findFirstVisibleItemPosition());
                }
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                if (getLayoutManager().canScrollHorizontally()) {
                    isSlidingToLast = dx > 0;
                }
                // When a manager can scroll both ways, the vertical check runs last and decides. A
                // dx or dy of 0 counts as not sliding toward the last item.
                if (getLayoutManager().canScrollVertically()) {
                    isSlidingToLast = dy > 0;
                }
                //上滑隐藏底部菜单，下滑显示
                if (dy > 0 && !isHideBottom) {
                    isHideBottom = true;
                    if (onHideBottomViewListener != null) {
                        onHideBottomViewListener.onStateChange(true);
                    }
                }
                if (dy < 0 && isHideBottom) {
                    isHideBottom = false;
                    if (onHideBottomViewListener != null) {
                        onHideBottomViewListener.onStateChange(false);
                    }
                }
            }
        });
    }

    public OnLastVisibleItemPositionChangeListener getLastVisibleItemPositonChangeListener() {
        return lastVisibleItemPositionChangeListener;
    }

    public void setLastVisibleItemPositonChangeListener(OnLastVisibleItemPositionChangeListener lastVisibleItemPositionChangeListener) {
        this.lastVisibleItemPositionChangeListener = lastVisibleItemPositionChangeListener;
    }

    public interface OnVisibleItemChangeListener {
        void currentPosition(int position);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The detector's result is discarded, so RecyclerView's own scrolling and flinging still
        // handle every event.
        gestureDetector.onTouchEvent(e);
        return super.onTouchEvent(e);
    }

    public OnVisibleItemChangeListener getOnVisibleItemChangeListener() {
        return onVisibleItemChangeListener;
    }

    public void setOnVisibleItemChangeListener(OnVisibleItemChangeListener onVisibleItemChangeListener) {
        this.onVisibleItemChangeListener = onVisibleItemChangeListener;
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public interface OnLoadMoreListener {
        /**
         * 加载更多
         * 触发时机：当前为最后一条Item并且用户正在向上滑动
         */
        void onLoadMore();
    }

    // 底部按钮消失、显示相关
    public OnHideBottomViewListener onHideBottomViewListener;

    public OnHideBottomViewListener getOnHideBottomViewListener() {
        return onHideBottomViewListener;
    }

    public void setOnHideBottomViewListener(OnHideBottomViewListener onHideBottomViewListener) {
        this.onHideBottomViewListener = onHideBottomViewListener;
    }

    public interface OnHideBottomViewListener {

        void onStateChange(boolean isHide);
    }

    boolean interceptTouch = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!interceptTouch) {
            return super.onInterceptTouchEvent(e);
        }
        if (this.getParent() != null) {
            // Asked on every intercept call, including the down, so no parent can take the gesture
            // from the list while the flag is set. The list's own intercept decision stays the
            // same.
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(e);
    }

    public void setInterceptTouch(boolean intercept) {
        interceptTouch = intercept;
    }
}
