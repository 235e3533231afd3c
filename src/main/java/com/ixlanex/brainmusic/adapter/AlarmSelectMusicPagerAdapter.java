/*
 * Supplies a ViewPager with three pages of AlarmSelectMusicFragment, each built from its page
 * index plus the alarm id and alarm type given to the constructor, so all three pages serve the
 * same alarm.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.ui.fragment.AlarmSelectMusicFragment;

public class AlarmSelectMusicPagerAdapter extends FragmentPagerAdapter {
    
    /**
     * Fixed at construction; pages for another alarm need a new adapter.
     */
    private int alarmId;
    private int alarmType;

    public AlarmSelectMusicPagerAdapter(FragmentManager fm,int alarmId,int alarmType) {
        super(fm);
        this.alarmId = alarmId;
        this.alarmType = alarmType;
    }
    
    @Override
    public Fragment getItem(int position) {
        return AlarmSelectMusicFragment.newInstance(position,alarmId,alarmType);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
