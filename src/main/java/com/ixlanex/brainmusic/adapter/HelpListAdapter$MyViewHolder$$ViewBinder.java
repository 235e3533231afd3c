/*
 * Connects the help row holder's title text and arrow image to their views by id, and nulls both
 * in unbind. MyViewHolder's constructor reaches bind through ButterKnife.bind, and a missing id
 * fails with the quoted field name.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HelpListAdapter$MyViewHolder$$ViewBinder<T extends HelpListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
    view = finder.findRequiredView(source, R.id.img_item_arrow, "field 'imgItemArrow'");
    target.imgItemArrow = finder.castView(view, R.id.img_item_arrow, "field 'imgItemArrow'");
  }

  @Override
  public void unbind(T target) {
    target.tvItemName = null;
    target.imgItemArrow = null;
  }
}
