/*
 * Connects the brain adjustment layout to its activity. bind looks up the required pager view,
 * casts it into the target's vpAdjust field, and attaches a debounced click listener to the bg
 * view that calls onClickBg. unbind clears vpAdjust only; the click listener stays on its view.
 */
package com.ixlanex.brainmusic.view.player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class AdjustBrainActivity$$ViewBinder<T extends com.ixlanex.brainmusic.view.player.AdjustBrainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_adjust, "field 'vpAdjust'");
    target.vpAdjust = finder.castView(view, R.id.vp_adjust, "field 'vpAdjust'");
    view = finder.findRequiredView(source, R.id.bg, "method 'onClickBg'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vpAdjust = null;
  }
}
