/*
 * Placeholder fragment that only supplies the fragment_empty layout; its init, message and
 * listener hooks do nothing.
 */
package com.ixlanex.brainmusic.ui.fragment;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;

public class EmptyFragment extends BaseHandlerFragment {
    public static EmptyFragment newInstance() {
        return new EmptyFragment();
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
