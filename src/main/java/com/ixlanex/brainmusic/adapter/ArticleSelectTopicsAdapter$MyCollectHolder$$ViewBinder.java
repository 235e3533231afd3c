/*
 * Binds the four views of a topic-select row onto a MyCollectHolder and later clears them: bind
 * looks up each required view by resource id and casts it to its field's type, while unbind nulls
 * the same fields so the holder stops referencing the row's views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class ArticleSelectTopicsAdapter$MyCollectHolder$$ViewBinder<T extends ArticleSelectTopicsAdapter.MyCollectHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what ButterKnife reports if the id is missing from the
    // inflated row layout, so the field name must match the holder.
    view = finder.findRequiredView(source, R.id.tv_item_play_list, "field 'tvItemPlayList'");
    target.tvItemPlayList = (TextView) finder.castView(view, R.id.tv_item_play_list, "field 'tvItemPlayList'");
    view = finder.findRequiredView(source, R.id.img_play_list_select, "field 'imgPlayListSelect'");
    target.imgPlayListSelect = (MyImageView) finder.castView(view, R.id.img_play_list_select, "field 'imgPlayListSelect'");
    view = finder.findRequiredView(source, R.id.layout_img_play_list_select, "field 'layoutImgPlayListSelect'");
    target.layoutImgPlayListSelect = (LinearLayout) finder.castView(view, R.id.layout_img_play_list_select, "field 'layoutImgPlayListSelect'");
    view = finder.findRequiredView(source, R.id.view_play_list_select_divider, "field 'viewPlayListSelectDivider'");
    // The divider field is a plain View, so no cast is needed.
    target.viewPlayListSelectDivider = view;
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind assigned.
    target.tvItemPlayList = null;
    target.imgPlayListSelect = null;
    target.layoutImgPlayListSelect = null;
    target.viewPlayListSelectDivider = null;
  }
}
