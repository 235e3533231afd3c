/*
 * Fills the four view fields of a CommunityMainChoicenessAdapter.MyMoreHolder from the footer
 * row's layout and nulls them again on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class CommunityMainChoicenessAdapter$MyMoreHolder$$ViewBinder<T extends CommunityMainChoicenessAdapter.MyMoreHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The list-row binder also binds tv_topic, but each binder reads it from its own inflated
   * layout. layoutMore is the view the adapter attaches the footer's click handler to.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic'");
    target.tvTopic = finder.castView(view, R.id.tv_topic, "field 'tvTopic'");
    view = finder.findRequiredView(source, R.id.tv_more2, "field 'tvMore2'");
    target.tvMore2 = finder.castView(view, R.id.tv_more2, "field 'tvMore2'");
    view = finder.findRequiredView(source, R.id.img_item_arrow2, "field 'imgItemArrow2'");
    target.imgItemArrow2 = finder.castView(view, R.id.img_item_arrow2, "field 'imgItemArrow2'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'");
    target.layoutMore = finder.castView(view, R.id.layout_more, "field 'layoutMore'");
  }

  /**
   * Clears the references that bind set.
   */
  @Override
  public void unbind(T target) {
    target.tvTopic = null;
    target.tvMore2 = null;
    target.imgItemArrow2 = null;
    target.layoutMore = null;
  }
}
