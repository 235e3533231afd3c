/*
 * Binds the seven views of a LikeCoaxAdapter row. Each id is found on the source with
 * findRequiredView, which fails with an error naming the field if the id is missing. The view is
 * then cast to its field's type: a LottieAnimationView for the play state, TextViews for the
 * number, title and tag, a RelativeLayout, and two IconTextViews. unbind nulls every field.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class LikeCoaxAdapter$MyHolder$$ViewBinder<T extends LikeCoaxAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Keeping the Lottie type lets the adapter start and clear the animation without casting.
    view = finder.findRequiredView(source, R.id.anim_play_state, "field 'animPlayState'");
    target.animPlayState = finder.castView(view, R.id.anim_play_state, "field 'animPlayState'");
    view = finder.findRequiredView(source, R.id.tv_like_index, "field 'tvLikeIndex'");
    target.tvLikeIndex = finder.castView(view, R.id.tv_like_index, "field 'tvLikeIndex'");
    view = finder.findRequiredView(source, R.id.layout_item_color_and_play_state, "field 'layoutItemColorAndPlayState'");
    target.layoutItemColorAndPlayState = finder.castView(view, R.id.layout_item_color_and_play_state, "field 'layoutItemColorAndPlayState'");
    view = finder.findRequiredView(source, R.id.tv_like_title, "field 'tvLikeTitle'");
    target.tvLikeTitle = finder.castView(view, R.id.tv_like_title, "field 'tvLikeTitle'");
    view = finder.findRequiredView(source, R.id.tv_like_tag, "field 'tvLikeTag'");
    target.tvLikeTag = finder.castView(view, R.id.tv_like_tag, "field 'tvLikeTag'");
    view = finder.findRequiredView(source, R.id.icon_like_more, "field 'iconLikeMore'");
    target.iconLikeMore = finder.castView(view, R.id.icon_like_more, "field 'iconLikeMore'");
    view = finder.findRequiredView(source, R.id.icon_like_unlock, "field 'iconLikeUnlock'");
    target.iconLikeUnlock = finder.castView(view, R.id.icon_like_unlock, "field 'iconLikeUnlock'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all seven fields drops the holder's references to the item views once the binding
    // ends.
    target.animPlayState = null;
    target.tvLikeIndex = null;
    target.layoutItemColorAndPlayState = null;
    target.tvLikeTitle = null;
    target.tvLikeTag = null;
    target.iconLikeMore = null;
    target.iconLikeUnlock = null;
  }
}
