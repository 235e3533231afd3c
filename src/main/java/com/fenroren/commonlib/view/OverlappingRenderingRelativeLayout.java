/*
 * RelativeLayout that reports no overlapping rendering. When its alpha is below 1, the framework
 * then applies the alpha to each child's drawing instead of first drawing into an offscreen layer,
 * so overlapping children show through each other.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

public class OverlappingRenderingRelativeLayout extends RelativeLayout {
    public OverlappingRenderingRelativeLayout(Context context) {
        super(context);
    }

    public OverlappingRenderingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlappingRenderingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OverlappingRenderingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }
}
