/*
 * Connects each field of a LikeBrainAdapter.MyHolder to its view in an inflated row, and later
 * clears those fields. ButterKnife calls bind with the holder as target and the row view as
 * source. Each of the eight fields gets its view by resource ID through the Finder, cast to the
 * field's type. unbind sets the same eight fields back to null, so the holder no longer refers to
 * its views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class LikeBrainAdapter$MyHolder$$ViewBinder<T extends LikeBrainAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView is given a field description, so a
    // row layout without that ID fails with a message naming the field; castView does the same
    // when the view's type does not match the field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.anim_play_state, "field 'animPlayState'");
    target.animPlayState = (LottieAnimationView) finder.castView(view, R.id.anim_play_state, "field 'animPlayState'");
    view = (View) finder.findRequiredView(source, R.id.tv_collect_position, "field 'tvCollectPosition'");
    target.tvCollectPosition = (TextView) finder.castView(view, R.id.tv_collect_position, "field 'tvCollectPosition'");
    view = (View) finder.findRequiredView(source, R.id.layout_item_color_and_play_state, "field 'layoutItemColorAndPlayState'");
    target.layoutItemColorAndPlayState = (RelativeLayout) finder.castView(view, R.id.layout_item_color_and_play_state, "field 'layoutItemColorAndPlayState'");
    view = (View) finder.findRequiredView(source, R.id.tv_collect_title, "field 'tvCollectTitle'");
    target.tvCollectTitle = (TextView) finder.castView(view, R.id.tv_collect_title, "field 'tvCollectTitle'");
    view = (View) finder.findRequiredView(source, R.id.img_collect_icon1, "field 'imgCollectIcon1'");
    target.imgCollectIcon1 = (ImageView) finder.castView(view, R.id.img_collect_icon1, "field 'imgCollectIcon1'");
    view = (View) finder.findRequiredView(source, R.id.img_collect_icon2, "field 'imgCollectIcon2'");
    target.imgCollectIcon2 = (ImageView) finder.castView(view, R.id.img_collect_icon2, "field 'imgCollectIcon2'");
    view = (View) finder.findRequiredView(source, R.id.img_collect_icon3, "field 'imgCollectIcon3'");
    target.imgCollectIcon3 = (ImageView) finder.castView(view, R.id.img_collect_icon3, "field 'imgCollectIcon3'");
    view = (View) finder.findRequiredView(source, R.id.icon_collect_more, "field 'iconCollectMore'");
    target.iconCollectMore = (IconTextView) finder.castView(view, R.id.icon_collect_more, "field 'iconCollectMore'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so a field added to bind needs a matching null here.
    target.animPlayState = null;
    target.tvCollectPosition = null;
    target.layoutItemColorAndPlayState = null;
    target.tvCollectTitle = null;
    target.imgCollectIcon1 = null;
    target.imgCollectIcon2 = null;
    target.imgCollectIcon3 = null;
    target.iconCollectMore = null;
  }
}
