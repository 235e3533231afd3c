/*
 * Binds the timer row's title, time text and selection mark from the item layout onto
 * PlayerTimerAdapter.MyHolder and nulls them on unbind. Each lookup uses findRequiredView, so a
 * layout lacking tv_title, tv_time or icon_select fails during binding, with the quoted field name
 * in the message.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class PlayerTimerAdapter$MyHolder$$ViewBinder<T extends com.ixlanex.brainmusic.view.player.adapter.PlayerTimerAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.icon_select, "field 'iconSelect'");
    target.iconSelect = finder.castView(view, R.id.icon_select, "field 'iconSelect'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.iconSelect = null;
  }
}
