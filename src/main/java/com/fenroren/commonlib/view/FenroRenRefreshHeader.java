/*
 * Pull-to-refresh header for SmartRefreshLayout that shows one StressRefreshImageView, centered
 * with 16 dp of vertical padding. While the user drags, onMoving passes the pull percent to an
 * optional OnMovingListener and then to the image. When the refresh animation starts, the percent
 * is set to 1.2, and onFinish asks the layout to keep the finished state for 500 ms. The color,
 * init, release, state and horizontal-drag callbacks do nothing.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.fenroren.commonlib.utils.ConverUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 下拉刷新头部视图
 */
public class FenroRenRefreshHeader extends LinearLayout implements RefreshHeader {


    public FenroRenRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public FenroRenRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FenroRenRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Created in initView by every constructor, so it is non-null once construction finishes.
     */
    StressRefreshImageView imageView;

    private void initView() {
        setGravity(Gravity.CENTER);
        imageView = new StressRefreshImageView(getContext());
        final int padding = ConverUtils.dp2px(16.0F);
        imageView.setPadding(0, padding, 0, padding);
        addView(imageView);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (mOnMovingListener != null) {
            mOnMovingListener.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
        // Called on every drag and rebound step; the listener is notified before the image is
        // updated.
        imageView.setPercent(percent);
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // A fixed value above the drag range is set while refreshing, so the image no longer
        // follows the spinner during the animation.
        imageView.setPercent(1.2f);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The number of milliseconds the layout waits after finishing before it hides the header.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // With this false, onHorizontalDrag is not relied on, so it can stay empty.
        return false;
    }

    @Override
    public void onHorizontalDrag(float v, int offset, int max) {

    }

    /**
     * Optional observer; when it is null, drag progress goes only to the image.
     */
    OnMovingListener mOnMovingListener;

    public void setOnMovingListener(OnMovingListener onMovingListener) {
        this.mOnMovingListener = onMovingListener;
    }
}
