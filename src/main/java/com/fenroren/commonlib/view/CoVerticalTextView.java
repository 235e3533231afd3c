package com.fenroren.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.priteza.fenroren.library.view.VerticalTextView;

/**
 * The common library's vertical label (text top to bottom, one character a line), as the quick-entry
 * list's "调整排序 / 释放进入" card shows it.
 */
public class CoVerticalTextView extends VerticalTextView {

    public CoVerticalTextView(Context context) {
        super(context);
    }

    public CoVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
