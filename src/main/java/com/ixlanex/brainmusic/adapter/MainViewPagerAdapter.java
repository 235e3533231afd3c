/*
 * Supplies four pages to the main view pager: home at 0, sleep alarm at 1, mine at 2, and an empty
 * fragment at 3 or any other position. Only the sleep alarm page receives the navigation height,
 * which the one-argument constructor leaves at 0.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.ui.fragment.EmptyFragment;
import com.ixlanex.brainmusic.ui.fragment.NewMineFragment;
import com.ixlanex.brainmusic.ui.fragment.SleepAlarmFragment;
import com.ixlanex.brainmusic.view.home.MainHomeFragment;

public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private int mNavigationHeight = 0;

    public MainViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public MainViewPagerAdapter(FragmentManager fm, int navigationHeight) {
        super(fm);
        mNavigationHeight = navigationHeight;
    }

    /**
     * FragmentPagerAdapter calls this only for a page whose fragment it has not created yet, so
     * each call builds a new instance.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MainHomeFragment.newInstance();
            case 1:
                    return SleepAlarmFragment.newInstance(mNavigationHeight);

            case 2:
                return NewMineFragment.newInstance();

            default:
                return EmptyFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }

}
