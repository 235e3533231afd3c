package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.ui.fragment.SleepPrepareAlertMusicFragment;

/**
 * Pager with a fixed two pages.
 */
public class SleepPrepareAlertMusicPagerAdapter extends FragmentPagerAdapter {

    private int alarmId, alarmType;

    public SleepPrepareAlertMusicPagerAdapter(FragmentManager fm, int alarmId, int alarmType) {
        super(fm);
        this.alarmId = alarmId;
        this.alarmType = alarmType;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets its position along with the same alarmId and alarmType.
        return SleepPrepareAlertMusicFragment.newInstance(position, alarmId, alarmType);
    }

    @Override
    public int getCount() {
        // The page count is fixed. getItem is only called for positions 0 and 1.
        return 2;
    }
}
