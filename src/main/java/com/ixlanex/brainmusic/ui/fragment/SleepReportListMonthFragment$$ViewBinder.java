/*
 * Connects the month sleep report fragment to its layout. bind looks up each view the fragment
 * uses by resource id, casts it to the field's type and stores it on the target, then attaches
 * click listeners to the previous and next month arrows that call the fragment's date change
 * handler. unbind sets those same fields back to null. ButterKnife.bind(this, view) in the
 * fragment's onCreateView finds this class by its name and calls bind with the inflated view as
 * source. ButterKnife.unbind in onDestroyView calls unbind, so the fields are only filled between
 * those two calls.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * Typed on the fragment or any subclass so it can write the fragment's package-private view fields
 * directly. That only compiles while this class stays in the fragment's package, and ButterKnife
 * only finds it while its name stays the fragment name plus $$ViewBinder.
 */
public class SleepReportListMonthFragment$$ViewBinder<T extends SleepReportListMonthFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView, which throws if the id is absent from source, with
   * castView, which throws if the view is not the field's type. Both error messages quote the
   * description string. A layout missing any of these ids therefore stops binding at that line,
   * and the fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the most recently found view. It is only read for the two arrows, which need the raw
    // view again to attach a click listener after the cast.
    View view;
    // The quoted text is used only in error messages. When a field is renamed, the text should be
    // renamed with it so a failed lookup still names the right field.
    target.tvSleepQualityPoor = finder.castView(view = finder.findRequiredView(source, R.id.tv_sleep_quality_poor, "field 'tvSleepQualityPoor'"), R.id.tv_sleep_quality_poor, "field 'tvSleepQualityPoor'");
    target.tvSleepQualityGood = finder.castView(view = finder.findRequiredView(source, R.id.tv_sleep_quality_good, "field 'tvSleepQualityGood'"), R.id.tv_sleep_quality_good, "field 'tvSleepQualityGood'");
    target.tvSleepQualityGreat = finder.castView(view = finder.findRequiredView(source, R.id.tv_sleep_quality_great, "field 'tvSleepQualityGreat'"), R.id.tv_sleep_quality_great, "field 'tvSleepQualityGreat'");
    target.progressbarSleepQuality = finder.castView(view = finder.findRequiredView(source, R.id.progressbar_sleep_quality, "field 'progressbarSleepQuality'"), R.id.progressbar_sleep_quality, "field 'progressbarSleepQuality'");
    target.layoutWeekdayList = finder.castView(view = finder.findRequiredView(source, R.id.layout_weekday_list, "field 'layoutWeekdayList'"), R.id.layout_weekday_list, "field 'layoutWeekdayList'");
    // Only the RecyclerView itself is stored here; the fragment's initView sets its adapter and
    // its seven-column grid layout manager later.
    target.rvReportCalendar = finder.castView(view = finder.findRequiredView(source, R.id.rv_report_calendar, "field 'rvReportCalendar'"), R.id.rv_report_calendar, "field 'rvReportCalendar'");
    target.tvSleepReportWeekDayCount = finder.castView(view = finder.findRequiredView(source, R.id.tv_sleep_report_week_day_count, "field 'tvSleepReportWeekDayCount'"), R.id.tv_sleep_report_week_day_count, "field 'tvSleepReportWeekDayCount'");
    target.tvSleepReportListMonthSleepSumTimeValue = finder.castView(view = finder.findRequiredView(source, R.id.tv_sleep_report_list_month_sleep_sum_time_value, "field 'tvSleepReportListMonthSleepSumTimeValue'"), R.id.tv_sleep_report_list_month_sleep_sum_time_value, "field 'tvSleepReportListMonthSleepSumTimeValue'");
    target.tvSleepTime = finder.castView(view = finder.findRequiredView(source, R.id.tv_sleep_time, "field 'tvSleepTime'"), R.id.tv_sleep_time, "field 'tvSleepTime'");
    target.tvStartCompareYesterday = finder.castView(view = finder.findRequiredView(source, R.id.tv_start_compare_yesterday, "field 'tvStartCompareYesterday'"), R.id.tv_start_compare_yesterday, "field 'tvStartCompareYesterday'");
    target.layoutTime = finder.castView(view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'"), R.id.layout_time, "field 'layoutTime'");
    target.tvSleepDuration = finder.castView(view = finder.findRequiredView(source, R.id.tv_sleep_duration, "field 'tvSleepDuration'"), R.id.tv_sleep_duration, "field 'tvSleepDuration'");
    target.tvDurationCompareYesterday = finder.castView(view = finder.findRequiredView(source, R.id.tv_duration_compare_yesterday, "field 'tvDurationCompareYesterday'"), R.id.tv_duration_compare_yesterday, "field 'tvDurationCompareYesterday'");
    target.tvWakeTime = finder.castView(view = finder.findRequiredView(source, R.id.tv_wake_time, "field 'tvWakeTime'"), R.id.tv_wake_time, "field 'tvWakeTime'");
    target.tvEndCompareYesterday = finder.castView(view = finder.findRequiredView(source, R.id.tv_end_compare_yesterday, "field 'tvEndCompareYesterday'"), R.id.tv_end_compare_yesterday, "field 'tvEndCompareYesterday'");
    target.tvSleepReportDayCompareLastWeekDivider = finder.castView(view = finder.findRequiredView(source, R.id.tv_sleep_report_day_compare_last_week_divider, "field 'tvSleepReportDayCompareLastWeekDivider'"), R.id.tv_sleep_report_day_compare_last_week_divider, "field 'tvSleepReportDayCompareLastWeekDivider'");
    target.tvSleepEfficiencyTitle = finder.castView(view = finder.findRequiredView(source, R.id.tv_sleep_efficiency_title, "field 'tvSleepEfficiencyTitle'"), R.id.tv_sleep_efficiency_title, "field 'tvSleepEfficiencyTitle'");
    target.tvSleepEfficiency = finder.castView(view = finder.findRequiredView(source, R.id.tv_sleep_efficiency, "field 'tvSleepEfficiency'"), R.id.tv_sleep_efficiency, "field 'tvSleepEfficiency'");
    target.tvAvgSmallSleepTime = finder.castView(view = finder.findRequiredView(source, R.id.tv_avg_small_sleep_time, "field 'tvAvgSmallSleepTime'"), R.id.tv_avg_small_sleep_time, "field 'tvAvgSmallSleepTime'");
    // This field is bound from the id ending in _title, not from an id spelled like the field, so
    // renaming either side must keep this pairing.
    target.tvAvgSmallSleep = finder.castView(view = finder.findRequiredView(source, R.id.tv_avg_small_sleep_title, "field 'tvAvgSmallSleep'"), R.id.tv_avg_small_sleep_title, "field 'tvAvgSmallSleep'");
    // The description names both the field and the click method because a missing view here breaks
    // both bindings, and the error message should say so.
    view = finder.findRequiredView(source, R.id.img_last_week, "field 'imgLastWeek' and method 'onClickedDateChange'");
    target.imgLastWeek = finder.castView(view, R.id.img_last_week, "field 'imgLastWeek'");
    // DebouncingOnClickListener drops clicks that arrive again before the previous click has been
    // processed, so a quick double tap on an arrow moves only one month.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both arrows call the same handler, and onClickedDateChange tells them apart by view id.
        // The ids used here and the case labels there must stay in agreement.
        target.onClickedDateChange(p0);
      }
    });
    // Same wiring as the previous-month arrow, through its own listener instance.
    view = finder.findRequiredView(source, R.id.img_next_week, "field 'imgNextWeek' and method 'onClickedDateChange'");
    target.imgNextWeek = finder.castView(view, R.id.img_next_week, "field 'imgNextWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDateChange(p0);
      }
    });
    target.tvBetweenDate = finder.castView(view = finder.findRequiredView(source, R.id.tv_between_date, "field 'tvBetweenDate'"), R.id.tv_between_date, "field 'tvBetweenDate'");
    // Weekday header views in Sunday-to-Saturday order. The fragment's loadUI pads the calendar
    // assuming Sunday is the first column, matching this header.
    target.tvTextSunday = finder.castView(view = finder.findRequiredView(source, R.id.tv_text_sunday, "field 'tvTextSunday'"), R.id.tv_text_sunday, "field 'tvTextSunday'");
    target.tvTextMonday = finder.castView(view = finder.findRequiredView(source, R.id.tv_text_monday, "field 'tvTextMonday'"), R.id.tv_text_monday, "field 'tvTextMonday'");
    target.tvTextTuesday = finder.castView(view = finder.findRequiredView(source, R.id.tv_text_tuesday, "field 'tvTextTuesday'"), R.id.tv_text_tuesday, "field 'tvTextTuesday'");
    target.tvTextWednesday = finder.castView(view = finder.findRequiredView(source, R.id.tv_text_wednesday, "field 'tvTextWednesday'"), R.id.tv_text_wednesday, "field 'tvTextWednesday'");
    target.tvTextThursday = finder.castView(view = finder.findRequiredView(source, R.id.tv_text_thursday, "field 'tvTextThursday'"), R.id.tv_text_thursday, "field 'tvTextThursday'");
    target.tvTextFriday = finder.castView(view = finder.findRequiredView(source, R.id.tv_text_friday, "field 'tvTextFriday'"), R.id.tv_text_friday, "field 'tvTextFriday'");
    target.tvTextSaturday = finder.castView(view = finder.findRequiredView(source, R.id.tv_text_saturday, "field 'tvTextSaturday'"), R.id.tv_text_saturday, "field 'tvTextSaturday'");
    target.imgProgressNull = finder.castView(view = finder.findRequiredView(source, R.id.img_progress_null, "field 'imgProgressNull'"), R.id.img_progress_null, "field 'imgProgressNull'");
    // The three triangle indicators come from ids starting with tri_. loadUI rotates, colors and
    // hides them next to the compare texts.
    target.mStartCompareSimpleTriangleView = finder.castView(view = finder.findRequiredView(source, R.id.tri_start_compare_yesterday, "field 'mStartCompareSimpleTriangleView'"), R.id.tri_start_compare_yesterday, "field 'mStartCompareSimpleTriangleView'");
    target.mDurationCompareSimpleTriangleView = finder.castView(view = finder.findRequiredView(source, R.id.tri_duration_compare_yesterday, "field 'mDurationCompareSimpleTriangleView'"), R.id.tri_duration_compare_yesterday, "field 'mDurationCompareSimpleTriangleView'");
    target.mEndCompareSimpleTriangleView = finder.castView(view = finder.findRequiredView(source, R.id.tri_end_compare_yesterday, "field 'mEndCompareSimpleTriangleView'"), R.id.tri_end_compare_yesterday, "field 'mEndCompareSimpleTriangleView'");
    target.layoutMonthData = finder.castView(view = finder.findRequiredView(source, R.id.layout_month_data, "field 'layoutMonthData'"), R.id.layout_month_data, "field 'layoutMonthData'");
    // layoutMonthTop is bound from the plain id top, so a layout change to that id affects this
    // field.
    target.layoutMonthTop = finder.castView(view = finder.findRequiredView(source, R.id.top, "field 'layoutMonthTop'"), R.id.top, "field 'layoutMonthTop'");
    target.imgProgressBg = finder.castView(view = finder.findRequiredView(source, R.id.img_progress_bg, "field 'imgProgressBg'"), R.id.img_progress_bg, "field 'imgProgressBg'");
    target.tvSleepLabel = finder.castView(view = finder.findRequiredView(source, R.id.tv_sleep_label, "field 'tvSleepLabel'"), R.id.tv_sleep_label, "field 'tvSleepLabel'");
    target.tvSmallSleepLabel = finder.castView(view = finder.findRequiredView(source, R.id.tv_small_sleep_label, "field 'tvSmallSleepLabel'"), R.id.tv_small_sleep_label, "field 'tvSmallSleepLabel'");
    target.tvAvgStartSleep = finder.castView(view = finder.findRequiredView(source, R.id.tv_avg_start_sleep, "field 'tvAvgStartSleep'"), R.id.tv_avg_start_sleep, "field 'tvAvgStartSleep'");
    target.tvAvgDuration = finder.castView(view = finder.findRequiredView(source, R.id.tv_avg_duration, "field 'tvAvgDuration'"), R.id.tv_avg_duration, "field 'tvAvgDuration'");
    target.tvAvgWakeTime = finder.castView(view = finder.findRequiredView(source, R.id.tv_avg_wake_time, "field 'tvAvgWakeTime'"), R.id.tv_avg_wake_time, "field 'tvAvgWakeTime'");
    target.tvDayLessThanLimit = finder.castView(view = finder.findRequiredView(source, R.id.tv_report_day_less_than_limit, "field 'tvDayLessThanLimit'"), R.id.tv_report_day_less_than_limit, "field 'tvDayLessThanLimit'");
    // layoutRoot is the view that initView hides or shows depending on the DAO's limit-record
    // check.
    target.layoutRoot = finder.castView(view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'"), R.id.layout_root, "field 'layoutRoot'");
    target.layoutRecordLessThanLimit = finder.castView(view = finder.findRequiredView(source, R.id.layout_record_less_than_limit, "field 'layoutRecordLessThanLimit'"), R.id.layout_record_less_than_limit, "field 'layoutRecordLessThanLimit'");
    target.tvSleepTips = finder.castView(view = finder.findRequiredView(source, R.id.tv_sleep_tips, "field 'tvSleepTips'"), R.id.tv_sleep_tips, "field 'tvSleepTips'");
  }

  /**
   * Clears every field that bind sets, in the same order, so the fragment holds no views after
   * onDestroyView. A field added to bind needs a matching null line here, or it keeps its view
   * after the layout is gone.
   */
  @Override
  public void unbind(T target) {
    target.tvSleepQualityPoor = null;
    target.tvSleepQualityGood = null;
    target.tvSleepQualityGreat = null;
    target.progressbarSleepQuality = null;
    target.layoutWeekdayList = null;
    target.rvReportCalendar = null;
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
    target.tvTextSunday = null;
    target.tvTextMonday = null;
    target.tvTextTuesday = null;
    target.tvTextWednesday = null;
    target.tvTextThursday = null;
    target.tvTextFriday = null;
    target.tvTextSaturday = null;
    target.imgProgressNull = null;
    target.mStartCompareSimpleTriangleView = null;
    target.mDurationCompareSimpleTriangleView = null;
    target.mEndCompareSimpleTriangleView = null;
    target.layoutMonthData = null;
    target.layoutMonthTop = null;
    target.imgProgressBg = null;
    target.tvSleepLabel = null;
    target.tvSmallSleepLabel = null;
    target.tvAvgStartSleep = null;
    target.tvAvgDuration = null;
    target.tvAvgWakeTime = null;
    target.tvDayLessThanLimit = null;
    target.layoutRoot = null;
    target.layoutRecordLessThanLimit = null;
    target.tvSleepTips = null;
  }
}
