/*
 * Binds PlayerTimerDialog's views from its layout. It stores the minute and hour pickers in the
 * dialog's fields and routes clicks on the background and the commit button to onClickBg and
 * onClickCommit through ButterKnife's debouncing listener, which drops rapid repeat clicks.
 * findRequiredView throws if any id is missing. unbind nulls only the two picker fields and leaves
 * the click listeners in place.
 */
package com.ixlanex.brainmusic.view.player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class PlayerTimerDialog$$ViewBinder<T extends PlayerTimerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pv_minute, "field 'pvMinute'");
    target.pvMinute = finder.castView(view, R.id.pv_minute, "field 'pvMinute'");
    view = finder.findRequiredView(source, R.id.pv_hour, "field 'pvHour'");
    target.pvHour = finder.castView(view, R.id.pv_hour, "field 'pvHour'");
    view = finder.findRequiredView(source, R.id.bg, "method 'onClickBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onClickCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.pvMinute = null;
    target.pvHour = null;
  }
}
