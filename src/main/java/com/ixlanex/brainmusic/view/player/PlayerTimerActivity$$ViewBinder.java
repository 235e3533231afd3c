/*
 * Binds PlayerTimerActivity's timer list and rounded background layout into their fields, and
 * routes debounced clicks on the bg view to onClickBg. unbind nulls the two fields and leaves the
 * listener attached.
 */
package com.ixlanex.brainmusic.view.player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class PlayerTimerActivity$$ViewBinder<T extends PlayerTimerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_timer, "field 'rvTimer'");
    target.rvTimer = finder.castView(view, R.id.rv_timer, "field 'rvTimer'");
    view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
    target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
    // Only bg gets a click listener. layoutBg is a separate view that is stored in a field but not
    // made clickable.
    view = finder.findRequiredView(source, R.id.bg, "method 'onClickBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvTimer = null;
    target.layoutBg = null;
  }
}
