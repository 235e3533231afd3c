/*
 * A bottom-sheet style container that slides up and down by changing its top margin between
 * openMargin (fully open) and closeMargin (collapsed), and starts below both at screenHeight.
 * onInterceptTouchEvent decides per gesture whether the menu takes the drag and sets
 * isTouchControlView; it uses a bound RecyclerView to tell list scrolls from menu drags while
 * open. onTouch then moves the margin during the drag and, on release, picks show or hide.
 * setShowOrHide animates the margin through one ValueAnimator and reports state changes and every
 * frame to the listeners. The parent must supply MarginLayoutParams.
 */
package com.ixlanex.brainmusic.view.drag_menu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.ConverUtils;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;

public class DragMenu extends RelativeLayout implements View.OnTouchListener {

    private RelativeLayout dragControlView;

    private View dragControlLine;

    /**
     * 滑动时的最高点距顶部的距离
     */
    private int openMargin;

    /**
     * 当前触摸是否由菜单自身处理拖动
     */
    private boolean isTouchControlView = false;

    /**
     * 拖动过程中置为 true，松手处理完成后复位
     */
    private boolean isMoved = false;

    /**
     * 滑动时的最低点距顶部的距离
     */
    private int closeMargin;


    private boolean intercept = false;

    /**
     * 显示或隐藏状态,初始为隐藏状态
     */
    private boolean show = false;

    /**
     * 滑动控制
     */
    private ViewGroup.MarginLayoutParams layoutParams;

    private Context mContext;

    private RecyclerView recyclerView;

    /**
     * Raw screen Y of the finger at ACTION_DOWN; every later offset is measured from here, so
     * offsets are total travel for the gesture, not per event.
     */
    private int lastY;
    private int top;
    private int screenHeight;
    private int screenWidth;

    private OnMenuShowOrHideListener onMenuShowOrHideListener;

    private static final int DIRECTION_UP = 1;
    private static final int DIRECTION_DOWN = 2;
    private OnDraggingListener onDraggingListener;
    private RoundCornerRelativeLayout roundCornerRelativeLayout;
    private TextView test;
    private int closeMarginMin;
    private ValueAnimator valueAnimator;

    public void setOnMenuShowOrHideListener(OnMenuShowOrHideListener onMenuShowOrHideListener) {
        this.onMenuShowOrHideListener = onMenuShowOrHideListener;
    }


    public interface OnDraggingListener {
        void onDragging();
        void onFinish();
    }

    public void setOnDragingListener(OnDraggingListener onDraggingListener) {
        this.onDraggingListener = onDraggingListener;
    }

    public interface OnMenuShowOrHideListener {
        void isShow(boolean isShow);
    }


    public DragMenu(Context context) {
        this(context, null);
    }

    public DragMenu(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.mContext = mContext;

        // Height excludes the status bar, because margins are measured in the area below it; if
        // the dimen lookup finds nothing, nothing is subtracted.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenHeight = screenHeight - getStatusBarHeight();

        openMargin = 0;
        // Collapsed position: the menu's top edge rests 123dp above the bottom of that height, so
        // that strip stays visible; it is also the lower bound for drags.
        closeMargin = screenHeight - DensityUtils.dp2px(getContext(), 123);
        closeMarginMin = screenHeight - DensityUtils.dp2px(getContext(), 123);
        init();
    }

    public void setDarkMode(boolean darkMode){

    }

    public void init() {
        setOnTouchListener(this);

        // Posted because layout params exist only once the view is attached to a parent; starting
        // at screenHeight puts the menu below its collapsed position until first shown.
        post(new Runnable() {
            @Override
            public void run() {
                layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                layoutParams.topMargin = screenHeight;
                setLayoutParams(layoutParams);
            }
        });
    }

    private void callbackOnDrag() {
        if(onDraggingListener != null) onDraggingListener.onDragging();
    }

    private void callbackFinishDrag(){
        if(onDraggingListener != null) onDraggingListener.onFinish();
    }


    /**
     * 判断触摸点是否在view上
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        // Compares against screen coordinates and the measured size, with edges counted as inside.
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (!isTouchControlView) {
                    return false;
                } else {
                    callbackOnDrag();
                    isMoved = true;
                    // Stops any running show/hide animation so the finger and the animator don't
                    // both write topMargin.
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    // New margin is the margin at DOWN plus total travel, clamped to [openMargin,
                    // closeMargin]; e.g. currentMargin 1500 and finger 400px up gives 1100, while
                    // 2000px up clamps to 0.
                    int offsetY = (int) event.getRawY() - lastY;
                    layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                    if (currentMargin + offsetY < openMargin) {
                        layoutParams.topMargin = openMargin;
                    } else if (currentMargin + offsetY > closeMargin) {
                        layoutParams.topMargin = closeMargin;
                    } else {
                        layoutParams.topMargin = currentMargin + offsetY;
                    }
                    setLayoutParams(layoutParams);
                    return true;
                }
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isTouchControlView) {
                    return false;
                } else {
                    isTouchControlView = false;
                    callbackFinishDrag();
                    int offsetY = ((int) event.getRawY()) - lastY;
                    isMoved = true;
                    // Releases within 120dp of the start always settle open, even after a small
                    // pull down; larger moves open when upward and close when downward, e.g. 200dp
                    // down hides, 60dp down reopens.
                    if(Math.abs(offsetY) < ConverUtils.dp2px(120)){
                        setShowOrHide(true);
                    }else {
                        setShowOrHide(offsetY < 0);
                    }

                    isMoved = false;
                    return true;
                }
            default:
                break;
        }

        // Any other action, ACTION_DOWN included, returns true, so the view keeps receiving the
        // rest of a gesture that reaches it.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    /**
     * Top margin captured at ACTION_DOWN; drag positions are computed from it rather than
     * accumulated per move.
     */
    int currentMargin;


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // DOWN is never intercepted, so children still get taps; only the start point and margin
        // are recorded.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = (int) ev.getRawY();
            layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            currentMargin = layoutParams.topMargin;
            return false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves under 10dp from the down point are left to children as taps or jitter.
            if(Math.abs(lastY - ev.getRawY()) < ConverUtils.dp2px(10)){
                return false;
            }

            // Past that distance, ancestors are told not to intercept for the rest of the gesture,
            // even if this view then does not intercept either.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            // While hidden, any vertical drag belongs to the menu.
            if (!isShow()) {
                isTouchControlView = true;
                return true;
            } else {
                /*垂直滑动*/
                /*属于menu的滑动*/
                if (isRecyclerViewScrollTop() && Math.abs(lastY - ev.getRawY()) < ConverUtils.dp2px(10)) {
                    return false;
                } else if (lastY - ev.getRawY() < 0 && isRecyclerViewScrollTop()) {
                    isTouchControlView = true;
                    return true;
                } else if (isTouchControlView) {
                    return true;
                }
            }

        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            // Keeps the release with the menu so onTouch's UP branch can settle its position.
            if (isTouchControlView) {
                return true;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * 判断recycler View 是否滑动到了顶部
     */
    private boolean isRecyclerViewScrollTop() {
        // With no bound list this reports false, so the top-of-list branch never lets an open menu
        // start a drag. Needs a LinearLayoutManager; true only when item 0 is fully visible.
        if (recyclerView == null) {
            return false;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        return position == 0;
    }

    public boolean isShow() {
        return show;
    }

    /**
     * 修改弹出菜单的显示/隐藏状态
     *
     * @param show true 显示， false 隐藏
     */
    public void setShowOrHide(boolean show) {
        // The listener fires only on an actual change, before animating; the animation still runs
        // when the state is unchanged, so a partial drag snaps back.
        if (this.show != show) {
            if (onMenuShowOrHideListener != null) {
                onMenuShowOrHideListener.isShow(show);
            }
        }
        this.show = show;
        showOrHideAnimator(layoutParams.topMargin, show ? openMargin : closeMargin);
        setLayoutParams(layoutParams);
    }

    private void showOrHideAnimator(int current, int end) {
        showOrHideAnimator(current, end, 300);
    }

    /**
     * Changes the collapse target and the drag lower bound; the view itself moves only on the next
     * hide or drag.
     */
    public void setCloseMargin(int closeMargin) {
        this.closeMargin = closeMargin;
    }

    public int getCloseMargin() {
        return closeMargin;
    }

    /**
     * 顶部边距过渡动画
     *
     * @param current current top margin
     * @param end     end top margin
     */
    public void showOrHideAnimator(int current, int end, long duration) {
        // Used when called before the posted init runnable: caches params and places the view at
        // screenHeight first.
        if (layoutParams == null) {
            layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            layoutParams.topMargin = screenHeight;
            setLayoutParams(layoutParams);
        }
        // Only one animator writes the margin at a time; an earlier one is cancelled.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofInt(current, end).setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (layoutParams != null) {
                    layoutParams.topMargin = (Integer) animation.getAnimatedValue();
                    setLayoutParams(layoutParams);
                }
                // Each frame also fires onDragging, so listeners see animated motion the same way
                // as finger drags; onFinish is sent only on touch release.
                callbackOnDrag();
            }
        });
        valueAnimator.start();
    }


    /**
     * 获取状态栏的高度
     *
     * @return 状态栏高度（像素），获取不到时为 0
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimen; the result stays 0 when the resource id
        // is not found.
        int resourceId =
                getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
