/*
 * A SmartRefreshLayout header made of one centred image. During the pull the image turns in step
 * with the pull fraction, and the pull values are passed to an optional OnMovingListener. While
 * refreshing, the anim_rotate animation spins the image, and finishing stops it. The Translate
 * spinner style moves the header with the content. The other RefreshHeader callbacks are empty, so
 * colours, release and state changes do not alter it.
 */
package com.priteza.fenroren.library.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priteza.fenroren.library.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A refresh header with a spinning icon while refreshing; pull moves go to an OnMovingListener.
 */
public class FenroRenRefreshHeader extends LinearLayout implements RefreshHeader {

    private final ImageView imageView;
    private OnMovingListener onMovingListener;

    public FenroRenRefreshHeader(Context context) {
        this(context, null);
    }

    public FenroRenRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        // One dimension sets both the top and bottom padding and the image width, which is twice
        // that value.
        int pad = context.getResources().getDimensionPixelSize(R.dimen.dimen30px);
        imageView.setPadding(0, pad, 0, pad);
        imageView.setImageResource(R.drawable.bg_default_img);
        addView(imageView, new LayoutParams(pad * 2, LayoutParams.WRAP_CONTENT));
    }

    public void setOnMovingListener(OnMovingListener onMovingListener) {
        this.onMovingListener = onMovingListener;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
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
        if (onMovingListener != null) {
            onMovingListener.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
        // The turn follows the pull: half the header height gives 180°, a full pull gives 360°,
        // and pulling further keeps turning.
        imageView.setRotation(percent * 360);
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // The spin runs from the start of the refresh animation until onFinish clears it.
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate);
        imageView.startAnimation(rotate);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        imageView.clearAnimation();
        // Asks for no extra delay before the layout closes the header.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
