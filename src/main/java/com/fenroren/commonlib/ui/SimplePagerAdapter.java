package com.fenroren.commonlib.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A pager over a fixed list of fragments, kept in memory once created. It tells each page when it
 * is shown (setUserVisibleHint), which the pages' lazy loading waits for (BaseFragment, BasePayFragment).
 */
public class SimplePagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public SimplePagerAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
