/*
 * Looks up the five view fields of a MyTopHolder header row in its inflated layout,
 * item_community_list_top, and nulls them on unbind. Every lookup is required, so a missing id or
 * a view of another type fails while the holder is being built, through the MyHolder constructor's
 * ButterKnife.bind call.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class CommunityListV2Adapter$MyTopHolder$$ViewBinder<T extends CommunityListV2Adapter.MyTopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = (MyImageView) finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.img_item_arrow, "field 'imgItemArrow'");
    target.imgItemArrow = (ImageView) finder.castView(view, R.id.img_item_arrow, "field 'imgItemArrow'");
    // rvTopicsList must be a RecyclerView in the layout. The adapter never fills it, because
    // onBindViewHolder returns early for any holder that is not a card.
    view = finder.findRequiredView(source, R.id.rv_topics_list, "field 'rvTopicsList'");
    target.rvTopicsList = (RecyclerView) finder.castView(view, R.id.rv_topics_list, "field 'rvTopicsList'");
    view = finder.findRequiredView(source, R.id.img_icon2, "field 'imgIcon2'");
    target.imgIcon2 = (MyImageView) finder.castView(view, R.id.img_icon2, "field 'imgIcon2'");
    view = finder.findRequiredView(source, R.id.img_item_arrow2, "field 'imgItemArrow2'");
    target.imgItemArrow2 = (ImageView) finder.castView(view, R.id.img_item_arrow2, "field 'imgItemArrow2'");
  }

  /**
   * Clears the same five fields that bind set, leaving the holder without references to the
   * header's views.
   */
  @Override public void unbind(T target) {
    target.imgIcon = null;
    target.imgItemArrow = null;
    target.rvTopicsList = null;
    target.imgIcon2 = null;
    target.imgItemArrow2 = null;
  }
}
