/*
 * Binds the calendar-day row's two ring progress views and its day label to a
 * SleepReportCalendarListAdapter.MyHolder by resource id, failing if any view is absent from the
 * row, and clears them again on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepReportCalendarListAdapter$MyHolder$$ViewBinder<T extends SleepReportCalendarListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progress_report_month_day_small_sleep, "field 'progressSmallSleep'");
        target.progressSmallSleep = finder.castView(view, R.id.progress_report_month_day_small_sleep, "field 'progressSmallSleep'");
        view = finder.findRequiredView(source, R.id.progress_report_month_day_full_sleep, "field 'progressFullSleep'");
        target.progressFullSleep = finder.castView(view, R.id.progress_report_month_day_full_sleep, "field 'progressFullSleep'");
        view = finder.findRequiredView(source, R.id.tv_calendar_day, "field 'tvCalendarDay'");
        target.tvCalendarDay = finder.castView(view, R.id.tv_calendar_day, "field 'tvCalendarDay'");
    }

    /**
     * Nulls each bound field so the holder stops pointing at the row's views after unbinding.
     */
    @Override public void unbind(T target) {
        target.progressSmallSleep = null;
        target.progressFullSleep = null;
        target.tvCalendarDay = null;
    }
}
