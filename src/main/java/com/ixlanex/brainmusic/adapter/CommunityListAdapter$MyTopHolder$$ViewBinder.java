/*
 * Looks up the five views of a top-of-list card by resource id, casts each one to the type of the
 * matching CommunityListAdapter.MyTopHolder field and stores it there; unbind clears the same five
 * fields to null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class CommunityListAdapter$MyTopHolder$$ViewBinder<T extends CommunityListAdapter.MyTopHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * If any of these five ids is missing from the inflated layout, findRequiredView throws an
   * exception naming the field, so the holder is never left half bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.img_item_arrow, "field 'imgItemArrow'");
    target.imgItemArrow = finder.castView(view, R.id.img_item_arrow, "field 'imgItemArrow'");
    view = finder.findRequiredView(source, R.id.rv_topics_list, "field 'rvTopicsList'");
    target.rvTopicsList = finder.castView(view, R.id.rv_topics_list, "field 'rvTopicsList'");
    view = finder.findRequiredView(source, R.id.img_icon2, "field 'imgIcon2'");
    target.imgIcon2 = finder.castView(view, R.id.img_icon2, "field 'imgIcon2'");
    view = finder.findRequiredView(source, R.id.img_item_arrow2, "field 'imgItemArrow2'");
    target.imgItemArrow2 = finder.castView(view, R.id.img_item_arrow2, "field 'imgItemArrow2'");
  }

  @Override
  public void unbind(T target) {
    target.imgIcon = null;
    target.imgItemArrow = null;
    target.rvTopicsList = null;
    target.imgIcon2 = null;
    target.imgItemArrow2 = null;
  }
}
