/*
 * Fills a MyMoreHolder with the four views of the footer row and clears them in unbind. It runs
 * when the holder constructor calls ButterKnife.bind on a footer inflated from
 * item_community_main_topics_more.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class CommunityMainTopicAdapter$MyMoreHolder$$ViewBinder<T extends CommunityMainTopicAdapter.MyMoreHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with the quoted field name if the footer layout lacks the id. The adapter
    // sets a click listener only on layoutMore, but every id listed here must still exist in that
    // layout.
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

  @Override
  public void unbind(T target) {
    target.tvTopic = null;
    target.tvMore2 = null;
    target.imgItemArrow2 = null;
    target.layoutMore = null;
  }
}
