/*
 * Layout manager whose smoothScrollToPosition uses a LinearSmoothScroller timed at
 * MILLISECONDS_PER_INCH milliseconds per inch of travel, so long scrolls finish quickly.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager whose smoothScrollToPosition runs faster (MILLISECONDS_PER_INCH
 * per inch instead of the platform's slower pace), so long jumps to the top stay short.
 */
public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    private static final float MILLISECONDS_PER_INCH = 5f;

    /**
     * This constructor gives the LinearLayoutManager default, which is a vertical list.
     */
    public SpeedyLinearLayoutManager(Context context) {
        super(context);
    }

    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is milliseconds per pixel. At 480 dpi it is 5 / 480, about 0.0104, so a
                // 4800-pixel jump takes about 50 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
