/*
 * Wires nine views from a tag-list row layout into the fields of a TagListAdapter.MyViewHolder,
 * and releases them again. bind looks up each view in the source by resource id through the
 * ButterKnife finder, casts it to the field's declared type and stores it on the holder. unbind
 * sets the same nine fields back to null. bind has to run before any of those fields are read;
 * MyViewHolder's constructor arranges this by calling ButterKnife.bind.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class TagListAdapter$MyViewHolder$$ViewBinder<T extends TagListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines first finds the view and then casts it. findRequiredView fails with the
    // quoted field name when the id is absent from the inflated layout, so a renamed id or a
    // missing view shows up here instead of as a later null.
    view = finder.findRequiredView(source, R.id.tv_tag_list_title, "field 'tvTagListTitle'");
    target.tvTagListTitle = finder.castView(view, R.id.tv_tag_list_title, "field 'tvTagListTitle'");
    view = finder.findRequiredView(source, R.id.layout_tag_child, "field 'layoutChild'");
    target.layoutChild = finder.castView(view, R.id.layout_tag_child, "field 'layoutChild'");
    view = finder.findRequiredView(source, R.id.tv_tag_list_title_big, "field 'tvTagListTitleBig'");
    target.tvTagListTitleBig = finder.castView(view, R.id.tv_tag_list_title_big, "field 'tvTagListTitleBig'");
    view = finder.findRequiredView(source, R.id.rv_tag_child_list, "field 'rvChildView'");
    target.rvChildView = finder.castView(view, R.id.rv_tag_child_list, "field 'rvChildView'");
    view = finder.findRequiredView(source, R.id.layout_img_item_tag_close, "field 'layoutTagClose'");
    target.layoutTagClose = finder.castView(view, R.id.layout_img_item_tag_close, "field 'layoutTagClose'");
    view = finder.findRequiredView(source, R.id.layout_img_item_tag_list_drag, "field 'layoutDrag'");
    target.layoutDrag = finder.castView(view, R.id.layout_img_item_tag_list_drag, "field 'layoutDrag'");
    view = finder.findRequiredView(source, R.id.layout_img_item_tag_open, "field 'layoutTagOpen'");
    target.layoutTagOpen = finder.castView(view, R.id.layout_img_item_tag_open, "field 'layoutTagOpen'");
    view = finder.findRequiredView(source, R.id.tv_tag_child_empty, "field 'tvChildEmpty'");
    target.tvChildEmpty = finder.castView(view, R.id.tv_tag_child_empty, "field 'tvChildEmpty'");
    view = finder.findRequiredView(source, R.id.layout_tag_list_tips, "field 'layoutTagTips'");
    target.layoutTagTips = finder.castView(view, R.id.layout_tag_list_tips, "field 'layoutTagTips'");
  }

  /**
   * Clears exactly the fields that bind filled, so the holder no longer refers to the row's views.
   * Any field read after this returns null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvTagListTitle = null;
    target.layoutChild = null;
    target.tvTagListTitleBig = null;
    target.rvChildView = null;
    target.layoutTagClose = null;
    target.layoutDrag = null;
    target.layoutTagOpen = null;
    target.tvChildEmpty = null;
    target.layoutTagTips = null;
  }
}
