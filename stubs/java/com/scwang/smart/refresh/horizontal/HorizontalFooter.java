// Stand-in for refresh-layout-horizontal 2.x (not served; the 2.x kernel is): a footer built on the
// kernel's SimpleComponent.
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class HorizontalFooter extends SimpleComponent implements RefreshFooter {
    public HorizontalFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
