/*
 * Supplies fragments for a two-page pager: position 0 gets a new HomeCoaxFragment and position 1 a
 * new HomeRadioFragment. getItem builds a fresh instance on every call.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.ui.fragment.CollectFragment;
import com.ixlanex.brainmusic.ui.fragment.HomeCoaxFragment;
import com.ixlanex.brainmusic.ui.fragment.HomeRadioFragment;

public class CoaxAndRadioPagerAdapter extends FragmentPagerAdapter {

    public CoaxAndRadioPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseHandlerFragment fragment;
        switch (position) {
            case 0:
                fragment = HomeCoaxFragment.newInstance();
                break;
            case 1:
                fragment = HomeRadioFragment.newInstance();
                break;
            // Reached only for positions of 2 or more, which lie outside the count reported below.
            default:
                fragment = CollectFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching cases 0 and 1 above.
        return 2;
    }
}
