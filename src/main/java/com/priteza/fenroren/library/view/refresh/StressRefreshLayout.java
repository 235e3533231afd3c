package com.priteza.fenroren.library.view.refresh;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The app's pull-to-refresh layout: a SmartRefreshLayout with the app's header, a refresh handler
 * (setPtrHandler) and refreshComplete, which keeps the refresh shown at least loadingMinTime ms.
 * Load-more is off until a screen enables it.
 */
public class StressRefreshLayout extends SmartRefreshLayout {

    private long loadingMinTime;
    private long refreshStartedAt;
    private XinChaoRefreshHandler ptrHandler;

    public StressRefreshLayout(Context context) {
        super(context);
        init();
    }

    public StressRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setEnableLoadMore(false);
        setRefreshHeader(new FenroRenRefreshHeader(getContext()));
        super.setOnRefreshListener(refreshLayout -> {
            refreshStartedAt = SystemClock.uptimeMillis();
            if (ptrHandler != null) {
                ptrHandler.onRefresh(refreshLayout);
            }
        });
    }

    public void setPtrHandler(XinChaoRefreshHandler handler) {
        this.ptrHandler = handler;
    }

    /**
     * The shortest time in ms a refresh stays shown, however fast the data comes.
     */
    public void setLoadingMinTime(long loadingMinTime) {
        this.loadingMinTime = loadingMinTime;
    }

    /**
     * Ends the refresh, no earlier than loadingMinTime after it started.
     */
    public void refreshComplete() {
        long shown = SystemClock.uptimeMillis() - refreshStartedAt;
        if (loadingMinTime > 0 && shown < loadingMinTime) {
            finishRefresh((int) (loadingMinTime - shown));
        } else {
            finishRefresh();
        }
    }

    /**
     * A header written for SmartRefreshLayout 2 (the no-animation header, commonlib's header) shows
     * as this layout's header and follows the pull (onMoving); its other callbacks take the
     * version 2 layout and kernel, which this layout is not, so they are not called.
     */
    public RefreshLayout setRefreshHeader(final com.scwang.smart.refresh.layout.api.RefreshHeader header) {
        return setRefreshHeader(new RefreshHeader() {
            @Override
            public View getView() {
                return header.getView();
            }

            @Override
            public SpinnerStyle getSpinnerStyle() {
                return SpinnerStyle.Translate;
            }

            @Override
            public void setPrimaryColors(int... colors) {
                header.setPrimaryColors(colors);
            }

            @Override
            public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
            }

            @Override
            public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
                header.onMoving(isDragging, percent, offset, height, maxDragHeight);
            }

            @Override
            public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
            }

            @Override
            public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
            }

            @Override
            public int onFinish(RefreshLayout refreshLayout, boolean success) {
                return 0;
            }

            @Override
            public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
                header.onHorizontalDrag(percentX, offsetX, offsetMax);
            }

            @Override
            public boolean isSupportHorizontalDrag() {
                return header.isSupportHorizontalDrag();
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            }
        });
    }

    /**
     * A footer written for SmartRefreshLayout 2 (the community's end-of-list footer) shows as this
     * layout's footer, follows the pull and takes the no-more-data state; as with the header, its
     * callbacks that take the version 2 layout and kernel are not called.
     */
    public RefreshLayout setRefreshFooter(final com.scwang.smart.refresh.layout.api.RefreshFooter footer) {
        return setRefreshFooter(new RefreshFooter() {
            @Override
            public boolean setNoMoreData(boolean noMoreData) {
                return footer.setNoMoreData(noMoreData);
            }

            @Override
            public View getView() {
                return footer.getView();
            }

            @Override
            public SpinnerStyle getSpinnerStyle() {
                return SpinnerStyle.Translate;
            }

            @Override
            public void setPrimaryColors(int... colors) {
                footer.setPrimaryColors(colors);
            }

            @Override
            public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
            }

            @Override
            public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
                footer.onMoving(isDragging, percent, offset, height, maxDragHeight);
            }

            @Override
            public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
            }

            @Override
            public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
            }

            @Override
            public int onFinish(RefreshLayout refreshLayout, boolean success) {
                return 0;
            }

            @Override
            public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
                footer.onHorizontalDrag(percentX, offsetX, offsetMax);
            }

            @Override
            public boolean isSupportHorizontalDrag() {
                return footer.isSupportHorizontalDrag();
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            }
        });
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.ptrHandler = null;
        return super.setOnRefreshListener(listener);
    }
}
