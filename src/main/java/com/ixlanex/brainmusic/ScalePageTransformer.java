/*
 * Scales ViewPager pages by their distance from the centre: always vertically, and horizontally
 * too when isFill is set.
 */
package com.ixlanex.brainmusic;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    public static final float MAX_SCALE = 1.0F;
    public static final float MIN_SCALE = 0.9F;
    private boolean isFill;

    public ScalePageTransformer(boolean isFill) {
        this.isFill = isFill;
    }


    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1.0F) {
            position = -1.0F;
        } else if (position > 1.0F) {
            position = 1.0F;
        }

        // After clamping to [-1, 1], tempScale is 1 at the centre and 0 one page away, so the
        // scale runs from 0.9 to about 1.0; for example, position -0.5 gives 0.95.
        float tempScale = position < 0.0F ? 1.0F + position : 1.0F - position;
        float scaleValue = 0.9F + tempScale * 0.100000024F;
        if (this.isFill) {
            page.setScaleX(scaleValue);
        }

        page.setScaleY(scaleValue);
    }
}
