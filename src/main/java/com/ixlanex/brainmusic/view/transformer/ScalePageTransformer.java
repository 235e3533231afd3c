/*
 * Shrinks ViewPager pages linearly from full size at the centre to 0.93 one page away. Before
 * that, position is shifted by the padding as a fraction of page width. Height is always scaled,
 * and width only when isFill is true.
 */
package com.ixlanex.brainmusic.view.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.93f;
    private boolean isFill;
    private int mVPPadding = 0;

    public ScalePageTransformer(boolean isFill) {
        this.isFill = isFill;
    }

    /**
     * Stays 0 until this is called, and until then no shift is applied.
     */
    public void setPadding(int padding) {
        mVPPadding = padding;
    }

    @Override
    public void transformPage(View page, float position) {
        float padPadding = 0;
        if (page.getWidth() != 0) {
            padPadding = (float) mVPPadding * 1.0f / page.getWidth();
        }
        position = position - padPadding;
        float scalefactor = MIN_SCALE;
        if (position < -1 || position > 1) {
            scalefactor = MIN_SCALE;
        } else if (position <= 0) {    // [-1,0]
            scalefactor = MIN_SCALE + (1 + position) * (MAX_SCALE - MIN_SCALE);
        } else { // (0,1]
            // At 0.5 the factor is 0.93 + 0.5 * 0.07 = 0.965.
            scalefactor = MIN_SCALE + (1 - position) * (MAX_SCALE - MIN_SCALE);
        }
        if (isFill) {
            page.setScaleX(scalefactor);
        }
        page.setScaleY(scalefactor);
    }
}
