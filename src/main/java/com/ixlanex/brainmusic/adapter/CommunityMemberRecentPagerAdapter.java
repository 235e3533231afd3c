package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.ui.fragment.CommunityMemberPostedFragment;
import com.ixlanex.brainmusic.ui.fragment.CommunityMemberRecentFragment;

/**
 * The three tabs of a member's community page: the member's recent activity, the articles they
 * posted (type 0) and the articles they collected (type 1).
 */
public class CommunityMemberRecentPagerAdapter extends FragmentPagerAdapter {
    public CommunityMemberRecentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CommunityMemberRecentFragment.newInstance();
            case 1:
                return CommunityMemberPostedFragment.newInstance(0);
            default:
                return CommunityMemberPostedFragment.newInstance(1);
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
