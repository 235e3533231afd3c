/*
 * Transforms ViewPager pages so that side pages shrink, fade and slide toward the centered one
 * while the current card sits at full size. On first use it derives a position correction from the
 * pager padding and a horizontal shift from the page width, and caches both. It then maps each
 * page's corrected position onto scale, alpha and translation.
 */
package com.ixlanex.brainmusic.view.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixlanex.brainmusic.view.home.util.HomeBannerStyleFactory;

/**
 * 封面轮播样式
 */


public class CoverModeTransformer implements ViewPager.PageTransformer {

    /**
     * 缩放的最大比例
     */
    private float mScaleMax = 1.0f;

    /**
     * 缩放最小比例
     */
    private float mScaleMin = 0.898f;

    /**
     * 透明度缩放最大值
     */
    private float mAlphaScaleMax = 1.0f;

    /**
     * 透明度缩放最小值
     */
    private float mAlphaScaleMin = 0.1f;

    private final ViewPager mViewPager;

    private final HomeBannerStyleFactory.BannerStyle bannerStyle;

    public CoverModeTransformer(ViewPager viewPager, HomeBannerStyleFactory.BannerStyle bannerStyle) {
        mViewPager = viewPager;
        this.bannerStyle = bannerStyle;
    }

    @Override
    public void transformPage(View page, float positionOffset) {
        // Computed once: positions are corrected by the left padding's share of the content width.
        // For example, 60 px padding on each side and a width of 1080 px give 60 / 960 = 0.0625.
        if (offsetPosition == 0){
            float paddingLeft = mViewPager.getPaddingLeft();
            float paddingRight1 = mViewPager.getPaddingRight();
            float width = mViewPager.getMeasuredWidth();
            offsetPosition = paddingLeft / (width - paddingLeft - paddingRight1);
        }
        float fixPosition = positionOffset - offsetPosition;

        // reduceX is the space a page loses on each side when scaled to the minimum; for example,
        // a width of 960 px gives (2 - 1 - 0.898) * 960 / 2 ≈ 49 px.
        if (this.itemWidth == 0.0f){
            float itemWidth = page.getWidth();
            this.itemWidth = itemWidth;
            float scaleMax = this.mScaleMax;
            float scaleMin = this.mScaleMin;
            reduceX = (2.0f - scaleMax - scaleMin) * itemWidth / 2.0f;
        }

        // Pages a full step or more to the left are pinned at minimum scale and alpha and shifted
        // right by reduceX toward the center.
        if (fixPosition <= -1.0f){
            page.setTranslationX(reduceX + mCoverWidth);
            page.setScaleX(mScaleMin);
            page.setScaleY(mScaleMin);
            page.setAlpha(mAlphaScaleMin);
        }else if (fixPosition <= 1.0f){
            // Scale and alpha fall linearly with distance; for example, fixPosition 0.5 gives
            // scale 0.898 + 0.102 * 0.5 = 0.949 and alpha 0.1 + 0.9 * 0.5 = 0.55.
            final float scaleFactor = (mScaleMax - mScaleMin) * Math.abs(1 - Math.abs(fixPosition));
            final float alphaFactor = (mAlphaScaleMax - mAlphaScaleMin) * Math.abs(1 - Math.abs(fixPosition));
            float translationX = this.reduceX * -fixPosition;
            // Past half a step, the translation also adds a growing share of mCoverWidth toward
            // the center, reaching the full amount at one step.
            if (fixPosition <= -0.5f){
                translationX = translationX + this.mCoverWidth * ( Math.abs(Math.abs(fixPosition) - 0.5f) / 0.5f );
                page.setTranslationX(translationX);
            } else if (fixPosition <= 0.0f){
                page.setTranslationX(translationX);
            } else if (fixPosition <= 0.5f){
                page.setTranslationX(translationX);
            } else {
                translationX = translationX - this.mCoverWidth * ( Math.abs(Math.abs(fixPosition) - 0.5f) / 0.5f );
                page.setTranslationX(translationX);
            }
            page.setScaleX(mScaleMin + scaleFactor);
            page.setScaleY(mScaleMin + scaleFactor);
            page.setAlpha(alphaFactor + mAlphaScaleMin);
        }else {
            page.setScaleX(this.mScaleMin);
            page.setScaleY(this.mScaleMin);
            page.setAlpha(this.mAlphaScaleMin);
            page.setTranslationX((-this.reduceX) - mCoverWidth);
        }

        // A page tagged with the CardFragment of the current item is forced back to full scale,
        // full alpha and no shift, whatever its computed position.
        Object tag = page.getTag();
        if (tag instanceof CardFragment) {
            if (((CardFragment) tag).getPosition() == mViewPager.getCurrentItem()) {
                page.setScaleX(mScaleMax);
                page.setScaleY(mScaleMax);
                page.setAlpha(mAlphaScaleMax);
                page.setTranslationX(0);
            }
        }
    }

    private float itemWidth = 0.0f;

    private float offsetPosition = 0.0f;

    private int mCoverWidth;

    private float reduceX = 0.0f;

}
