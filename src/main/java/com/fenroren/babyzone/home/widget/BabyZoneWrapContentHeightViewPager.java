/*
 * Sizes the pager to its tallest child and lets callers turn scrolling and swiping off separately.
 * Every child is measured with an unbounded height. The pager is then fixed at the largest result,
 * raised to MIN_HEIGHT unless ExtensionCommon reports a fold device. isCanScroll gates scrollTo,
 * and isPagingEnabled gates only ACTION_MOVE events in onTouchEvent and onInterceptTouchEvent.
 */
package com.fenroren.babyzone.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.utils.ConverUtils;

/**
 * @Description: 主要用于自适应内容高度的Viewpager，可禁止滚动
 */
public class BabyZoneWrapContentHeightViewPager extends ViewPager {

    /**
     * Converted from 500dp once per instance, when the field is initialized during construction.
     */
    private final int MIN_HEIGHT = ConverUtils.dp2px(500);

    private boolean isCanScroll = true;

    private boolean isPagingEnabled = true;

    public BabyZoneWrapContentHeightViewPager(Context context) {
        super(context);
    }

    public BabyZoneWrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height spec lets each child report its full content height instead of
            // being clipped by the pager's own spec.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED));
            int childHeight = child.getMeasuredHeight();
            if (childHeight > maxChildHeight) {
                maxChildHeight = childHeight;
            }
        }
        // 设置高度为最大的一个ChildView，非折叠屏设备不低于最小高度
        if (maxChildHeight < MIN_HEIGHT && !ExtensionCommon.isFoldDevice(getContext())) {
            maxChildHeight = MIN_HEIGHT;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxChildHeight,
                MeasureSpec.EXACTLY));
    }

    public void setCanScroll(boolean canScroll) {
        this.isCanScroll = canScroll;
    }

    public boolean isCanScroll() {
        return isCanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        // While false, calls through this method are dropped and the scroll position stays where
        // it was.
        if (isCanScroll) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only MOVE is filtered, so DOWN and UP still reach ViewPager; while disabled a MOVE
        // returns false without being handled.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            //如果当前这个viewpager处于禁止滑动的状态,那就不使用ViewPager的onTouch事件
            return isPagingEnabled && super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false on MOVE while disabled keeps the pager from stealing the gesture, so
        // child views keep receiving it.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            //如果当前这个viewpager处于禁止滑动的状态,那就不使用ViewPager的onTouch事件
            return isPagingEnabled && super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setPagingEnabled(boolean isPagingEnabled) {
        this.isPagingEnabled = isPagingEnabled;
    }
}
