/*
 * Supplies exactly three pages to a ViewPager, each a MineVipCardFragment built from its position
 * 0, 1 or 2.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.ui.fragment.MineVipCardFragment;

public class MineVipCardPagerAdapter extends FragmentPagerAdapter {


    public MineVipCardPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return MineVipCardFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
