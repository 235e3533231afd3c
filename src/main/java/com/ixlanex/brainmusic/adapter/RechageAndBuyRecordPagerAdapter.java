/*
 * Supplies the pages of a FragmentPagerAdapter. getCount returns 1, so the pager asks only for
 * position 0, which getItem answers with a new RechargeOrderListFragment; any other position would
 * get AlarmSelectMusicAllFragment.newInstance(position).
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.ui.fragment.AlarmSelectMusicAllFragment;
import com.ixlanex.brainmusic.ui.fragment.RechargeOrderListFragment;

public class RechageAndBuyRecordPagerAdapter extends FragmentPagerAdapter {
    public RechageAndBuyRecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? RechargeOrderListFragment.newInstance() : AlarmSelectMusicAllFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 1;
    }
}
