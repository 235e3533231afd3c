/*
 * Binds the two views of a BrainFullListTagAdapter row. It looks up tv_tag and view_underline on
 * the source, stores the first as a TextView, and unbind clears both fields again.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class BrainFullListTagAdapter$MyViewHolder$$ViewBinder<T extends BrainFullListTagAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so the item
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.view_underline, "field 'viewUnderline'");
    target.viewUnderline = view;
  }

  @Override
  public void unbind(T target) {
    target.tvTag = null;
    target.viewUnderline = null;
  }
}
