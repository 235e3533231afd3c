/*
 * Shows a horizontal gallery of items built from image resource ids and names, with
 * GalleryTransformer styling the pages and 50 dp between them. Touches on the container go to both
 * the pager and a tap detector. A tap is mapped to a page by its distance from the centre, and
 * that page is selected. bindViewPager keeps a second ViewPager on the same index in both
 * directions.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ViewPagerAdapter;
import com.ixlanex.brainmusic.transformer.GalleryTransformer;

public class GalleryShowView extends FrameLayout {

    private ViewPager mViewPager;
    private RelativeLayout mRelativeLayout;
    private RoundCornerRelativeLayout mItemBgRoundCornerRelativeLayout;
    private ViewPagerAdapter mViewPagerAdapter;
    private GestureDetector mGestureDetector;

    public GalleryShowView(Context context) {
        this(context, null);
    }

    public GalleryShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mGestureDetector = new GestureDetector(getContext(), new MyGestureListener());
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_gallery, null, false);
        mViewPager = inflate.findViewById(R.id.vp_main_pager);
        mItemBgRoundCornerRelativeLayout = inflate.findViewById(R.id.rcrl_item_bg);
        if (!DarkThemeUtils.isDarkMode()) {
            mItemBgRoundCornerRelativeLayout.setBgColor(Color.parseColor("#FFFFFF"));
        } else {
            mItemBgRoundCornerRelativeLayout.setBgGradientColor(Color.parseColor("#06FFFFFF"), Color.parseColor("#03FFFFFF"));
        }
        mViewPagerAdapter = new ViewPagerAdapter();
        // This sets how many pages are kept built on each side of the current one: 5 on fold
        // devices and 3 otherwise.
        mViewPager.setOffscreenPageLimit(ExtensionCommon.isFoldDevice(getContext()) ? 5 : 3);
        mViewPager.setPageMargin(dp2px(50));
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setPageTransformer(false, new GalleryTransformer());
        mRelativeLayout = inflate.findViewById(R.id.rl_main_content);

        // Forward touches on the container to the pager and the tap detector
        mRelativeLayout.setOnTouchListener((v, event) -> {
            // The detector sees every event first so taps are recognised, and the pager's result
            // is returned so the rest of the gesture keeps arriving here.
            mGestureDetector.onTouchEvent(event);
            return mViewPager.dispatchTouchEvent(event);
        });
        addView(inflate);
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            int position = getClickPos(e.getX());
            // Taps that map beyond the first or last page are ignored.
            if (-1 < position && position < mViewPagerAdapter.getCount()) {
                mViewPager.setCurrentItem(position);
            }
            // The default result is returned; the pager has already received this event through
            // the touch listener.
            return super.onSingleTapUp(e);
        }
    }

    public void bindViewPager(final ViewPager viewPager) {
        // ViewPager does not report onPageSelected when it is set to the index it already shows,
        // so the echo back ends the exchange instead of looping. Both pagers are expected to have
        // the same page count.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setData(int[] resIds, String[] names, int defaultId) {
        mViewPagerAdapter.setData(resIds, names);
        // defaultId is used as a page index, and a negative value keeps the current page.
        if (defaultId >= 0) {
            mViewPager.setCurrentItem(defaultId);
        }
    }

    private int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // The result is rounded to the nearest pixel; for example, 50 dp at density 3 gives 150
        // px.
        return (int) (dpValue * 1.0f * scale + 0.5f);
    }

    // Maps a tap x-coordinate to a page index, counting 104dp-wide slots from the centre
    private int getClickPos(float x) {
        // For example, with a width of 1080 px at density 3, the centre is 540 and each slot is
        // 312 px wide. A tap at x 900 misses 384..696, so centreX moves to 852, where 696..1008
        // contains it, giving count 1 and the next page. A tap at x 100 gives -1, and a tap
        // exactly at the centre skips both loops and returns the current page.
        int count = 0;
        float centerX = getWidth() / 2f;
        if (centerX < x) {
            while (!(centerX + ConverUtils.dp2px(52) >= x && centerX - ConverUtils.dp2px(52) <= x)) {
                count++;
                centerX += ConverUtils.dp2px(104);
            }
        } else if (centerX > x) {
            while (!(centerX + ConverUtils.dp2px(52) >= x && centerX - ConverUtils.dp2px(52) <= x)) {
                count++;
                centerX -= ConverUtils.dp2px(104);
            }
            count = -count;
        }
        return mViewPager.getCurrentItem() + count;
    }
}
