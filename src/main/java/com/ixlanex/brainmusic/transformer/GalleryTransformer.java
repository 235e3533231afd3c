/*
 * Animates ViewPager pages so the centred page is full size and opaque while its neighbours
 * shrink, fade and move down. For each page, transformPage finds three child views by id and sets
 * their alpha, top margin and scale from the page's position. Position 0 is the centred page and
 * ±1 is one page away. Pages further away than one page get fixed floor values. The icon's alpha
 * floor is lower when darkMode is set.
 */
package com.ixlanex.brainmusic.transformer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.ixlanex.brainmusic.R;

public class GalleryTransformer implements ViewPager.PageTransformer {


    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_IMAGE_ALPHA = 0.3f;
    private static final float MIN_IMAGE_ALPHA_DARK = 0.16f;
    private static final float MIN_TEXT_ALPHA = 0.14f;
    private static final float MAX_ALPHA = 1.0f;

    /**
     * Read once when the transformer is built, so this instance does not follow a theme change
     * made later.
     */
    private boolean darkMode = DarkThemeUtils.isDark();

    @Override
    public void transformPage(View page, float position) {
        View ivContent = page.findViewById(R.id.ll_content);
        View iv = page.findViewById(R.id.iv_icon);
        View tv = page.findViewById(R.id.tv_title);

        // Pages more than one page away snap to the floors: icon alpha 0.3 (0.16 when dark), text
        // alpha 0.14, the full 13dp top margin and scale 0.85.
        if (position < -1 || position > 1) {
            iv.setAlpha(darkMode ? MIN_IMAGE_ALPHA_DARK : MIN_IMAGE_ALPHA);
            tv.setAlpha(MIN_TEXT_ALPHA);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivContent.getLayoutParams();

            params.topMargin = ConverUtils.dp2px(13);
            ivContent.setLayoutParams(params);
            ivContent.setScaleX(MIN_SCALE);
            ivContent.setScaleY(MIN_SCALE);
        } else if (position <= 0) {
            float minIconAlpha = darkMode ? MIN_IMAGE_ALPHA_DARK : MIN_IMAGE_ALPHA;
            // Alpha rises linearly from the floor at -1 to 1.0 at 0. For example, at -0.5 in light
            // mode the result is 0.3 + 0.5 × 0.7 = 0.65.
            iv.setAlpha(minIconAlpha + (position + 1) * (MAX_ALPHA - minIconAlpha));
            tv.setAlpha(MIN_TEXT_ALPHA + (position + 1) * (MAX_ALPHA - MIN_TEXT_ALPHA));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivContent.getLayoutParams();
            // The margin grows with distance from centre. At -0.5 it is half of 13dp, truncated to
            // whole pixels, and it is 0 at the centre.
            params.topMargin = (int) (ConverUtils.dp2px(13) * Math.abs(position));
            ivContent.setLayoutParams(params);
            // 1 - |position| drops below 0.85 once |position| exceeds 0.15, so the scale stays at
            // 0.85 for most of a swipe. For example, -0.1 gives 0.9 and -0.5 gives 0.85.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            ivContent.setScaleX(scaleFactor);
            ivContent.setScaleY(scaleFactor);
        } else {
            float minIconAlpha = darkMode ? MIN_IMAGE_ALPHA_DARK : MIN_IMAGE_ALPHA;
            // Mirrors the left-hand branch, so alpha falls from 1.0 at 0 to the floor at +1. The
            // literal 1 equals MAX_ALPHA here.
            iv.setAlpha(minIconAlpha + (1 - position) * (1 - minIconAlpha));
            tv.setAlpha(MIN_TEXT_ALPHA + (1 - position) * (MAX_ALPHA - MIN_TEXT_ALPHA));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivContent.getLayoutParams();
            params.topMargin = (int) (ConverUtils.dp2px(13) * Math.abs(position));
            ivContent.setLayoutParams(params);
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            ivContent.setScaleX(scaleFactor);
            ivContent.setScaleY(scaleFactor);
        }

    }
}
