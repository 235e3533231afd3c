/*
 * Fills and clears the three view fields of the week chart row holder. bind looks up the weekday
 * label, the day total text and the progress view as required views and casts each to its field
 * type; unbind sets all three back to null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepReportWeekChartAdapter$MyHolder$$ViewBinder<T extends SleepReportWeekChartAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_week_day, "field 'tvWeekDay'");
    target.tvWeekDay = finder.castView(view, R.id.tv_week_day, "field 'tvWeekDay'");
    view = finder.findRequiredView(source, R.id.tv_day_total_time, "field 'tvDayTotalTime'");
    target.tvDayTotalTime = finder.castView(view, R.id.tv_day_total_time, "field 'tvDayTotalTime'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    target.tvWeekDay = null;
    target.tvDayTotalTime = null;
    target.progress = null;
  }
}
