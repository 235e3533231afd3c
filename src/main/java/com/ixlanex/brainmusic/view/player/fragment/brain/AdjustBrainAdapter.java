/*
 * Supplies two pages to a ViewPager. FragmentPagerAdapter asks getItem for a page only when its
 * fragment manager holds no fragment for that position.
 */
package com.ixlanex.brainmusic.view.player.fragment.brain;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of the brain-wave adjusting screen: volume, then speed.
 */
public class AdjustBrainAdapter extends FragmentPagerAdapter {
    public AdjustBrainAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives the volume page; any other position gives the speed page.
        return position == 0 ? new AdjustBrainVolumeFragment() : new AdjustBrainSpeedFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
