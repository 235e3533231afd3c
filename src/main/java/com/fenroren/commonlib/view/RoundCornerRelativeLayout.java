package com.fenroren.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shared library's rounded, optionally gradient or ratio-sized RelativeLayout under the name
 * the commonlib layouts and code use.
 */
public class RoundCornerRelativeLayout extends com.priteza.fenroren.library.view.RoundCornerRelativeLayout {

    public RoundCornerRelativeLayout(Context context) {
        super(context);
    }

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
