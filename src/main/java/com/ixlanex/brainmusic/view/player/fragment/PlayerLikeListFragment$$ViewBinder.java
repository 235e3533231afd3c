/*
 * Wires PlayerLikeListFragment's title, more link, title bar and content frame from its root view,
 * and routes clicks on the bg view to onClickBg. Lookups use findRequiredView, so a missing id
 * fails during binding. The click goes through DebouncingOnClickListener, which drops rapid repeat
 * taps.
 */
package com.ixlanex.brainmusic.view.player.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class PlayerLikeListFragment$$ViewBinder<T extends com.ixlanex.brainmusic.view.player.fragment.PlayerLikeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.frame, "field 'frame'");
    // bg is looked up only for its click handler, so it gets no field and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.bg, "method 'onClickBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBg();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvMore = null;
    target.layoutTitle = null;
    target.frame = null;
  }
}
