/*
 * Wires PlayerListActivity to its layout. bind looks up each required view by id, casts it into
 * the matching field on the target, and attaches debounced click listeners that call the
 * activity's tips and background handlers. unbind clears the three view fields.
 */
package com.ixlanex.brainmusic.view.player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PlayerListActivity$$ViewBinder<T extends PlayerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error that findRequiredView raises when
    // vp_list is missing from the layout.
    view = finder.findRequiredView(source, com.ixlanex.brainmusic.R.id.vp_list, "field 'vpList'");
    target.vpList = finder.castView(view, com.ixlanex.brainmusic.R.id.vp_list, "field 'vpList'");
    view = finder.findRequiredView(source, com.ixlanex.brainmusic.R.id.bg_tips, "field 'bgTips' and method 'onClickTips'");
    target.bgTips = finder.castView(view, com.ixlanex.brainmusic.R.id.bg_tips, "field 'bgTips'");
    // The bg_tips view both fills bgTips and forwards clicks to onClickTips.
    // DebouncingOnClickListener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTips();
      }
    });
    view = finder.findRequiredView(source, com.ixlanex.brainmusic.R.id.ll_loading, "field 'mLoadingLinearLayout'");
    target.mLoadingLinearLayout = finder.castView(view, com.ixlanex.brainmusic.R.id.ll_loading, "field 'mLoadingLinearLayout'");
    view = finder.findRequiredView(source, com.ixlanex.brainmusic.R.id.bg, "method 'onClickBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
  }

  /**
   * Only the field references are nulled, and the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.vpList = null;
    target.bgTips = null;
    target.mLoadingLinearLayout = null;
  }
}
