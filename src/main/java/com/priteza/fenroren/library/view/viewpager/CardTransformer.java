package com.priteza.fenroren.library.view.viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Stacked cards: the pages after the current one lie behind it, each pulled back by
 * cardOffset px and slightly smaller, so only their edges show.
 */
public class CardTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_STEP = 0.06f;
    private final int cardOffset;

    public CardTransformer(int cardOffset) {
        this.cardOffset = cardOffset;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= 0) {
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f + Math.max(position, -1f));
            page.setClickable(true);
        } else {
            float scale = 1f - SCALE_STEP * position;
            page.setTranslationX(-page.getWidth() * position + cardOffset * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(position > 3 ? 0f : 1f);
            page.setClickable(false);
        }
    }
}
