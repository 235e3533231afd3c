/*
 * Pull-to-refresh layout built on SmartRefreshLayout. Both constructors call init, which is empty,
 * so the library's default behavior applies.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 *  下拉刷新控件
 */
public class BaseRefreshLayout extends SmartRefreshLayout {

    public BaseRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public BaseRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
    }
}
