/*
 * Supplies the pages of a recommendation pager. getCount reports one page, so only position 0 is
 * requested, and it receives a new RecommendFragment.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.ui.fragment.RecommendFragment;

public class RecommendViewPagerAdapter extends FragmentPagerAdapter {

    public RecommendViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        // Every branch, including the default, creates a new RecommendFragment of the same type.
        switch (position){
            case 0:
                fragment = RecommendFragment.newInstance();
                break;
            case 1:
                fragment = RecommendFragment.newInstance();
                break;
            case 2:
            default:
                fragment = RecommendFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Keeps the pager at a single page even though getItem handles positions 0 to 2.
        return 1;
    }
}
