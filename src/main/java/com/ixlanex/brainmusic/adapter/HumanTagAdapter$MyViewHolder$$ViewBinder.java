/*
 * Binds the two views of a HumanTagAdapter row. It finds tv_tag as a TextView and view_underline
 * as a plain View, and unbind nulls both.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HumanTagAdapter$MyViewHolder$$ViewBinder<T extends HumanTagAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks the id.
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
