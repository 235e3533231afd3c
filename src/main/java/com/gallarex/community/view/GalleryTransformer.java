/*
 * Animates ViewPager2 pages by their offset from the centre. The centred page shows its cover
 * image and title fully opaque, at full size and with no top margin. Neighbouring pages fade
 * toward fixed minimum alphas, shrink toward 85 percent and drop by up to a 13 dp top margin as
 * they move away. The dark-theme flag picks the lower image alpha. Pages lacking any of the three
 * views are left untouched, and pages more than one width away get the fixed minimum look.
 */
package com.gallarex.community.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.gallarex.community.R;

public class GalleryTransformer implements ViewPager2.PageTransformer {

    private static final float MIN_IMAGE_ALPHA_DARK = 0.16f;
    private static final float MIN_IMAGE_ALPHA = 0.3f;
    private static final float MIN_TEXT_ALPHA = 0.14f;
    private static final float MAX_ALPHA = 1f;
    private static final float MIN_SCALE = 0.85f;
    /**
     * Read only in the constructor, so a theme switch after creation needs a new transformer to
     * take effect.
     */
    private boolean darkMode;
    public GalleryTransformer() {
        darkMode = DarkThemeUtils.isDark();
    }

    @Override
    public void transformPage(View page, float position) {
        View mContentLayout = page.findViewById(R.id.id_content_layout);
        View mCoverIv = page.findViewById(R.id.id_cover_iv);
        View mTitleTv = page.findViewById(R.id.id_title_tv);
        if (mContentLayout == null || mCoverIv == null || mTitleTv == null) {
            return;
        }

        // 左右不越界，那么所有的ItemView的position都是-1到1之间
        if (position < -1 || position > 1) {
            // Far pages take the floor values. This branch casts the params to
            // LinearLayout.LayoutParams, so the content layout must sit in a LinearLayout.
            mCoverIv.setAlpha(darkMode? MIN_IMAGE_ALPHA_DARK : MIN_IMAGE_ALPHA);
            mTitleTv.setAlpha(MIN_TEXT_ALPHA);
            LinearLayout.LayoutParams  mpa = (LinearLayout.LayoutParams) mContentLayout.getLayoutParams();
            mpa.topMargin = ConverUtils.dp2px(13);
            mContentLayout.setLayoutParams(mpa);
            mContentLayout.setScaleX(MIN_SCALE);
            mContentLayout.setScaleY(MIN_SCALE);
        } else {
            float minImageAlpha = darkMode ? MIN_IMAGE_ALPHA_DARK : MIN_IMAGE_ALPHA;
            // Left of centre, alpha climbs linearly from the minimum at -1 to 1 at 0. At -0.5 in
            // light mode the cover gets 0.3 + 0.5 × 0.7 = 0.65 and the title 0.14 + 0.5 × 0.86 =
            // 0.57.
            if (position <= 0) {
                //越来越透明
                mCoverIv.setAlpha(minImageAlpha + (position + 1) * (MAX_ALPHA - minImageAlpha));
                mTitleTv.setAlpha(MIN_TEXT_ALPHA + (position + 1) * (MAX_ALPHA - MIN_TEXT_ALPHA));
            } else {
                mCoverIv.setAlpha(minImageAlpha + (1 - position) * (MAX_ALPHA - minImageAlpha));
                mTitleTv.setAlpha(MIN_TEXT_ALPHA + (1 - position) * (MAX_ALPHA - MIN_TEXT_ALPHA));
            }
            if (mContentLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams  mpa = (ViewGroup.MarginLayoutParams) mContentLayout.getLayoutParams();
                mpa.topMargin = (int) (ConverUtils.dp2px(13) * Math.abs(position) );
                mContentLayout.setLayoutParams(mpa);
                // 1 - |position| drops below 0.85 once the offset passes 0.15. So at 0.1 the scale
                // is 0.9, but from 0.15 outward it stays at 0.85.
                float scale = Math.max(MIN_SCALE, 1 - Math.abs(position)) ;
                mContentLayout.setScaleX(scale);
                mContentLayout.setScaleY(scale);
            }
        }
    }

}
