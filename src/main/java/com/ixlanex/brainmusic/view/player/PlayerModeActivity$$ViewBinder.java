/*
 * Binds PlayerModeActivity's play-mode list into rvPlayMode and routes debounced clicks on the bg
 * view to onClickBg. unbind clears only the list field and leaves the listener in place.
 */
package com.ixlanex.brainmusic.view.player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class PlayerModeActivity$$ViewBinder<T extends PlayerModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_play_mode, "field 'rvPlayMode'");
    target.rvPlayMode = finder.castView(view, R.id.rv_play_mode, "field 'rvPlayMode'");
    view = finder.findRequiredView(source, R.id.bg, "method 'onClickBg'");
    // bg is bound for its click only and has no field on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvPlayMode = null;
  }
}
