package com.ixlanex.brainmusic.ui.activity;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;

/**
 * The sleep-radio page of the old main pager (OldMainViewPagerAdapter, page 3). Only newInstance is
 * called; the page has no content of its own here.
 */
public class SleepRadioInfoFragment extends BaseHandlerFragment {
    public static SleepRadioInfoFragment newInstance() {
        return new SleepRadioInfoFragment();
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_empty;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void handler(int msg) {

    }

    @Override
    protected void setListener() {

    }
}
