/*
 * Binds the top menu row holder's grid list and rounded background from its item view, and nulls
 * both on unbind. The adapter later checks whether the grid already has an adapter to decide
 * between building it and refreshing it.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeMenuAdapter$TopViewHolder$$ViewBinder<T extends HomeMenuAdapter.TopViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.topRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_top_item, "field 'topRecyclerView'"), R.id.rv_top_item, "field 'topRecyclerView'");
        target.mRoundCornerRelativeLayout = finder.castView(finder.findRequiredView(source, R.id.rcrl_bg, "field 'mRoundCornerRelativeLayout'"), R.id.rcrl_bg, "field 'mRoundCornerRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        target.topRecyclerView = null;
        target.mRoundCornerRelativeLayout = null;
    }
}
