/*
 * Fills the view fields of a play-list row holder from its inflated layout, and clears them again.
 * bind runs when the holder's constructor calls ButterKnife.bind, and must finish before any field
 * is read. unbind drops each reference so the holder no longer keeps the row's views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets this binder fill any subclass of the row holder, since it only writes
 * the declared fields.
 */
public class NewCollectPlayListAdapter$MyViewHolder$$ViewBinder<T extends NewCollectPlayListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first looks the id up under source, failing with an error that names the
   * quoted field if the view is absent. It then casts the view to the field's declared type, so a
   * wrong widget type in the layout fails here rather than at first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_check, "field 'iconCheck'");
    target.iconCheck = finder.castView(view, R.id.icon_check, "field 'iconCheck'");
    view = finder.findRequiredView(source, R.id.view_item_color, "field 'viewItemColor'");
    target.viewItemColor = finder.castView(view, R.id.view_item_color, "field 'viewItemColor'");
    view = finder.findRequiredView(source, R.id.anim_play_state, "field 'animPlayState'");
    target.animPlayState = finder.castView(view, R.id.anim_play_state, "field 'animPlayState'");
    view = finder.findRequiredView(source, R.id.layout_item_color_and_play_state, "field 'layoutItemColorAndPlayState'");
    target.layoutItemColorAndPlayState = finder.castView(view, R.id.layout_item_color_and_play_state, "field 'layoutItemColorAndPlayState'");
    view = finder.findRequiredView(source, R.id.tv_collect_position, "field 'tvCollectPosition'");
    target.tvCollectPosition = finder.castView(view, R.id.tv_collect_position, "field 'tvCollectPosition'");
    view = finder.findRequiredView(source, R.id.tv_collect_title, "field 'tvCollectTitle'");
    target.tvCollectTitle = finder.castView(view, R.id.tv_collect_title, "field 'tvCollectTitle'");
    view = finder.findRequiredView(source, R.id.img_collect_icon1, "field 'imgCollectIcon1'");
    target.imgCollectIcon1 = finder.castView(view, R.id.img_collect_icon1, "field 'imgCollectIcon1'");
    view = finder.findRequiredView(source, R.id.img_collect_icon2, "field 'imgCollectIcon2'");
    target.imgCollectIcon2 = finder.castView(view, R.id.img_collect_icon2, "field 'imgCollectIcon2'");
    view = finder.findRequiredView(source, R.id.img_collect_icon3, "field 'imgCollectIcon3'");
    target.imgCollectIcon3 = finder.castView(view, R.id.img_collect_icon3, "field 'imgCollectIcon3'");
    view = finder.findRequiredView(source, R.id.tv_collect_play_time, "field 'tvCollectPlayTime'");
    target.tvCollectPlayTime = finder.castView(view, R.id.tv_collect_play_time, "field 'tvCollectPlayTime'");
    view = finder.findRequiredView(source, R.id.icon_collect_more, "field 'iconCollectMore'");
    target.iconCollectMore = finder.castView(view, R.id.icon_collect_more, "field 'iconCollectMore'");
  }

  /**
   * Sets the same eleven fields back to null, in the order bind filled them; they stay null until
   * the holder is bound again.
   */
  @Override
  public void unbind(T target) {
    target.iconCheck = null;
    target.viewItemColor = null;
    target.animPlayState = null;
    target.layoutItemColorAndPlayState = null;
    target.tvCollectPosition = null;
    target.tvCollectTitle = null;
    target.imgCollectIcon1 = null;
    target.imgCollectIcon2 = null;
    target.imgCollectIcon3 = null;
    target.tvCollectPlayTime = null;
    target.iconCollectMore = null;
  }
}
