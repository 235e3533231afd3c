/*
 * A load-more footer for SmartRefreshLayout, showing a message and a progress bar inflated from
 * footer_view. It ignores the drag, release and animation callbacks the refresh layout sends. Its
 * only state is whether there is no more data. That flag switches the view between a loading
 * message with a spinner and an end tip without one. setEndTip changes the tip and applies it at
 * once if the end state is already showing.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.commonlib.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class SimpleFooterView extends LinearLayout implements RefreshFooter {

    TextView mText;
    ProgressBar mProgressBar;
    /**
     * Starts false, so a first setNoMoreData(false) changes nothing and the view keeps whatever
     * text the layout defines.
     */
    protected boolean mNoMoreData = false;
    /**
     * Default end-of-list text; setEndTip replaces it, and setNoMoreData(true) shows it.
     */
    private String mEndTip = "到底了,回到上面看看";

    public SimpleFooterView(Context context) {
        super(context);
        initView(context);
    }

    public SimpleFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimpleFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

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
        // Returns 0 as the finish delay; this footer plays no finishing animation of its own.
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style: the footer is moved into view with the content rather than stretched or
        // kept behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a real change, so calling setNoMoreData(true) twice rewrites the text once
        // and a tip set in between is not overwritten.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;

            View progress = mProgressBar;

            if (noMoreData) {
                mText.setText(mEndTip);
                progress.setVisibility(GONE);
            } else {
                mText.setText("加载中");
                progress.setVisibility(VISIBLE);
            }
        }
        // Returns true whether or not the state changed.
        return true;
    }

    public void setEndTip(String tip) {
        mEndTip = tip;
        // The tip is stored either way; the text changes now only while the end state is shown,
        // otherwise it waits for setNoMoreData(true).
        if (mNoMoreData) {
            mText.setText(tip);
        }
    }

    private void initView(Context context){
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the inflated children inside it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.footer_view, this, true);
        mText = inflate.findViewById(R.id.msg);
        mProgressBar = inflate.findViewById(R.id.pbar);
    }
}
