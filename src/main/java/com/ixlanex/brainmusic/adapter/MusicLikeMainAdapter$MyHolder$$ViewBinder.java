/*
 * Connects each view field of a MusicLikeMainAdapter row holder to its view in the row layout and
 * clears those fields again. bind runs when the holder's constructor calls ButterKnife.bind,
 * before the holder sets up its round image, and unbind reverses it for the same six fields.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

public class MusicLikeMainAdapter$MyHolder$$ViewBinder<T extends MusicLikeMainAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView makes a layout without one of these ids fail at bind time, with the quoted
    // field name in the message, and castView converts each found view to its field's declared
    // type, such as the round image view and the custom relative layout.
    View view;
    view = finder.findRequiredView(source, R.id.dw_item_recommend_img, "field 'dwItemRecommendImg'");
    target.dwItemRecommendImg = finder.castView(view, R.id.dw_item_recommend_img, "field 'dwItemRecommendImg'");
    view = finder.findRequiredView(source, R.id.layout_img, "field 'layoutImg'");
    target.layoutImg = finder.castView(view, R.id.layout_img, "field 'layoutImg'");
    view = finder.findRequiredView(source, R.id.tv_music_like_title, "field 'tvMusicLikeTitle'");
    target.tvMusicLikeTitle = finder.castView(view, R.id.tv_music_like_title, "field 'tvMusicLikeTitle'");
    view = finder.findRequiredView(source, R.id.tv_recommend_more, "field 'tvRecommendMore'");
    target.tvRecommendMore = finder.castView(view, R.id.tv_recommend_more, "field 'tvRecommendMore'");
    view = finder.findRequiredView(source, R.id.icon_arrow_recommend_more, "field 'iconArrowRecommendMore'");
    target.iconArrowRecommendMore = finder.castView(view, R.id.icon_arrow_recommend_more, "field 'iconArrowRecommendMore'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field releases the holder's references to the row's views.
    target.dwItemRecommendImg = null;
    target.layoutImg = null;
    target.tvMusicLikeTitle = null;
    target.tvRecommendMore = null;
    target.iconArrowRecommendMore = null;
    target.layoutRoot = null;
  }
}
