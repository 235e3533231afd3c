/*
 * Supplies the pages of a rank-list pager. getCount reports one page, so only position 0 is
 * requested, and it gets a new RankListFragment.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.ui.fragment.RankListFragment;

public class RankListViewPagerAdapter extends FragmentPagerAdapter {

    public RankListViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        // The case for position 1 and the default both create the same fragment type as position
        // 0.
        switch (position){
            case 0:
            default:
                fragment = RankListFragment.newInstance();
                break;
            case 1:
                fragment = RankListFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
