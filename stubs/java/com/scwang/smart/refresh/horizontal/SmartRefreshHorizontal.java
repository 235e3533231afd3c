// Stand-in for refresh-layout-horizontal 2.x (not served; the 2.x kernel is): the served
// SmartRefreshLayout under the horizontal module's name.
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SmartRefreshHorizontal extends SmartRefreshLayout {
    public SmartRefreshHorizontal(Context context) {
        super(context);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
