/*
 * Fills the three view fields of a play-list row holder from its item layout and clears them
 * again. bind looks up each id with findRequiredView and then checks its type with castView.
 * unbind nulls the same fields so the holder stops holding the views.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlanex.brainmusic.R;

public class PlayerPlayListAdapter$MyHolder$$ViewBinder<T extends PlayerPlayListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a layout without this id fails here instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = (TextView) finder.castView(view, R.id.tv_no, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.anim_play_state, "field 'animPlayState'");
    target.animPlayState = (LottieAnimationView) finder.castView(view, R.id.anim_play_state, "field 'animPlayState'");
    view = finder.findRequiredView(source, R.id.tv_hname, "field 'tvHname'");
    target.tvHname = (TextView) finder.castView(view, R.id.tv_hname, "field 'tvHname'");
  }

  @Override
  public void unbind(T target) {
    target.tvNo = null;
    target.animPlayState = null;
    target.tvHname = null;
  }
}
