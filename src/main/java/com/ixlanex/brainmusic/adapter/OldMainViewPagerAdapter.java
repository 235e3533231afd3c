/*
 * Supplies the pages of a main pager, creating a new fragment for each page index that
 * FragmentPagerAdapter asks for.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.ui.activity.SleepRadioInfoFragment;
import com.ixlanex.brainmusic.ui.fragment.CoaxInfoFragment;
import com.ixlanex.brainmusic.ui.fragment.EmptyFragment;
import com.ixlanex.brainmusic.ui.fragment.HomeFragment;
import com.ixlanex.brainmusic.ui.fragment.HumanVoiceFragment;

public class OldMainViewPagerAdapter extends FragmentPagerAdapter {

    public OldMainViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseHandlerFragment fragment = null;
        // Positions 0 to 3 map to the home, human voice, coax info and sleep radio fragments. Any
        // other index yields an empty fragment, though getCount limits the pager to those four.
        switch (position) {
            case 0:
                fragment = HomeFragment.newInstance();
                break;
            case 1:
                fragment = HumanVoiceFragment.newInstance();
                break;
            case 2:
                fragment = CoaxInfoFragment.newInstance();
                break;
            case 3:
                fragment = SleepRadioInfoFragment.newInstance();
                break;
            default:
                fragment = EmptyFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // This count must stay in step with the switch cases above; raising it past 4 would show
        // EmptyFragment pages.
        return 4;
    }
}
