/*
 * Supplies a ViewPager with a fixed three pages, each a new AlarmSelectMusicAllFragment built from
 * its page index 0, 1 or 2 when the FragmentPagerAdapter asks for that page.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.ui.fragment.AlarmSelectMusicAllFragment;

public class AlarmSelectMusicAllPagerAdapter extends FragmentPagerAdapter {
    public AlarmSelectMusicAllPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return AlarmSelectMusicAllFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
