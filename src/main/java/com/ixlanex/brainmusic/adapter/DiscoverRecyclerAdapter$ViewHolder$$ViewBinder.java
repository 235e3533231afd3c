/*
 * Binds the two image views of DiscoverRecyclerAdapter.ViewHolder by id from the inflated item,
 * throwing with the field name if either is missing.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class DiscoverRecyclerAdapter$ViewHolder$$ViewBinder<T extends DiscoverRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dr_discover_image, "field 'drDiscoverImage'");
        target.drDiscoverImage = finder.castView(view, R.id.dr_discover_image, "field 'drDiscoverImage'");
        view = finder.findRequiredView(source, R.id.dr_discover_corner, "field 'drCorner'");
        target.drCorner = finder.castView(view, R.id.dr_discover_corner, "field 'drCorner'");
    }

    @Override
    public void unbind(T target) {
        // Nulls both fields so the holder drops its views.
        target.drDiscoverImage = null;
        target.drCorner = null;
    }
}
