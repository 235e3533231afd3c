/*
 * Forwards every scroll change of a NestedScrollView to a single listener, passing the view itself
 * with the new and old offsets.
 */
package com.fenroren.commonlib.view.observableScrollView;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports its scroll position to one ScrollViewListener.
 */
public class ObservableScrollView extends NestedScrollView {

    /**
     * Only one listener is held: setting another replaces it, and null turns reporting off.
     */
    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first so its scroll handling still happens, and the listener then
        // gets the new x and y followed by the old ones.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
