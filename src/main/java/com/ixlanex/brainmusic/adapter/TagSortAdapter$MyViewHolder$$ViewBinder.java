/*
 * Looks up the three views of a tag-sort row by id, casts each to its widget type and stores it in
 * the matching field of the holder; unbind clears those fields again.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class TagSortAdapter$MyViewHolder$$ViewBinder<T extends TagSortAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a row
    // layout lacking any of these views cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_tag_list_title, "field 'tvTagListTitle'");
    target.tvTagListTitle = (TextView) finder.castView(view, R.id.tv_tag_list_title, "field 'tvTagListTitle'");
    view = finder.findRequiredView(source, R.id.layout_img_item_tag_list_drag, "field 'layoutDrag'");
    target.layoutDrag = (LinearLayout) finder.castView(view, R.id.layout_img_item_tag_list_drag, "field 'layoutDrag'");
    view = finder.findRequiredView(source, R.id.layout_tag_list_tips, "field 'layoutTagTips'");
    target.layoutTagTips = (LinearLayout) finder.castView(view, R.id.layout_tag_list_tips, "field 'layoutTagTips'");
  }

  @Override
  public void unbind(T target) {
    target.tvTagListTitle = null;
    target.layoutDrag = null;
    target.layoutTagTips = null;
  }
}
