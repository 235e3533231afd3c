/*
 * Binds the single title TextView of a TitleHolder to the view with id title in the inflated
 * month-title row, and nulls it on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepReportDayListV2Adapter$TitleViewBinder$TitleHolder$$ViewBinder<T extends SleepReportDayListV2Adapter.TitleViewBinder.TitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the row has no title view, the lookup fails and reports the quoted field name.
    view = finder.findRequiredView(source, R.id.title, "field 'vTitle'");
    target.vTitle = finder.castView(view, R.id.title, "field 'vTitle'");
  }

  @Override
  public void unbind(T target) {
    target.vTitle = null;
  }
}
