/*
 * Fills the view fields of a DayReportHolder from its inflated day-report row and clears them
 * again. ButterKnife.bind in the holder's constructor hands this binder the holder as target and
 * the row view as source. bind looks up each of ten ids and casts every view to its field's type,
 * and unbind nulls the same ten fields.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepReportDayListV2Adapter$DayReportViewBinder$DayReportHolder$$ViewBinder<T extends SleepReportDayListV2Adapter.DayReportViewBinder.DayReportHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks one of these ids, findRequiredView fails, and its error names the quoted
    // field.
    view = finder.findRequiredView(source, R.id.top_space, "field 'vTopSpace'");
    target.vTopSpace = finder.castView(view, R.id.top_space, "field 'vTopSpace'");
    view = finder.findRequiredView(source, R.id.select_icon, "field 'vSelectIcon'");
    target.vSelectIcon = finder.castView(view, R.id.select_icon, "field 'vSelectIcon'");
    view = finder.findRequiredView(source, R.id.content, "field 'vContent'");
    target.vContent = finder.castView(view, R.id.content, "field 'vContent'");
    view = finder.findRequiredView(source, R.id.icon_bg, "field 'vIconBg'");
    // vIconBg is declared as a plain View, so it is stored without castView.
    target.vIconBg = view;
    view = finder.findRequiredView(source, R.id.icon, "field 'vIcon'");
    target.vIcon = finder.castView(view, R.id.icon, "field 'vIcon'");
    view = finder.findRequiredView(source, R.id.greetings_date, "field 'vDate'");
    target.vDate = finder.castView(view, R.id.greetings_date, "field 'vDate'");
    view = finder.findRequiredView(source, R.id.time, "field 'vTime'");
    target.vTime = finder.castView(view, R.id.time, "field 'vTime'");
    view = finder.findRequiredView(source, R.id.sum_time, "field 'vSumTime'");
    target.vSumTime = finder.castView(view, R.id.sum_time, "field 'vSumTime'");
    view = finder.findRequiredView(source, R.id.sum_time_unit, "field 'vSumTimeUnit'");
    target.vSumTimeUnit = finder.castView(view, R.id.sum_time_unit, "field 'vSumTimeUnit'");
    view = finder.findRequiredView(source, R.id.desc, "field 'vDesc'");
    target.vDesc = finder.castView(view, R.id.desc, "field 'vDesc'");
  }

  @Override
  public void unbind(T target) {
    target.vTopSpace = null;
    target.vSelectIcon = null;
    target.vContent = null;
    target.vIconBg = null;
    target.vIcon = null;
    target.vDate = null;
    target.vTime = null;
    target.vSumTime = null;
    target.vSumTimeUnit = null;
    target.vDesc = null;
  }
}
