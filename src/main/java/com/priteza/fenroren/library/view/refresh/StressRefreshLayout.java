package com.priteza.fenroren.library.view.refresh;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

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

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.ptrHandler = null;
        return super.setOnRefreshListener(listener);
    }
}
