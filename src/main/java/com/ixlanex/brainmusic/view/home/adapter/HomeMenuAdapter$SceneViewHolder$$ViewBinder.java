/*
 * Binds a scene row holder's tab indicator and pager from its item view and clears both on unbind.
 * The holder's page-change listener field is not touched here, since the adapter manages it.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeMenuAdapter$SceneViewHolder$$ViewBinder<T extends HomeMenuAdapter.SceneViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mMagicIndicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'mMagicIndicator'"), R.id.indicator, "field 'mMagicIndicator'");
        target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'mViewPager'"), R.id.vp, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mMagicIndicator = null;
        target.mViewPager = null;
    }
}
