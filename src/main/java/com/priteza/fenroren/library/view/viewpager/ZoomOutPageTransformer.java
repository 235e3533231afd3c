/*
 * Shrinks and fades the pages beside the centred one as they move away. The ViewPager calls
 * transformPage for each page with a position where 0 is centred and ±1 is one full page away.
 * Pages farther than one page are hidden, and the rest are scaled, shifted back toward the centre
 * and faded in step with their scale.
 */
package com.priteza.fenroren.library.view.viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages beside the current one shrink (to MIN_SCALE) and fade (to MIN_ALPHA) as they move away.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        // The scale falls with distance and is clamped at MIN_SCALE. For example, position 0.1
        // gives 0.9, and any |position| of 0.15 or more gives 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = pageHeight * (1 - scale) / 2;
        float horzMargin = pageWidth * (1 - scale) / 2;
        // Shrinking leaves empty margins around the page. The shift pulls a left page (negative
        // position) rightward and a right page leftward, so the gap between neighbours does not
        // open up.
        page.setTranslationX(position < 0 ? horzMargin - vertMargin / 2 : -horzMargin + vertMargin / 2);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Maps scale from 0.85..1 onto alpha 0.5..1 in a straight line. Scale 0.9 gives 0.5 +
        // (0.05 / 0.15) × 0.5 ≈ 0.667, and a clamped page at 0.85 sits at exactly 0.5.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
