/*
 * Supplies two pages to a ViewPager. FragmentPagerAdapter asks getItem for a page only when its
 * fragment manager holds no fragment for that position.
 */
package com.ixlanex.brainmusic.view.player.fragment.music;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of the music adjusting screen: volume, then speed.
 */
public class AdjustMusicAdapter extends FragmentPagerAdapter {
    public AdjustMusicAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives the volume page; any other position gives the speed page.
        return position == 0 ? new AdjustMusicVolumeFragment() : new AdjustMusicSpeedFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
