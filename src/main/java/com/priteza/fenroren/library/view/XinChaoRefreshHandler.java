package com.priteza.fenroren.library.view;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * What a StressRefreshLayout calls when the user pulls to refresh (setPtrHandler); the screen
 * reloads and then calls refreshComplete on the layout.
 */
public abstract class XinChaoRefreshHandler implements OnRefreshListener {
}
