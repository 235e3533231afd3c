/*
 * Wires the twenty view fields of a WeekOverviewHolder to the views of the inflated week-overview
 * card and releases them again. bind runs from the ViewHolder constructor through
 * ButterKnife.bind, with the holder as target and the card's root view as source. Each id is found
 * with findRequiredView and cast to the field's declared type: TextView, ImageView or
 * RoundCornerRelativeLayout. unbind nulls exactly the fields that bind set, in the same order.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

/**
 * T is limited to WeekOverviewHolder or a subclass, which lets the assignments below reach its
 * package-private fields from this package.
 */
public class SleepReportDayListV2Adapter$WeekOverviewViewBinder$WeekOverviewHolder$$ViewBinder<T extends SleepReportDayListV2Adapter.WeekOverviewViewBinder.WeekOverviewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id content is also used by the day-report row, but every lookup searches only within
    // source, so each card gets its own view.
    view = finder.findRequiredView(source, R.id.content, "field 'vContent'");
    target.vContent = finder.castView(view, R.id.content, "field 'vContent'");
    view = finder.findRequiredView(source, R.id.bg_img, "field 'vBgImg'");
    target.vBgImg = finder.castView(view, R.id.bg_img, "field 'vBgImg'");
    view = finder.findRequiredView(source, R.id.title, "field 'vTitle'");
    target.vTitle = finder.castView(view, R.id.title, "field 'vTitle'");
    // Every quoted description names the target field, so a missing or mistyped id in the layout
    // reports which field could not be filled.
    view = finder.findRequiredView(source, R.id.average_to_bed_time_title, "field 'vAverageToBedTimeTitle'");
    target.vAverageToBedTimeTitle = finder.castView(view, R.id.average_to_bed_time_title, "field 'vAverageToBedTimeTitle'");
    view = finder.findRequiredView(source, R.id.average_to_bed_time, "field 'vAverageToBedTime'");
    target.vAverageToBedTime = finder.castView(view, R.id.average_to_bed_time, "field 'vAverageToBedTime'");
    view = finder.findRequiredView(source, R.id.average_out_of_bed_time_title, "field 'vAverageOutOfBedTimeTitle'");
    target.vAverageOutOfBedTimeTitle = finder.castView(view, R.id.average_out_of_bed_time_title, "field 'vAverageOutOfBedTimeTitle'");
    view = finder.findRequiredView(source, R.id.average_out_of_bed_time, "field 'vAverageOutOfBedTime'");
    target.vAverageOutOfBedTime = finder.castView(view, R.id.average_out_of_bed_time, "field 'vAverageOutOfBedTime'");
    // The sleep duration, to-sleep use time and score values each have a separate unit view, which
    // is looked up right after its value.
    view = finder.findRequiredView(source, R.id.average_sleep_duration_title, "field 'vAverageSleepDurationTitle'");
    target.vAverageSleepDurationTitle = finder.castView(view, R.id.average_sleep_duration_title, "field 'vAverageSleepDurationTitle'");
    view = finder.findRequiredView(source, R.id.average_sleep_duration, "field 'vAverageSleepDuration'");
    target.vAverageSleepDuration = finder.castView(view, R.id.average_sleep_duration, "field 'vAverageSleepDuration'");
    view = finder.findRequiredView(source, R.id.average_sleep_duration_unit, "field 'vAverageSleepDurationUnit'");
    target.vAverageSleepDurationUnit = finder.castView(view, R.id.average_sleep_duration_unit, "field 'vAverageSleepDurationUnit'");
    view = finder.findRequiredView(source, R.id.average_to_sleep_use_time_title, "field 'vAverageToSleepUseTimeTitle'");
    target.vAverageToSleepUseTimeTitle = finder.castView(view, R.id.average_to_sleep_use_time_title, "field 'vAverageToSleepUseTimeTitle'");
    view = finder.findRequiredView(source, R.id.average_to_sleep_use_time, "field 'vAverageToSleepUseTime'");
    target.vAverageToSleepUseTime = finder.castView(view, R.id.average_to_sleep_use_time, "field 'vAverageToSleepUseTime'");
    view = finder.findRequiredView(source, R.id.average_to_sleep_use_time_unit, "field 'vAverageToSleepUseTimeUnit'");
    target.vAverageToSleepUseTimeUnit = finder.castView(view, R.id.average_to_sleep_use_time_unit, "field 'vAverageToSleepUseTimeUnit'");
    // Here the ids say average_sleep_score while the fields say AverageToSleepScore, and the
    // description follows the field name.
    view = finder.findRequiredView(source, R.id.average_sleep_score_title, "field 'vAverageToSleepScoreTitle'");
    target.vAverageToSleepScoreTitle = finder.castView(view, R.id.average_sleep_score_title, "field 'vAverageToSleepScoreTitle'");
    view = finder.findRequiredView(source, R.id.average_sleep_score, "field 'vAverageToSleepScore'");
    target.vAverageToSleepScore = finder.castView(view, R.id.average_sleep_score, "field 'vAverageToSleepScore'");
    view = finder.findRequiredView(source, R.id.average_sleep_score_unit, "field 'vAverageToSleepScoreUnit'");
    target.vAverageToSleepScoreUnit = finder.castView(view, R.id.average_sleep_score_unit, "field 'vAverageToSleepScoreUnit'");
    view = finder.findRequiredView(source, R.id.average_sleep_bed_time_result_title, "field 'vAverageSleepBedTimeResultTitle'");
    target.vAverageSleepBedTimeResultTitle = finder.castView(view, R.id.average_sleep_bed_time_result_title, "field 'vAverageSleepBedTimeResultTitle'");
    view = finder.findRequiredView(source, R.id.average_sleep_bed_time_result, "field 'vAverageSleepBedTimeResult'");
    target.vAverageSleepBedTimeResult = finder.castView(view, R.id.average_sleep_bed_time_result, "field 'vAverageSleepBedTimeResult'");
    // The symbol is cast to ImageView because the adapter either sets an image resource on it or
    // hides it.
    view = finder.findRequiredView(source, R.id.average_sleep_bed_time_result_symbol, "field 'vAverageSleepBedTimeResultSymbol'");
    target.vAverageSleepBedTimeResultSymbol = finder.castView(view, R.id.average_sleep_bed_time_result_symbol, "field 'vAverageSleepBedTimeResultSymbol'");
    // vShowWeekBtn is typed as TextView; the adapter gives it a background drawable and a click
    // listener.
    view = finder.findRequiredView(source, R.id.show_week_btn, "field 'vShowWeekBtn'");
    target.vShowWeekBtn = finder.castView(view, R.id.show_week_btn, "field 'vShowWeekBtn'");
  }

  @Override
  public void unbind(T target) {
    target.vContent = null;
    target.vBgImg = null;
    target.vTitle = null;
    target.vAverageToBedTimeTitle = null;
    target.vAverageToBedTime = null;
    target.vAverageOutOfBedTimeTitle = null;
    target.vAverageOutOfBedTime = null;
    target.vAverageSleepDurationTitle = null;
    target.vAverageSleepDuration = null;
    target.vAverageSleepDurationUnit = null;
    target.vAverageToSleepUseTimeTitle = null;
    target.vAverageToSleepUseTime = null;
    target.vAverageToSleepUseTimeUnit = null;
    target.vAverageToSleepScoreTitle = null;
    target.vAverageToSleepScore = null;
    target.vAverageToSleepScoreUnit = null;
    target.vAverageSleepBedTimeResultTitle = null;
    target.vAverageSleepBedTimeResult = null;
    target.vAverageSleepBedTimeResultSymbol = null;
    target.vShowWeekBtn = null;
  }
}
