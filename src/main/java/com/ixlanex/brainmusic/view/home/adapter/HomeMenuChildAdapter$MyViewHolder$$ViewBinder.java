/*
 * Fills the tag text and tag background fields that every card holder shares, and clears them on
 * unbind; the small, mid and big binders call these methods through super before handling their
 * own views.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeMenuChildAdapter$MyViewHolder$$ViewBinder<T extends HomeMenuChildAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvTag = finder.castView(finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'");
        target.layoutTag = finder.castView(finder.findRequiredView(source, R.id.layout_tag, "field 'layoutTag'"), R.id.layout_tag, "field 'layoutTag'");
    }

    public void unbind(T target) {
        target.tvTag = null;
        target.layoutTag = null;
    }
}
