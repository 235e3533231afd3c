/*
 * Binds PlayerTimerCloseActivity's views from its layout. It stores the timer panel in the
 * activity's field and routes background clicks to onClickBg through ButterKnife's debouncing
 * listener, which drops rapid repeat clicks; unbind clears only the panel field.
 */
package com.ixlanex.brainmusic.view.player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class PlayerTimerCloseActivity$$ViewBinder<T extends PlayerTimerCloseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, so the layout must contain both views; the
    // quoted text only names the target in that error.
    view = finder.findRequiredView(source, R.id.timer_close_panel, "field 'vTimerClosePanel'");
    target.vTimerClosePanel = finder.castView(view, R.id.timer_close_panel, "field 'vTimerClosePanel'");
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
    target.vTimerClosePanel = null;
  }
}
