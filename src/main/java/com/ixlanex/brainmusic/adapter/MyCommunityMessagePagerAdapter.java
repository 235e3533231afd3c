/*
 * Supplies a two-page ViewPager with MessageFragment pages, creating each through its factory with
 * a page number.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.ui.fragment.MessageFragment;

public class MyCommunityMessagePagerAdapter extends FragmentPagerAdapter {
    public MyCommunityMessagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Shifts the zero-based position by one, so the pages get arguments 1 and 2.
        return MessageFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        // Fixed page count; getItem must accept every position below it.
        return 2;
    }
}
