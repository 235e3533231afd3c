/*
 * Connects the sleep week report fragment to its inflated layout. bind looks up each id in source
 * through the ButterKnife finder, casts the view to the type of the matching fragment field and
 * stores it there. It also puts debounced click handlers on the two week arrows, and both handlers
 * call onClickedDateChange. unbind sets each of those fields back to null. The fragment calls bind
 * from onCreateView and unbind from onDestroyView, so the fields hold views only between those two
 * calls.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * Generic over the fragment type, so one binder also serves subclasses of the fragment. It writes
 * the fragment's package-private fields directly, which works only because it sits in the same
 * package.
 */
public class SleepReportListWeekFragment$$ViewBinder<T extends com.ixlanex.brainmusic.ui.fragment.SleepReportListWeekFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required. findRequiredView stops binding with an error naming the field when
   * the layout lacks the id, and castView does the same when the view is not of the field's type.
   * The quoted descriptions only feed those error messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. After each findRequiredView it holds the view just
    // found, and the click setup for the arrows relies on that.
    View view;
    view = finder.findRequiredView(source, R.id.tv_sleep_quality_poor, "field 'tvSleepQualityPoor'");
    target.tvSleepQualityPoor = finder.castView(view, R.id.tv_sleep_quality_poor, "field 'tvSleepQualityPoor'");
    view = finder.findRequiredView(source, R.id.tv_sleep_quality_good, "field 'tvSleepQualityGood'");
    target.tvSleepQualityGood = finder.castView(view, R.id.tv_sleep_quality_good, "field 'tvSleepQualityGood'");
    view = finder.findRequiredView(source, R.id.tv_sleep_quality_great, "field 'tvSleepQualityGreat'");
    target.tvSleepQualityGreat = finder.castView(view, R.id.tv_sleep_quality_great, "field 'tvSleepQualityGreat'");
    // castView casts to whatever type the field declares, so changing a field's type in the
    // fragment changes what the layout must supply for this id.
    view = finder.findRequiredView(source, R.id.progressbar_sleep_quality, "field 'progressbarSleepQuality'");
    target.progressbarSleepQuality = finder.castView(view, R.id.progressbar_sleep_quality, "field 'progressbarSleepQuality'");
    view = finder.findRequiredView(source, R.id.rv_report_calendar, "field 'rvReportCalendar'");
    target.rvReportCalendar = finder.castView(view, R.id.rv_report_calendar, "field 'rvReportCalendar'");
    view = finder.findRequiredView(source, R.id.layout_progressbar_sleep_quality, "field 'layoutProgressbarSleepQuality'");
    target.layoutProgressbarSleepQuality = finder.castView(view, R.id.layout_progressbar_sleep_quality, "field 'layoutProgressbarSleepQuality'");
    view = finder.findRequiredView(source, R.id.hour_axis, "field 'hourAxis'");
    target.hourAxis = finder.castView(view, R.id.hour_axis, "field 'hourAxis'");
    view = finder.findRequiredView(source, R.id.tv_sleep_report_week_day_count, "field 'tvSleepReportWeekDayCount'");
    target.tvSleepReportWeekDayCount = finder.castView(view, R.id.tv_sleep_report_week_day_count, "field 'tvSleepReportWeekDayCount'");
    view = finder.findRequiredView(source, R.id.tv_sleep_report_list_month_sleep_sum_time_value, "field 'tvSleepReportListMonthSleepSumTimeValue'");
    target.tvSleepReportListMonthSleepSumTimeValue = finder.castView(view, R.id.tv_sleep_report_list_month_sleep_sum_time_value, "field 'tvSleepReportListMonthSleepSumTimeValue'");
    view = finder.findRequiredView(source, R.id.tv_sleep_time, "field 'tvSleepTime'");
    target.tvSleepTime = finder.castView(view, R.id.tv_sleep_time, "field 'tvSleepTime'");
    view = finder.findRequiredView(source, R.id.tv_start_compare_yesterday, "field 'tvStartCompareYesterday'");
    target.tvStartCompareYesterday = finder.castView(view, R.id.tv_start_compare_yesterday, "field 'tvStartCompareYesterday'");
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
    target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
    view = finder.findRequiredView(source, R.id.tv_sleep_duration, "field 'tvSleepDuration'");
    target.tvSleepDuration = finder.castView(view, R.id.tv_sleep_duration, "field 'tvSleepDuration'");
    view = finder.findRequiredView(source, R.id.tv_duration_compare_yesterday, "field 'tvDurationCompareYesterday'");
    target.tvDurationCompareYesterday = finder.castView(view, R.id.tv_duration_compare_yesterday, "field 'tvDurationCompareYesterday'");
    view = finder.findRequiredView(source, R.id.tv_wake_time, "field 'tvWakeTime'");
    target.tvWakeTime = finder.castView(view, R.id.tv_wake_time, "field 'tvWakeTime'");
    view = finder.findRequiredView(source, R.id.tv_end_compare_yesterday, "field 'tvEndCompareYesterday'");
    target.tvEndCompareYesterday = finder.castView(view, R.id.tv_end_compare_yesterday, "field 'tvEndCompareYesterday'");
    view = finder.findRequiredView(source, R.id.tv_sleep_report_day_compare_last_week_divider, "field 'tvSleepReportDayCompareLastWeekDivider'");
    target.tvSleepReportDayCompareLastWeekDivider = finder.castView(view, R.id.tv_sleep_report_day_compare_last_week_divider, "field 'tvSleepReportDayCompareLastWeekDivider'");
    view = finder.findRequiredView(source, R.id.tv_sleep_efficiency_title, "field 'tvSleepEfficiencyTitle'");
    target.tvSleepEfficiencyTitle = finder.castView(view, R.id.tv_sleep_efficiency_title, "field 'tvSleepEfficiencyTitle'");
    view = finder.findRequiredView(source, R.id.tv_sleep_efficiency, "field 'tvSleepEfficiency'");
    target.tvSleepEfficiency = finder.castView(view, R.id.tv_sleep_efficiency, "field 'tvSleepEfficiency'");
    view = finder.findRequiredView(source, R.id.tv_avg_small_sleep_time, "field 'tvAvgSmallSleepTime'");
    target.tvAvgSmallSleepTime = finder.castView(view, R.id.tv_avg_small_sleep_time, "field 'tvAvgSmallSleepTime'");
    // Ids and field names do not have to match. tv_avg_small_sleep_title fills tvAvgSmallSleep,
    // and further down the id top fills layoutWeekTop.
    view = finder.findRequiredView(source, R.id.tv_avg_small_sleep_title, "field 'tvAvgSmallSleep'");
    target.tvAvgSmallSleep = finder.castView(view, R.id.tv_avg_small_sleep_title, "field 'tvAvgSmallSleep'");
    // The description names both the field and the click method, so a layout without this arrow
    // reports that both could not be bound.
    view = finder.findRequiredView(source, R.id.img_last_week, "field 'imgLastWeek' and method 'onClickedDateChange'");
    target.imgLastWeek = finder.castView(view, R.id.img_last_week, "field 'imgLastWeek'");
    // The listener goes on the view found just above, not on the cast field.
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has just
    // handled, so a fast double tap does not step two weeks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both arrows call the same fragment method, and it tells them apart by the clicked view's
        // id.
        target.onClickedDateChange(p0);
      }
    });
    // The next-week arrow is bound the same way, with its own listener instance that leads to the
    // same handler.
    view = finder.findRequiredView(source, R.id.img_next_week, "field 'imgNextWeek' and method 'onClickedDateChange'");
    target.imgNextWeek = finder.castView(view, R.id.img_next_week, "field 'imgNextWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDateChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_between_date, "field 'tvBetweenDate'");
    target.tvBetweenDate = finder.castView(view, R.id.tv_between_date, "field 'tvBetweenDate'");
    view = finder.findRequiredView(source, R.id.img_progress_null, "field 'imgProgressNull'");
    target.imgProgressNull = finder.castView(view, R.id.img_progress_null, "field 'imgProgressNull'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    view = finder.findRequiredView(source, R.id.tri_start_compare_yesterday, "field 'mStartCompareSimpleTriangleView'");
    target.mStartCompareSimpleTriangleView = finder.castView(view, R.id.tri_start_compare_yesterday, "field 'mStartCompareSimpleTriangleView'");
    view = finder.findRequiredView(source, R.id.tri_duration_compare_yesterday, "field 'mDurationCompareSimpleTriangleView'");
    target.mDurationCompareSimpleTriangleView = finder.castView(view, R.id.tri_duration_compare_yesterday, "field 'mDurationCompareSimpleTriangleView'");
    view = finder.findRequiredView(source, R.id.tri_end_compare_yesterday, "field 'mEndCompareSimpleTriangleView'");
    target.mEndCompareSimpleTriangleView = finder.castView(view, R.id.tri_end_compare_yesterday, "field 'mEndCompareSimpleTriangleView'");
    view = finder.findRequiredView(source, R.id.layout_week_data, "field 'layoutWeekData'");
    target.layoutWeekData = finder.castView(view, R.id.layout_week_data, "field 'layoutWeekData'");
    // The generic id top fills layoutWeekTop, and toggleThemeSetting in the fragment recolours it.
    view = finder.findRequiredView(source, R.id.top, "field 'layoutWeekTop'");
    target.layoutWeekTop = finder.castView(view, R.id.top, "field 'layoutWeekTop'");
    view = finder.findRequiredView(source, R.id.img_progress_bg, "field 'imgProgressBg'");
    target.imgProgressBg = finder.castView(view, R.id.img_progress_bg, "field 'imgProgressBg'");
    view = finder.findRequiredView(source, R.id.tv_sleep_label, "field 'tvSleepLabel'");
    target.tvSleepLabel = finder.castView(view, R.id.tv_sleep_label, "field 'tvSleepLabel'");
    view = finder.findRequiredView(source, R.id.tv_small_sleep_label, "field 'tvSmallSleepLabel'");
    target.tvSmallSleepLabel = finder.castView(view, R.id.tv_small_sleep_label, "field 'tvSmallSleepLabel'");
    view = finder.findRequiredView(source, R.id.tv_avg_start_sleep, "field 'tvAvgStartSleep'");
    target.tvAvgStartSleep = finder.castView(view, R.id.tv_avg_start_sleep, "field 'tvAvgStartSleep'");
    view = finder.findRequiredView(source, R.id.tv_avg_duration, "field 'tvAvgDuration'");
    target.tvAvgDuration = finder.castView(view, R.id.tv_avg_duration, "field 'tvAvgDuration'");
    view = finder.findRequiredView(source, R.id.tv_avg_wake_time, "field 'tvAvgWakeTime'");
    target.tvAvgWakeTime = finder.castView(view, R.id.tv_avg_wake_time, "field 'tvAvgWakeTime'");
    view = finder.findRequiredView(source, R.id.tv_report_day_less_than_limit, "field 'tvDayLessThanLimit'");
    target.tvDayLessThanLimit = finder.castView(view, R.id.tv_report_day_less_than_limit, "field 'tvDayLessThanLimit'");
    view = finder.findRequiredView(source, R.id.layout_record_less_than_limit, "field 'layoutRecordLessThanLimit'");
    target.layoutRecordLessThanLimit = finder.castView(view, R.id.layout_record_less_than_limit, "field 'layoutRecordLessThanLimit'");
    // Adding a view field means adding its lookup pair here and a matching null in unbind.
    view = finder.findRequiredView(source, R.id.tv_sleep_tips, "field 'tvSleepTips'");
    target.tvSleepTips = finder.castView(view, R.id.tv_sleep_tips, "field 'tvSleepTips'");
  }

  /**
   * Clears every field that bind set, in the same order, so the fragment stops referring to the
   * destroyed view tree. Code that runs afterwards and touches one of these fields gets null.
   */
  @Override
  public void unbind(T target) {
    target.tvSleepQualityPoor = null;
    target.tvSleepQualityGood = null;
    target.tvSleepQualityGreat = null;
    target.progressbarSleepQuality = null;
    target.rvReportCalendar = null;
    target.layoutProgressbarSleepQuality = null;
    target.hourAxis = null;
    target.tvSleepReportWeekDayCount = null;
    target.tvSleepReportListMonthSleepSumTimeValue = null;
    target.tvSleepTime = null;
    target.tvStartCompareYesterday = null;
    target.layoutTime = null;
    target.tvSleepDuration = null;
    target.tvDurationCompareYesterday = null;
    target.tvWakeTime = null;
    target.tvEndCompareYesterday = null;
    target.tvSleepReportDayCompareLastWeekDivider = null;
    target.tvSleepEfficiencyTitle = null;
    target.tvSleepEfficiency = null;
    target.tvAvgSmallSleepTime = null;
    target.tvAvgSmallSleep = null;
    target.imgLastWeek = null;
    target.imgNextWeek = null;
    target.tvBetweenDate = null;
    target.imgProgressNull = null;
    target.layoutRoot = null;
    target.mStartCompareSimpleTriangleView = null;
    target.mDurationCompareSimpleTriangleView = null;
    target.mEndCompareSimpleTriangleView = null;
    target.layoutWeekData = null;
    target.layoutWeekTop = null;
    target.imgProgressBg = null;
    target.tvSleepLabel = null;
    target.tvSmallSleepLabel = null;
    target.tvAvgStartSleep = null;
    target.tvAvgDuration = null;
    target.tvAvgWakeTime = null;
    target.tvDayLessThanLimit = null;
    target.layoutRecordLessThanLimit = null;
    target.tvSleepTips = null;
  }
}
