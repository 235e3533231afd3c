/*
 * Pull-to-refresh header for the SmartRefresh layout that shows a centered Lottie animation. While
 * the user drags, onMoving scrubs the animation by drag percent and forwards the event to an
 * optional OnMovingListener. onStartAnimator plays the animation once refreshing begins, and
 * onFinish keeps the header up for 500 ms afterwards. The dark or light animation asset is chosen
 * when the view is built and is chosen again on each configuration change.
 */
package com.gallarex.community.refresh;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.view.OnMovingListener;
import com.gallarex.core.ExtensionCoreMethod;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class EarthRefreshHeader extends LinearLayout implements RefreshHeader {

    OnMovingListener mOnMovingListener;
    LottieAnimationView imageView;

    public EarthRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public EarthRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EarthRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Reloads the asset so that a switch between dark and light mode while the header exists
        // shows the matching animation.
        imageView.setAnimation(ExtensionCoreMethod.isHeatDarkMode() ? "msg_refresh_dark.json" : "msg_refresh_light.json");
    }

    private void initView() {
        setGravity(Gravity.CENTER);
        imageView = new LottieAnimationView(getContext());
        imageView.setAnimation(ExtensionCoreMethod.isHeatDarkMode() ? "msg_refresh_dark.json" : "msg_refresh_light.json");

        // The 16dp top and bottom padding inside the 48x80 dp box leaves a 48dp-tall area for the
        // animation.
        int padding = ConverUtils.dp2px(16);
        imageView.setPadding(0, padding, 0, padding);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConverUtils.dp2px(48), ConverUtils.dp2px(80));
        addView(imageView, params);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The library waits this many milliseconds after the refresh finishes before closing the
        // header, whatever the success value.
        return 500;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        imageView.playAnimation();
    }


    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The optional listener is told about every move before the animation progress changes.
        if (mOnMovingListener != null) {
            mOnMovingListener.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
        // The drag percent becomes the animation progress directly, so half of the header height
        // dragged (percent 0.5) shows the middle of the animation.
        imageView.setProgress(percent);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    public void setOnMovingListener(OnMovingListener onMovingListener) {
        mOnMovingListener = onMovingListener;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declared unsupported, which is why onHorizontalDrag does nothing.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int maxDragHeight) {}
}
