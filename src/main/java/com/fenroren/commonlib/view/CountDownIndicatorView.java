package com.fenroren.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The count-down page indicator of a banner pager: as RecycleViewCountDownIndicatorView, and bound to
 * the pager so that a page the user swipes to becomes the current bar.
 */
public class CountDownIndicatorView extends RecycleViewCountDownIndicatorView {

    public CountDownIndicatorView(Context context) {
        this(context, null);
    }

    public CountDownIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetData() {
        reset();
    }

    public void bindViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPos(position);
            }
        });
    }

    /**
     * The same binding, for the banners' pagers (their page count can be a multiple of the bars).
     */
    public void bindViewPager2(ViewPager viewPager) {
        bindViewPager(viewPager);
    }
}
