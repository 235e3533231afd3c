/*
 * Lays out ViewPager pages as a fold cover. The centred page is full size and opaque, and pages up
 * to two slots away shrink, fade and are pulled toward the centre so they sit behind it. Each call
 * shifts position by the padding as a fraction of page width. One of five ranges then sets scale,
 * alpha, X translation and, from Lollipop on, Z translation. A closing check snaps the page of the
 * pager's current item back to its full state once it rests on a whole slot.
 */
package com.ixlanex.brainmusic.view.transformer;

import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixlanex.brainmusic.view.home.CardFragment;

public class FoldCoverModeTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 1.0f;
    private static final float MID_SCALE = 0.975f;
    private static final float MIN_SCALE = 0.95f;
    private static final float MAX_ALPHA = 1.0f;
    private static final float MID_ALPHA = 0.6f;
    private static final float MIN_ALPHA = 0.2f;

    private final ViewPager mViewPager;

    /**
     * Pager padding in pixels. It is divided by page width to shift position, so the page centred
     * inside the padding counts as position 0.
     */
    private int mVPPadding = 0;

    public FoldCoverModeTransformer(ViewPager viewPager, int padding) {
        mVPPadding = padding;
        mViewPager = viewPager;
    }

    @Override
    public void transformPage(View page, float position) {
        float padPadding = 0;
        float move = 0;
        int width = page.getWidth();
        // Width is zero before layout. In that case no shift and no translation distance are
        // applied, which also avoids a division by zero. With padding 100 and width 1000,
        // padPadding is 0.1 and move is 950.
        if (width > 0) {
            padPadding = (float) mVPPadding * 1.0f / page.getWidth();
            float leftright = (float) mVPPadding / 2;
            move = page.getWidth() - leftright;
        }
        position = position - padPadding;

        if (position < -2 || position > 2) {
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= -1) {
            if (position < -1) {    // [-2,-1)
                // Grows linearly from the minimum at -2 to the middle values at -1. For example,
                // -1.5 gives scale 0.9625 and alpha 0.4.
                page.setScaleX(MIN_SCALE + (MID_SCALE - MIN_SCALE) * (2 + position));
                page.setScaleY(MIN_SCALE + (MID_SCALE - MIN_SCALE) * (2 + position));
                page.setAlpha(MIN_ALPHA + (MID_ALPHA - MIN_ALPHA) * (2 + position));
            } else {    // [-1,-1]
                page.setAlpha(MID_ALPHA);
                page.setScaleX(MID_SCALE);
                page.setScaleY(MID_SCALE);
            }
            // Z ends up as -|position| in every branch below, so pages farther from the centre are
            // drawn beneath nearer ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                page.setTranslationZ(position);
            }
            // At -1 with move 950, the page is shifted 950 px to the right, toward the centre.
            page.setTranslationX(-move * position);
        } else if (position < 1) { // (-1,1)
            // 视图位于屏幕中央
            if (position == 0) {
                page.setAlpha(MAX_ALPHA);
                page.setScaleX(MAX_SCALE);
                page.setScaleY(MAX_SCALE);
            } else if (0 < position) {
                // 下一个视图在屏幕右侧
                page.setAlpha(MID_ALPHA + (MAX_ALPHA - MID_ALPHA) * (1 - position));
                // Scale follows the same 1 - position ramp as alpha. At 0.5, alpha is 0.8 and
                // scale is 0.9875.
                page.setScaleX(MID_SCALE + (MAX_SCALE - MID_SCALE) * (1 - position));
                page.setScaleY(MID_SCALE + (MAX_SCALE - MID_SCALE) * (1 - position));
            } else {
                // 上一个视图在屏幕左侧
                page.setAlpha(MID_ALPHA + (MAX_ALPHA - MID_ALPHA) * (1 + position));
                page.setScaleX(MID_SCALE + (MAX_SCALE - MID_SCALE) * (1 + position));
                page.setScaleY(MID_SCALE + (MAX_SCALE - MID_SCALE) * (1 + position));
            }
            // Skipped at exactly 0, so a centred page keeps its previous translation unless the
            // closing check resets it.
            if (position != 0) {
                page.setTranslationX(-move * position);
            }
            if (position > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    page.setTranslationZ(-position);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    page.setTranslationZ(position);
                }
            }
        } else if (position >= 1) { // [1,2]
            if (position > 1) {    // (1,2]
                page.setScaleX(MIN_SCALE + (MID_SCALE - MIN_SCALE) * (2 - position));
                page.setScaleY(MIN_SCALE + (MID_SCALE - MIN_SCALE) * (2 - position));
                page.setAlpha(MIN_ALPHA + (MID_ALPHA - MIN_ALPHA) * (2 - position));
            } else {    // [1,1]
                page.setAlpha(MID_ALPHA);
                page.setScaleX(MID_SCALE);
                page.setScaleY(MID_SCALE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                page.setTranslationZ(-position);
            }
            page.setTranslationX(-move * position);
        }

        Object tag = page.getTag();
        // position * 10 % 10 == 0 holds when the shifted position is a whole number, such as 1.0
        // but not 1.5, so the snap runs once the page sits on a slot.
        if (position * 10 % 10 == 0 && tag instanceof CardFragment) {
            // Restoring the current item to full size and zero translation undoes whatever the
            // range branches above applied to it.
            if (((CardFragment) tag).getPosition() == mViewPager.getCurrentItem()) {
                page.setScaleX(MAX_SCALE);
                page.setScaleY(MAX_SCALE);
                page.setAlpha(MAX_ALPHA);
                page.setTranslationX(0);
            }
        }
    }
}
