package com.priteza.fenroren.library.view;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * What a StressRefreshLayout calls when the user pulls to refresh (setPtrHandler); the screen
 * reloads and then calls refreshComplete on the layout. Screens written for the older pull-to-refresh
 * override onRefreshBegin instead of onRefresh; their pull reaches it with no frame.
 * The community screens hand it to a SmartRefreshLayout 2.x, whose pull reaches the 2.x onRefresh.
 */
public abstract class XinChaoRefreshHandler implements OnRefreshListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public void onRefreshBegin(PtrFrameLayout frame) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onRefreshBegin(null);
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefreshBegin(null);
    }
}
