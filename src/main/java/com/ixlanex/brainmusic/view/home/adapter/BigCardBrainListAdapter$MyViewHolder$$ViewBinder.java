/*
 * Connects a BigCardBrainListAdapter.MyViewHolder to its row. bind finds the icon and layout_top
 * views in the source by id and stores them in the holder's icon and layoutTop fields, and unbind
 * sets both fields back to null.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class BigCardBrainListAdapter$MyViewHolder$$ViewBinder<T extends BigCardBrainListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the row
    // layout.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");

    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutTop = finder.castView(view, R.id.layout_top, "field 'layoutTop'");
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
    target.layoutTop = null;
  }
}
