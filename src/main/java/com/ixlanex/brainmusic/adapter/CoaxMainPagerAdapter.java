package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.ui.fragment.CoaxCommentFragment;
import com.ixlanex.brainmusic.ui.fragment.CoaxPlayListFragment;

/**
 * The two pages of a coax star's panel: the star's play list, then the comments.
 */
public class CoaxMainPagerAdapter extends FragmentPagerAdapter {
    public CoaxMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? CoaxPlayListFragment.newInstance() : CoaxCommentFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
