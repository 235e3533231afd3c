/*
 * Scales and tilts ViewPager pages around the Y axis by their offset from the centre. The current
 * page stays full size and flat, while neighbouring pages shrink toward 0.85 and turn.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RotationPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {

        // At position 0.1 the scale is 0.9 and the tilt 1°. From |position| 0.15 onward the scale
        // stays at 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float rotation = 10 * Math.abs(position);
        if (position <= -1f) {

            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setRotationY(rotation);
        } else if (position < 0f) {

            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(rotation);
        } else if (position >= 0f && position < 1f) {

            page.setScaleX(scale);
            page.setScaleY(scale);
            // Pages right of centre get a negative rotation and pages left of it a positive one,
            // so both tilt toward the centre.
            page.setRotationY(-rotation);
        } else if (position >= 1f) {
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(-rotation);

        }
    }


}
