/*
 * Pages a pair of arrays into a ViewPager, one inflated item_ll view per index, showing an image
 * and a title. setData replaces both arrays, reads the dark-mode flag once and notifies the pager.
 * instantiateItem adds each page view to the container and returns the view itself as the page
 * key, which isViewFromObject and destroyItem rely on.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.ixlanex.brainmusic.R;

public class ViewPagerAdapter extends PagerAdapter{
    /**
     * Starts empty, so getCount is 0 before setData.
     */
    private int[] mImages = new int[0];
    private String[] mTexts;
    private boolean darkMode;
    /**
     * texts must be at least as long as images, because the page count comes from images alone.
     */
    public void setData(int[] images, String[] texts){
        darkMode = DarkThemeUtils.isDarkMode();
        mImages = images;
        mTexts = texts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_ll,null);
        ImageView iv_banner = (ImageView) view.findViewById(R.id.iv_icon);
        iv_banner.setImageResource(mImages[position]);
        iv_banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        // darkMode was captured in setData, so a theme change shows only after the next setData
        // call.
        tv_title.setTextColor(Color.parseColor(darkMode?"#99FFFFFF":"#161731"));
        tv_title.setText(mTexts[position]);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object
            object) {
        return view == object;
    }
}
