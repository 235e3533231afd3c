package com.fenroren.commonlib.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * A pager over a list of fragments whose pages away from the current one are destroyed and keep
 * only their saved state. It tells each page when it is shown (setUserVisibleHint), which the
 * pages' lazy loading waits for (BaseFragment, BasePayFragment).
 */
public class SimpleStatePagerAdapter extends FragmentStatePagerAdapter {

    private final List<? extends Fragment> fragments;

    public SimpleStatePagerAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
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
