/*
 * Supplies a SmartRefreshLayout pull-to-refresh header: a centred StressRefreshImageView whose
 * progress follows the pull. While the user drags, the layout calls onMoving, which passes the
 * values to an optional listener and then sets the image's percent. When refreshing starts,
 * onStartAnimator fixes the percent at 1.2. The header moves with the content
 * (SpinnerStyle.Translate), ignores horizontal drags and asks the layout to wait 10 ms after
 * finishing before it closes.
 */
package com.priteza.fenroren.library.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.commonlib.view.OnMovingListener;
import com.fenroren.commonlib.view.StressRefreshImageView;
import com.priteza.fenroren.library.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class FenroRenNoAnimRefreshHeader extends LinearLayout implements RefreshHeader {

    StressRefreshImageView imageView;
    /**
     * Optional observer of drag progress; while null, onMoving only updates the image.
     */
    OnMovingListener mOnMovingListener;


    public FenroRenNoAnimRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public FenroRenNoAnimRefreshHeader(Context context, @Nullable  AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FenroRenNoAnimRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(
                context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this, so the image exists before the layout can call any callback
     * that uses it; padding of dimen30px goes above and below it.
     */
    private void initView() {
        setGravity(Gravity.CENTER);
        imageView = new StressRefreshImageView(getContext());
        imageView.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.dimen30px),0,getContext().getResources().getDimensionPixelSize(R.dimen.dimen30px));
        imageView.setVisibility(View.INVISIBLE);
        addView(imageView);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // Sets a fixed percent of 1.2 at refresh start, however far the pull went; a drag that
        // reached 0.8 still jumps to 1.2.
        imageView.setPercent(1.2f);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The listener sees the raw layout values before the image updates, so it runs even while
        // the image is invisible.
        if(mOnMovingListener != null)
            mOnMovingListener.onMoving(isDragging, percent, offset, height, maxDragHeight);
        imageView.setPercent(percent);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // SmartRefreshLayout reads this as the milliseconds to wait before closing the header.
        return 10;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    /**
     * Passing null stops forwarding; the image keeps following the drag.
     */
    public void setOnMovingListener(OnMovingListener onMovingListener) {
        mOnMovingListener = onMovingListener;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }
}
