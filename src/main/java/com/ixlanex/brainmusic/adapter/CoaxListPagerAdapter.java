/*
 * Supplies a view pager with exactly two pages, each a MainCoaxSleepChildFragment built from its
 * page index, 0 or 1. FragmentPagerAdapter calls getItem only when the manager holds no fragment
 * for that page yet.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.ui.fragment.MainCoaxSleepChildFragment;

public class CoaxListPagerAdapter extends FragmentPagerAdapter {
    public CoaxListPagerAdapter(FragmentManager childFragmentManager) {
        super(childFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return MainCoaxSleepChildFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
