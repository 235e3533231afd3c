/*
 * Connects the tag name text and the rounded background of a coax tag item to
 * MainCoaxTagsAdapter.MyViewHolder. bind finds and casts both views with the ButterKnife finder,
 * and unbind sets both back to null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class MainCoaxTagsAdapter$MyViewHolder$$ViewBinder<T extends MainCoaxTagsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Required lookup: a layout missing tv_tags_name fails to bind with an error naming
        // tvTagsName.
        view = finder.findRequiredView(source, R.id.tv_tags_name, "field 'tvTagsName'");
        target.tvTagsName = finder.castView(view, R.id.tv_tags_name, "field 'tvTagsName'");
        view = finder.findRequiredView(source, R.id.layout_tags_bg, "field 'layoutTagsBg'");
        target.layoutTagsBg = finder.castView(view, R.id.layout_tags_bg, "field 'layoutTagsBg'");
    }

    @Override
    public void unbind(T target) {
        target.tvTagsName = null;
        target.layoutTagsBg = null;
    }
}
