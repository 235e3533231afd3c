/*
 * Single-page pager adapter whose only page is a new CollectFragment. Both switch branches create
 * the same fragment type, and the count of 1 limits requests to position 0.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.ui.fragment.CollectFragment;

public class CollectViewPagerAdapter extends FragmentPagerAdapter {

    public CollectViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        CollectFragment fragment;
        switch (position) {
            case 0:
                fragment = CollectFragment.newInstance();
                break;
            default:
                fragment = CollectFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // One page only, so the switch above returns the same kind of fragment whatever position
        // it receives.
        return 1;
    }
}
