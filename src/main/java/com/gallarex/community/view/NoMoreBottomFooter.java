/*
 * A text view that SmartRefreshLayout can host as its footer, showing only its own text. Every
 * drag, release, animation and state callback is empty, so it reacts to nothing and holds no
 * state. The layout receives the view itself from getView and moves it with the Translate style.
 */
package com.gallarex.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Keeps the class and its name through code shrinking.
 */
@Keep
public class NoMoreBottomFooter  extends AppCompatTextView
        implements RefreshFooter {
    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the footer together with the content while it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }


    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Milliseconds the layout waits after loading finishes, the same for success and failure.
        return 500;
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns false for any input and stores nothing, so the displayed text ignores the
        // no-more-data flag.
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    /**
     * The three standard view constructors let the footer be built in code or inflated from XML,
     * with attributes and a default style.
     */
    public NoMoreBottomFooter(Context context) {
        super(context);
    }

    public NoMoreBottomFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoMoreBottomFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
