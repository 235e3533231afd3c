/*
 * Looks up every view of the sleep report screen by resource id, stores most of them in fields of
 * the target activity, and attaches click or long-click listeners that forward to the activity's
 * handler methods. bind must run after the activity's layout is in place, because every lookup is
 * required and a missing id stops binding with an exception at that point. After bind, the
 * activity's own code reads the fields. unbind sets the same fields back to null but leaves every
 * listener attached to its view. Some views are found only to receive a listener, and no field
 * keeps them.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

/**
 * T is generic so that a subclass of NewSleepReportActivity can be bound by the same code. Because
 * this class writes target's fields and calls its handlers directly from this package, every bound
 * field and handler must be at least package-visible, never private.
 */
public class NewSleepReportActivity$$ViewBinder<T extends NewSleepReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the views are searched in, and finder decides how to search it. Lookups run top
   * to bottom. If one id is absent, findRequiredView throws, the fields assigned earlier stay
   * filled, and the later ones are left untouched. The quoted string in each call only builds that
   * error message, so it should name the field or method it feeds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView casts the found view to the declared type of the field on the left, chosen by type
    // inference. If the layout holds a different view class under this id, binding fails here
    // instead of at first use. Field and id names need not match: mProgressContainer is filled
    // from smhj_container.
    target.mProgressContainer = finder.castView((View) finder.findRequiredView(source, R.id.smhj_container, "field 'mProgressContainer'"), R.id.smhj_container, "field 'mProgressContainer'");
    target.img_blu = finder.castView((View) finder.findRequiredView(source, R.id.img_blu, "field 'img_blu'"), R.id.img_blu, "field 'img_blu'");
    // img_rem is filled from the id rem_blu, not from an id named after the field. A search of the
    // layout for img_rem will not find this view.
    target.img_rem = finder.castView((View) finder.findRequiredView(source, R.id.rem_blu, "field 'img_rem'"), R.id.rem_blu, "field 'img_rem'");
    // vdb_blu and weekreport_blu follow their ids by name. Their field types still must accept the
    // view class the layout declares.
    target.vdb_blu = finder.castView((View) finder.findRequiredView(source, R.id.vdb_blu, "field 'vdb_blu'"), R.id.vdb_blu, "field 'vdb_blu'");
    target.weekreport_blu = finder.castView((View) finder.findRequiredView(source, R.id.weekreport_blu, "field 'weekreport_blu'"), R.id.weekreport_blu, "field 'weekreport_blu'");
    // This line and the next four store the result as a plain View with no castView, so no type
    // check happens at bind. The receiving fields must be declared as View or a supertype, and any
    // narrower cast is left to the activity.
    target.weekreport_no_data = (View) finder.findRequiredView(source, R.id.weekreport_no_data, "field 'weekreport_no_data'");
    target.week_report_container = (View) finder.findRequiredView(source, R.id.week_report_container, "field 'week_report_container'");
    // none_data_img comes from the id none_data, while the two fields after it match ids that
    // carry a none_data_ prefix.
    target.none_data_img = (View) finder.findRequiredView(source, R.id.none_data, "field 'none_data_img'");
    target.none_data_vdb = (View) finder.findRequiredView(source, R.id.none_data_vdb, "field 'none_data_vdb'");
    target.none_data_rem = (View) finder.findRequiredView(source, R.id.none_data_rem, "field 'none_data_rem'");
    // mCatContainer is filled from cat_imgs and mStarContainer from score_container. In both the
    // field name and the id differ.
    target.mCatContainer = finder.castView((View) finder.findRequiredView(source, R.id.cat_imgs, "field 'mCatContainer'"), R.id.cat_imgs, "field 'mCatContainer'");
    target.mStarContainer = finder.castView((View) finder.findRequiredView(source, R.id.score_container, "field 'mStarContainer'"), R.id.score_container, "field 'mStarContainer'");
    target.mTvImageAdv = finder.castView((View) finder.findRequiredView(source, R.id.tv_image_adv, "field 'mTvImageAdv'"), R.id.tv_image_adv, "field 'mTvImageAdv'");
    // The ids tv_fx_value1, tv_fx_value2 and tv_fx_value3 feed mTvHairLoss, mTvSenile and
    // mTvDarkcircle in that order. Swapping which element carries which id in the layout swaps
    // which field receives it.
    target.mTvHairLoss = finder.castView((View) finder.findRequiredView(source, R.id.tv_fx_value1, "field 'mTvHairLoss'"), R.id.tv_fx_value1, "field 'mTvHairLoss'");
    target.mTvSenile = finder.castView((View) finder.findRequiredView(source, R.id.tv_fx_value2, "field 'mTvSenile'"), R.id.tv_fx_value2, "field 'mTvSenile'");
    target.mTvDarkcircle = finder.castView((View) finder.findRequiredView(source, R.id.tv_fx_value3, "field 'mTvDarkcircle'"), R.id.tv_fx_value3, "field 'mTvDarkcircle'");
    // mTvNoiseval takes noiseval, and mRemdcontainer on the next line takes rem_container.
    target.mTvNoiseval = finder.castView((View) finder.findRequiredView(source, R.id.noiseval, "field 'mTvNoiseval'"), R.id.noiseval, "field 'mTvNoiseval'");
    target.mRemdcontainer = finder.castView((View) finder.findRequiredView(source, R.id.rem_container, "field 'mRemdcontainer'"), R.id.rem_container, "field 'mRemdcontainer'");
    target.mTVScore = finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'mTVScore'"), R.id.tv_score, "field 'mTVScore'");
    // view holds each lookup that is both stored and given a listener, so one reference is cast
    // into the field and then receives the listener. It is reassigned for every such pair below.
    View view;
    // The message names both the field and the method because a missing id here leaves both the
    // field and the long-click handler unbound.
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle' and method 'OnClickTest'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    ((View)view).setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        // OnClickTest takes no arguments and must return boolean. It cannot tell which view was
        // pressed; this title view is its only trigger in this binder.
        return target.OnClickTest();
      }
    });
    // imgTitleRightButton is only stored. No listener here reacts to taps on it.
    target.imgTitleRightButton = finder.castView((View) finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
    // tvWebviewShare is stored and wired to onClickShare through the same view reference.
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare' and method 'onClickShare'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickShare receives no view, so this is its only trigger in this binder.
        target.onClickShare();
      }
    });
    // From here down to layoutFallSleepTime, each view is only stored and none gets a listener.
    // Taps on these views are handled only if the activity attaches its own listener.
    target.viewTotalScore = finder.castView((View) finder.findRequiredView(source, R.id.view_total_score, "field 'viewTotalScore'"), R.id.view_total_score, "field 'viewTotalScore'");
    target.layoutRate = finder.castView((View) finder.findRequiredView(source, R.id.layout_rate, "field 'layoutRate'"), R.id.layout_rate, "field 'layoutRate'");
    // The sleep, duration and wake rows each bind a date or time text, a comparison text and an
    // arrow icon. Every id must exist even if the activity later hides a row.
    target.tvSleepDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_date, "field 'tvSleepDate'"), R.id.tv_sleep_date, "field 'tvSleepDate'");
    target.tvSleepTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_time, "field 'tvSleepTime'"), R.id.tv_sleep_time, "field 'tvSleepTime'");
    target.tvStartCompareYesterday = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_compare_yesterday, "field 'tvStartCompareYesterday'"), R.id.tv_start_compare_yesterday, "field 'tvStartCompareYesterday'");
    target.iconArrowSleepTime = finder.castView((View) finder.findRequiredView(source, R.id.icon_arrow_sleep_time, "field 'iconArrowSleepTime'"), R.id.icon_arrow_sleep_time, "field 'iconArrowSleepTime'");
    target.layoutTime = finder.castView((View) finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'"), R.id.layout_time, "field 'layoutTime'");
    target.tvSleepDuration = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_duration, "field 'tvSleepDuration'"), R.id.tv_sleep_duration, "field 'tvSleepDuration'");
    target.tvDurationCompareYesterday = finder.castView((View) finder.findRequiredView(source, R.id.tv_duration_compare_yesterday, "field 'tvDurationCompareYesterday'"), R.id.tv_duration_compare_yesterday, "field 'tvDurationCompareYesterday'");
    target.iconArrowDurationTime = finder.castView((View) finder.findRequiredView(source, R.id.icon_arrow_duration_time, "field 'iconArrowDurationTime'"), R.id.icon_arrow_duration_time, "field 'iconArrowDurationTime'");
    target.tvWakeDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_wake_date, "field 'tvWakeDate'"), R.id.tv_wake_date, "field 'tvWakeDate'");
    target.tvWakeTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_wake_time, "field 'tvWakeTime'"), R.id.tv_wake_time, "field 'tvWakeTime'");
    target.tvEndCompareYesterday = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_compare_yesterday, "field 'tvEndCompareYesterday'"), R.id.tv_end_compare_yesterday, "field 'tvEndCompareYesterday'");
    target.iconArrowWakeTime = finder.castView((View) finder.findRequiredView(source, R.id.icon_arrow_wake_time, "field 'iconArrowWakeTime'"), R.id.icon_arrow_wake_time, "field 'iconArrowWakeTime'");
    target.tvCompareDivider = finder.castView((View) finder.findRequiredView(source, R.id.tv_compare_divider, "field 'tvCompareDivider'"), R.id.tv_compare_divider, "field 'tvCompareDivider'");
    // layoutHead and the analyze section after it are cast to their field types. A layout change
    // to a different view class breaks bind, not the later drawing code.
    target.layoutHead = finder.castView((View) finder.findRequiredView(source, R.id.layout_head, "field 'layoutHead'"), R.id.layout_head, "field 'layoutHead'");
    target.tvSleepAnalyzeTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_analyze_title, "field 'tvSleepAnalyzeTitle'"), R.id.tv_sleep_analyze_title, "field 'tvSleepAnalyzeTitle'");
    target.layoutTvSleepAnalyzeTitle = finder.castView((View) finder.findRequiredView(source, R.id.layout_tv_sleep_analyze_title, "field 'layoutTvSleepAnalyzeTitle'"), R.id.layout_tv_sleep_analyze_title, "field 'layoutTvSleepAnalyzeTitle'");
    // columnarView's field type has to be a supertype of the custom view class declared under
    // columnar_view.
    target.columnarView = finder.castView((View) finder.findRequiredView(source, R.id.columnar_view, "field 'columnarView'"), R.id.columnar_view, "field 'columnarView'");
    target.tvAnalyzeSleepOrDream = finder.castView((View) finder.findRequiredView(source, R.id.tv_analyze_sleep_or_dream, "field 'tvAnalyzeSleepOrDream'"), R.id.tv_analyze_sleep_or_dream, "field 'tvAnalyzeSleepOrDream'");
    target.tvAnalyzeSleepOrDreamCompare = finder.castView((View) finder.findRequiredView(source, R.id.tv_analyze_sleep_or_dream_compare, "field 'tvAnalyzeSleepOrDreamCompare'"), R.id.tv_analyze_sleep_or_dream_compare, "field 'tvAnalyzeSleepOrDreamCompare'");
    target.layoutAnalyzeTime = finder.castView((View) finder.findRequiredView(source, R.id.layout_analyze_time, "field 'layoutAnalyzeTime'"), R.id.layout_analyze_time, "field 'layoutAnalyzeTime'");
    // The light sleep, deep sleep and undetected texts each come with a compare text except
    // undetected, which is paired with the layoutUndetected container instead.
    target.tvAnalyzeLowSleep = finder.castView((View) finder.findRequiredView(source, R.id.tv_analyze_low_sleep, "field 'tvAnalyzeLowSleep'"), R.id.tv_analyze_low_sleep, "field 'tvAnalyzeLowSleep'");
    target.tvAnalyzeLowSleepCompare = finder.castView((View) finder.findRequiredView(source, R.id.tv_analyze_low_sleep_compare, "field 'tvAnalyzeLowSleepCompare'"), R.id.tv_analyze_low_sleep_compare, "field 'tvAnalyzeLowSleepCompare'");
    target.tvAnalyzeDeepSleep = finder.castView((View) finder.findRequiredView(source, R.id.tv_analyze_deep_sleep, "field 'tvAnalyzeDeepSleep'"), R.id.tv_analyze_deep_sleep, "field 'tvAnalyzeDeepSleep'");
    target.tvAnalyzeDeepSleepCompare = finder.castView((View) finder.findRequiredView(source, R.id.tv_analyze_deep_sleep_compare, "field 'tvAnalyzeDeepSleepCompare'"), R.id.tv_analyze_deep_sleep_compare, "field 'tvAnalyzeDeepSleepCompare'");
    target.tvAnalyzeUndetected = finder.castView((View) finder.findRequiredView(source, R.id.tv_analyze_undetected, "field 'tvAnalyzeUndetected'"), R.id.tv_analyze_undetected, "field 'tvAnalyzeUndetected'");
    target.layoutUndetected = finder.castView((View) finder.findRequiredView(source, R.id.layout_undetected, "field 'layoutUndetected'"), R.id.layout_undetected, "field 'layoutUndetected'");
    target.layoutAnalyzeHead = finder.castView((View) finder.findRequiredView(source, R.id.layout_analyze_head, "field 'layoutAnalyzeHead'"), R.id.layout_analyze_head, "field 'layoutAnalyzeHead'");
    target.sleepAnalyze = finder.castView((View) finder.findRequiredView(source, R.id.sleep_analyze, "field 'sleepAnalyze'"), R.id.sleep_analyze, "field 'sleepAnalyze'");
    // lineTvSleepOrientationTitle is stored as a plain View, like the two other line_tv_*_title
    // views bound further down.
    target.lineTvSleepOrientationTitle = (View) finder.findRequiredView(source, R.id.line_tv_sleep_orientation_title, "field 'lineTvSleepOrientationTitle'");
    target.tvSleepOrientationTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_orientation_title, "field 'tvSleepOrientationTitle'"), R.id.tv_sleep_orientation_title, "field 'tvSleepOrientationTitle'");
    target.layoutTvSleepOrientationTitle = finder.castView((View) finder.findRequiredView(source, R.id.layout_tv_sleep_orientation_title, "field 'layoutTvSleepOrientationTitle'"), R.id.layout_tv_sleep_orientation_title, "field 'layoutTvSleepOrientationTitle'");
    target.tvSleepOrientationTotalTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_orientation_total_time, "field 'tvSleepOrientationTotalTime'"), R.id.tv_sleep_orientation_total_time, "field 'tvSleepOrientationTotalTime'");
    target.tvSleepOrientationTotalTimeTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_orientation_total_time_title, "field 'tvSleepOrientationTotalTimeTitle'"), R.id.tv_sleep_orientation_total_time_title, "field 'tvSleepOrientationTotalTimeTitle'");
    // The orientation section binds just one icon, tvSleepOrientationIcon1, while the prepare
    // section below binds three.
    target.tvSleepOrientationIcon1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_orientation_icon_1, "field 'tvSleepOrientationIcon1'"), R.id.tv_sleep_orientation_icon_1, "field 'tvSleepOrientationIcon1'");
    target.layoutSleepOrientationCircleChart = finder.castView((View) finder.findRequiredView(source, R.id.layout_sleep_orientation_circle_chart, "field 'layoutSleepOrientationCircleChart'"), R.id.layout_sleep_orientation_circle_chart, "field 'layoutSleepOrientationCircleChart'");
    target.layoutSleepOrientationLineChart = finder.castView((View) finder.findRequiredView(source, R.id.layout_sleep_orientation_line_chart, "field 'layoutSleepOrientationLineChart'"), R.id.layout_sleep_orientation_line_chart, "field 'layoutSleepOrientationLineChart'");
    target.layoutOrientation = finder.castView((View) finder.findRequiredView(source, R.id.layout_orientation, "field 'layoutOrientation'"), R.id.layout_orientation, "field 'layoutOrientation'");
    target.layoutSleepOrientationItemEmpty = finder.castView((View) finder.findRequiredView(source, R.id.layout_sleep_orientation_item_empty, "field 'layoutSleepOrientationItemEmpty'"), R.id.layout_sleep_orientation_item_empty, "field 'layoutSleepOrientationItemEmpty'");
    target.sleepOrientation = finder.castView((View) finder.findRequiredView(source, R.id.sleep_orientation, "field 'sleepOrientation'"), R.id.sleep_orientation, "field 'sleepOrientation'");
    target.tvSleepFeatureTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_feature_title, "field 'tvSleepFeatureTitle'"), R.id.tv_sleep_feature_title, "field 'tvSleepFeatureTitle'");
    target.layoutTvSleepFeatureTitle = finder.castView((View) finder.findRequiredView(source, R.id.layout_tv_sleep_feature_title, "field 'layoutTvSleepFeatureTitle'"), R.id.layout_tv_sleep_feature_title, "field 'layoutTvSleepFeatureTitle'");
    target.imgSleepFeature = finder.castView((View) finder.findRequiredView(source, R.id.img_sleep_feature, "field 'imgSleepFeature'"), R.id.img_sleep_feature, "field 'imgSleepFeature'");
    // audioChart is filled from view_audio_detect, so its field name and id differ.
    target.audioChart = finder.castView((View) finder.findRequiredView(source, R.id.view_audio_detect, "field 'audioChart'"), R.id.view_audio_detect, "field 'audioChart'");
    target.tvSleepFeature = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_feature, "field 'tvSleepFeature'"), R.id.tv_sleep_feature, "field 'tvSleepFeature'");
    // rvFeatureRecommend and the other rv_* fields below are only stored here. Their adapters and
    // layout managers are not set in this class.
    target.rvFeatureRecommend = finder.castView((View) finder.findRequiredView(source, R.id.rv_feature_recommend, "field 'rvFeatureRecommend'"), R.id.rv_feature_recommend, "field 'rvFeatureRecommend'");
    target.sleepFeature = finder.castView((View) finder.findRequiredView(source, R.id.sleep_feature, "field 'sleepFeature'"), R.id.sleep_feature, "field 'sleepFeature'");
    target.rvWakePhoneList = finder.castView((View) finder.findRequiredView(source, R.id.rv_wake_phone_list, "field 'rvWakePhoneList'"), R.id.rv_wake_phone_list, "field 'rvWakePhoneList'");
    // The process text and title, and the audio controller and tab layouts, are stored without
    // listeners. The clickable parts inside them are bound separately below.
    target.tvSleepReportProcessText = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_report_process_text, "field 'tvSleepReportProcessText'"), R.id.tv_sleep_report_process_text, "field 'tvSleepReportProcessText'");
    target.layoutRecordAudioController = finder.castView((View) finder.findRequiredView(source, R.id.layout_record_audio_controller, "field 'layoutRecordAudioController'"), R.id.layout_record_audio_controller, "field 'layoutRecordAudioController'");
    target.layoutRecordAudioTabs = finder.castView((View) finder.findRequiredView(source, R.id.layout_record_audio_tabs, "field 'layoutRecordAudioTabs'"), R.id.layout_record_audio_tabs, "field 'layoutRecordAudioTabs'");
    target.tvSleepReportProcessTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_report_process_title, "field 'tvSleepReportProcessTitle'"), R.id.tv_sleep_report_process_title, "field 'tvSleepReportProcessTitle'");
    target.imgSleepProcessLevel = finder.castView((View) finder.findRequiredView(source, R.id.img_sleep_process_level, "field 'imgSleepProcessLevel'"), R.id.img_sleep_process_level, "field 'imgSleepProcessLevel'");
    // lineTvSleepPrepareTitle is another plain View with no cast.
    target.lineTvSleepPrepareTitle = (View) finder.findRequiredView(source, R.id.line_tv_sleep_prepare_title, "field 'lineTvSleepPrepareTitle'");
    target.tvSleepPrepareTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_title, "field 'tvSleepPrepareTitle'"), R.id.tv_sleep_prepare_title, "field 'tvSleepPrepareTitle'");
    target.tvSleepPrepareTotalTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_total_time, "field 'tvSleepPrepareTotalTime'"), R.id.tv_sleep_prepare_total_time, "field 'tvSleepPrepareTotalTime'");
    target.tvSleepPrepareTotalTimeHead = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_total_time_head, "field 'tvSleepPrepareTotalTimeHead'"), R.id.tv_sleep_prepare_total_time_head, "field 'tvSleepPrepareTotalTimeHead'");
    target.tvSleepPrepareResult = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_result, "field 'tvSleepPrepareResult'"), R.id.tv_sleep_prepare_result, "field 'tvSleepPrepareResult'");
    // The three prepare icons take ids ending in _1, _2 and _3 and go to fields ending in 1, 2 and
    // 3. Any code that loops over them depends on that matching order.
    target.tvSleepPrepareIcon1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_icon_1, "field 'tvSleepPrepareIcon1'"), R.id.tv_sleep_prepare_icon_1, "field 'tvSleepPrepareIcon1'");
    target.tvSleepPrepareIcon2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_icon_2, "field 'tvSleepPrepareIcon2'"), R.id.tv_sleep_prepare_icon_2, "field 'tvSleepPrepareIcon2'");
    target.tvSleepPrepareIcon3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_icon_3, "field 'tvSleepPrepareIcon3'"), R.id.tv_sleep_prepare_icon_3, "field 'tvSleepPrepareIcon3'");
    target.layoutSleepPrepareItemEmpty = finder.castView((View) finder.findRequiredView(source, R.id.layout_sleep_prepare_item_empty, "field 'layoutSleepPrepareItemEmpty'"), R.id.layout_sleep_prepare_item_empty, "field 'layoutSleepPrepareItemEmpty'");
    target.layoutSleepPrepare = finder.castView((View) finder.findRequiredView(source, R.id.layout_sleep_prepare, "field 'layoutSleepPrepare'"), R.id.layout_sleep_prepare, "field 'layoutSleepPrepare'");
    // circleProgressOrientation and the orientation texts after it feed the circle chart.
    // viewSleepOrientationLineChart feeds the line chart.
    target.circleProgressOrientation = finder.castView((View) finder.findRequiredView(source, R.id.circle_progress_orientation, "field 'circleProgressOrientation'"), R.id.circle_progress_orientation, "field 'circleProgressOrientation'");
    target.tvOrientationBrokenLevel = finder.castView((View) finder.findRequiredView(source, R.id.tv_orientation_broken_level, "field 'tvOrientationBrokenLevel'"), R.id.tv_orientation_broken_level, "field 'tvOrientationBrokenLevel'");
    target.tvOrientationCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_orientation_count, "field 'tvOrientationCount'"), R.id.tv_orientation_count, "field 'tvOrientationCount'");
    target.tvSleepOrientationPercent = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_orientation_percent, "field 'tvSleepOrientationPercent'"), R.id.tv_sleep_orientation_percent, "field 'tvSleepOrientationPercent'");
    target.viewSleepOrientationLineChart = finder.castView((View) finder.findRequiredView(source, R.id.view_sleep_orientation_line_chart, "field 'viewSleepOrientationLineChart'"), R.id.view_sleep_orientation_line_chart, "field 'viewSleepOrientationLineChart'");
    // lineTvSleepMusicTitle is the third plain View title line.
    target.lineTvSleepMusicTitle = (View) finder.findRequiredView(source, R.id.line_tv_sleep_music_title, "field 'lineTvSleepMusicTitle'");
    target.tvSleepMusicTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_music_title, "field 'tvSleepMusicTitle'"), R.id.tv_sleep_music_title, "field 'tvSleepMusicTitle'");
    target.layoutTvSleepMusicTitle = finder.castView((View) finder.findRequiredView(source, R.id.layout_tv_sleep_music_title, "field 'layoutTvSleepMusicTitle'"), R.id.layout_tv_sleep_music_title, "field 'layoutTvSleepMusicTitle'");
    target.tvSleepMusicTotalTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_music_total_time, "field 'tvSleepMusicTotalTime'"), R.id.tv_sleep_music_total_time, "field 'tvSleepMusicTotalTime'");
    target.tvSleepMusicTotalTimeTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_music_total_time_title, "field 'tvSleepMusicTotalTimeTitle'"), R.id.tv_sleep_music_total_time_title, "field 'tvSleepMusicTotalTimeTitle'");
    // rvPlayList and rvRecordVoices are stored lists, and the empty-state layouts near them are
    // bound as separate fields.
    target.rvPlayList = finder.castView((View) finder.findRequiredView(source, R.id.rv_play_list, "field 'rvPlayList'"), R.id.rv_play_list, "field 'rvPlayList'");
    target.layoutMusic = finder.castView((View) finder.findRequiredView(source, R.id.layout_music, "field 'layoutMusic'"), R.id.layout_music, "field 'layoutMusic'");
    target.layoutSleepMusicItemEmpty = finder.castView((View) finder.findRequiredView(source, R.id.layout_sleep_music_item_empty, "field 'layoutSleepMusicItemEmpty'"), R.id.layout_sleep_music_item_empty, "field 'layoutSleepMusicItemEmpty'");
    target.layoutSleepRecordVoicesEmpty = finder.castView((View) finder.findRequiredView(source, R.id.layout_sleep_record_voices_empty, "field 'layoutSleepRecordVoicesEmpty'"), R.id.layout_sleep_record_voices_empty, "field 'layoutSleepRecordVoicesEmpty'");
    target.sleepMusic = finder.castView((View) finder.findRequiredView(source, R.id.sleep_music, "field 'sleepMusic'"), R.id.sleep_music, "field 'sleepMusic'");
    target.rvRecordVoices = finder.castView((View) finder.findRequiredView(source, R.id.rv_record_voices, "field 'rvRecordVoices'"), R.id.rv_record_voices, "field 'rvRecordVoices'");
    target.layoutTitleUseRecord = finder.castView((View) finder.findRequiredView(source, R.id.layout_title_use_record, "field 'layoutTitleUseRecord'"), R.id.layout_title_use_record, "field 'layoutTitleUseRecord'");
    // The week report title, description, dash layout and image are only stored. The tap that
    // opens the week report is bound to layout_jump_week_report.
    target.tvWeekReportTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_week_report_title, "field 'tvWeekReportTitle'"), R.id.tv_week_report_title, "field 'tvWeekReportTitle'");
    target.tvWeekReportDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_week_report_desc, "field 'tvWeekReportDesc'"), R.id.tv_week_report_desc, "field 'tvWeekReportDesc'");
    target.layoutWeekDash = finder.castView((View) finder.findRequiredView(source, R.id.layout_week_dash, "field 'layoutWeekDash'"), R.id.layout_week_dash, "field 'layoutWeekDash'");
    target.imgWeekReport = finder.castView((View) finder.findRequiredView(source, R.id.img_week_report, "field 'imgWeekReport'"), R.id.img_week_report, "field 'imgWeekReport'");
    // needOffset is filled from layout_need_offset.
    target.needOffset = finder.castView((View) finder.findRequiredView(source, R.id.layout_need_offset, "field 'needOffset'"), R.id.layout_need_offset, "field 'needOffset'");
    // tvDreamTalkCount, layoutDreamTalkStatics, tvSnoreDb and tvSnoreRate are stored without
    // listeners.
    target.tvDreamTalkCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_dream_talk_count, "field 'tvDreamTalkCount'"), R.id.tv_dream_talk_count, "field 'tvDreamTalkCount'");
    target.layoutDreamTalkStatics = finder.castView((View) finder.findRequiredView(source, R.id.layout_dream_talk_statics, "field 'layoutDreamTalkStatics'"), R.id.layout_dream_talk_statics, "field 'layoutDreamTalkStatics'");
    target.tvSnoreDb = finder.castView((View) finder.findRequiredView(source, R.id.tv_snore_db, "field 'tvSnoreDb'"), R.id.tv_snore_db, "field 'tvSnoreDb'");
    target.tvSnoreRate = finder.castView((View) finder.findRequiredView(source, R.id.tv_snore_rate, "field 'tvSnoreRate'"), R.id.tv_snore_rate, "field 'tvSnoreRate'");
    target.image_container = finder.castView((View) finder.findRequiredView(source, R.id.image_container, "field 'image_container'"), R.id.image_container, "field 'image_container'");
    target.layoutSleepPrepareWakePhone = finder.castView((View) finder.findRequiredView(source, R.id.layout_sleep_prepare_wake_phone, "field 'layoutSleepPrepareWakePhone'"), R.id.layout_sleep_prepare_wake_phone, "field 'layoutSleepPrepareWakePhone'");
    // The numbered titles, icon covers, times and progress views each come in sets of three. The
    // suffix _1.._3 of each id maps to the field suffix 1..3.
    target.tvSleepPrepareTitle1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_title_1, "field 'tvSleepPrepareTitle1'"), R.id.tv_sleep_prepare_title_1, "field 'tvSleepPrepareTitle1'");
    target.tvSleepPrepareTitle2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_title_2, "field 'tvSleepPrepareTitle2'"), R.id.tv_sleep_prepare_title_2, "field 'tvSleepPrepareTitle2'");
    target.tvSleepPrepareTitle3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_title_3, "field 'tvSleepPrepareTitle3'"), R.id.tv_sleep_prepare_title_3, "field 'tvSleepPrepareTitle3'");
    target.tvSleepPrepareIconCover1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_icon_cover_1, "field 'tvSleepPrepareIconCover1'"), R.id.tv_sleep_prepare_icon_cover_1, "field 'tvSleepPrepareIconCover1'");
    target.tvSleepPrepareIconCover2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_icon_cover_2, "field 'tvSleepPrepareIconCover2'"), R.id.tv_sleep_prepare_icon_cover_2, "field 'tvSleepPrepareIconCover2'");
    target.tvSleepPrepareIconCover3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_icon_cover_3, "field 'tvSleepPrepareIconCover3'"), R.id.tv_sleep_prepare_icon_cover_3, "field 'tvSleepPrepareIconCover3'");
    target.tvSleepPrepareTime1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_time_1, "field 'tvSleepPrepareTime1'"), R.id.tv_sleep_prepare_time_1, "field 'tvSleepPrepareTime1'");
    target.tvSleepPrepareTime2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_time_2, "field 'tvSleepPrepareTime2'"), R.id.tv_sleep_prepare_time_2, "field 'tvSleepPrepareTime2'");
    target.tvSleepPrepareTime3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_prepare_time_3, "field 'tvSleepPrepareTime3'"), R.id.tv_sleep_prepare_time_3, "field 'tvSleepPrepareTime3'");
    // Each progressSleepPrepare field must be a supertype of the view class under its id. A
    // mismatch in any one of the three stops bind at that line.
    target.progressSleepPrepare1 = finder.castView((View) finder.findRequiredView(source, R.id.progress_sleep_prepare_1, "field 'progressSleepPrepare1'"), R.id.progress_sleep_prepare_1, "field 'progressSleepPrepare1'");
    target.progressSleepPrepare2 = finder.castView((View) finder.findRequiredView(source, R.id.progress_sleep_prepare_2, "field 'progressSleepPrepare2'"), R.id.progress_sleep_prepare_2, "field 'progressSleepPrepare2'");
    target.progressSleepPrepare3 = finder.castView((View) finder.findRequiredView(source, R.id.progress_sleep_prepare_3, "field 'progressSleepPrepare3'"), R.id.progress_sleep_prepare_3, "field 'progressSleepPrepare3'");
    target.tvAnalyzeFallSleepTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_analyze_fall_sleep_time, "field 'tvAnalyzeFallSleepTime'"), R.id.tv_analyze_fall_sleep_time, "field 'tvAnalyzeFallSleepTime'");
    // layoutFallSleepTime is filled from layout_tv_analyze_fall_sleep_time.
    target.layoutFallSleepTime = finder.castView((View) finder.findRequiredView(source, R.id.layout_tv_analyze_fall_sleep_time, "field 'layoutFallSleepTime'"), R.id.layout_tv_analyze_fall_sleep_time, "field 'layoutFallSleepTime'");
    // The previous, play/pause and next views all call onAudioControllerClicked. The clicked view
    // is the only value that differs between them, so the handler must tell them apart from that
    // view, for example by its id.
    view = finder.findRequiredView(source, R.id.layout_record_audio_previous, "field 'layoutRecordAudioPrevious' and method 'onAudioControllerClicked'");
    target.layoutRecordAudioPrevious = finder.castView(view, R.id.layout_record_audio_previous, "field 'layoutRecordAudioPrevious'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, the same object stored in layoutRecordAudioPrevious.
        target.onAudioControllerClicked(p0);
      }
    });
    // The play/pause icon is only stored. Its click listener goes on
    // layout_record_audio_play_or_pause, bound next, not on the icon.
    target.iconRecordAudioPlayOrPause = finder.castView((View) finder.findRequiredView(source, R.id.icon_record_audio_play_or_pause, "field 'iconRecordAudioPlayOrPause'"), R.id.icon_record_audio_play_or_pause, "field 'iconRecordAudioPlayOrPause'");
    view = finder.findRequiredView(source, R.id.layout_record_audio_play_or_pause, "field 'layoutRecordAudioPlayOrPause' and method 'onAudioControllerClicked'");
    target.layoutRecordAudioPlayOrPause = finder.castView(view, R.id.layout_record_audio_play_or_pause, "field 'layoutRecordAudioPlayOrPause'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the same handler as for previous and next, reached through the play/pause
        // layout.
        target.onAudioControllerClicked(p0);
      }
    });
    // The next control follows the same pattern.
    view = finder.findRequiredView(source, R.id.layout_record_audio_next, "field 'layoutRecordAudioNext' and method 'onAudioControllerClicked'");
    target.layoutRecordAudioNext = finder.castView(view, R.id.layout_record_audio_next, "field 'layoutRecordAudioNext'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioControllerClicked(p0);
      }
    });
    // The dream and snore tabs share onAudioTabsClicked, which again receives the tapped view as
    // its only distinguishing input.
    view = finder.findRequiredView(source, R.id.tv_record_audio_dream_title_and_count, "field 'tvRecordAudioDreamTitleAndCount' and method 'onAudioTabsClicked'");
    target.tvRecordAudioDreamTitleAndCount = finder.castView(view, R.id.tv_record_audio_dream_title_and_count, "field 'tvRecordAudioDreamTitleAndCount'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioTabsClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_record_audio_snore_title_and_count, "field 'tvRecordAudioSnoreTitleAndCount' and method 'onAudioTabsClicked'");
    target.tvRecordAudioSnoreTitleAndCount = finder.castView(view, R.id.tv_record_audio_snore_title_and_count, "field 'tvRecordAudioSnoreTitleAndCount'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 here is the snore tab view.
        target.onAudioTabsClicked(p0);
      }
    });
    // onClickedJumpWeekReport takes no argument, and layoutJumpWeekReport is its only trigger.
    view = finder.findRequiredView(source, R.id.layout_jump_week_report, "field 'layoutJumpWeekReport' and method 'onClickedJumpWeekReport'");
    target.layoutJumpWeekReport = finder.castView(view, R.id.layout_jump_week_report, "field 'layoutJumpWeekReport'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedJumpWeekReport();
      }
    });
    // iconSleepAudioStaticsInfo is the first view routed to onViewItemInfo. Ten views share that
    // handler in all: four stored in fields here and six more near the end that are found only to
    // attach the listener.
    view = finder.findRequiredView(source, R.id.icon_sleep_audio_statics_info, "field 'iconSleepAudioStaticsInfo' and method 'onViewItemInfo'");
    target.iconSleepAudioStaticsInfo = finder.castView(view, R.id.icon_sleep_audio_statics_info, "field 'iconSleepAudioStaticsInfo'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewItemInfo(p0);
      }
    });
    // tvSleepRecordVoicesEmpty is stored between two listener bindings. The order matters only for
    // which error shows first when several ids are missing.
    target.tvSleepRecordVoicesEmpty = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_record_voices_empty, "field 'tvSleepRecordVoicesEmpty'"), R.id.tv_sleep_record_voices_empty, "field 'tvSleepRecordVoicesEmpty'");
    // The orientation info icon is the second view sent to onViewItemInfo.
    view = finder.findRequiredView(source, R.id.icon_sleep_orientation_info, "field 'iconSleepOrientationInfo' and method 'onViewItemInfo'");
    target.iconSleepOrientationInfo = finder.castView(view, R.id.icon_sleep_orientation_info, "field 'iconSleepOrientationInfo'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewItemInfo(p0);
      }
    });
    // The feature info icon is the third.
    view = finder.findRequiredView(source, R.id.icon_sleep_feature_info, "field 'iconSleepFeatureInfo' and method 'onViewItemInfo'");
    target.iconSleepFeatureInfo = finder.castView(view, R.id.icon_sleep_feature_info, "field 'iconSleepFeatureInfo'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewItemInfo(p0);
      }
    });
    // The prepare info icon is the fourth and the last one stored in a field.
    view = finder.findRequiredView(source, R.id.icon_sleep_prepare_info, "field 'iconSleepPrepareInfo' and method 'onViewItemInfo'");
    target.iconSleepPrepareInfo = finder.castView(view, R.id.icon_sleep_prepare_info, "field 'iconSleepPrepareInfo'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewItemInfo(p0);
      }
    });
    // sleepPrepare is only stored.
    target.sleepPrepare = finder.castView((View) finder.findRequiredView(source, R.id.sleep_prepare, "field 'sleepPrepare'"), R.id.sleep_prepare, "field 'sleepPrepare'");
    // iconRecordVoiceMore and, further down, icon_record_voice_container both call
    // onClickRecordVoiceMore with no argument, so the handler cannot tell which one was tapped.
    view = finder.findRequiredView(source, R.id.icon_record_voice_more, "field 'iconRecordVoiceMore' and method 'onClickRecordVoiceMore'");
    target.iconRecordVoiceMore = finder.castView(view, R.id.icon_record_voice_more, "field 'iconRecordVoiceMore'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecordVoiceMore();
      }
    });
    // tvSleepAnalyzeRecommendMore and tvSleepSimpDesc are stored without listeners.
    target.tvSleepAnalyzeRecommendMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_analyze_recommend_more, "field 'tvSleepAnalyzeRecommendMore'"), R.id.tv_sleep_analyze_recommend_more, "field 'tvSleepAnalyzeRecommendMore'");
    target.tvSleepSimpDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_sleep_simp_desc, "field 'tvSleepSimpDesc'"), R.id.tv_sleep_simp_desc, "field 'tvSleepSimpDesc'");
    // This view goes straight into icon_wake_phone_container without castView, so that field must
    // be declared as View or a supertype, and no type check applies.
    view = finder.findRequiredView(source, R.id.icon_wake_phone_container, "field 'icon_wake_phone_container' and method 'onClickMore'");
    target.icon_wake_phone_container = view;
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickMore has no argument, and this container is its only trigger.
        target.onClickMore();
      }
    });
    // icon_wake_phone_more is stored but gets no listener. Taps on the wake-phone area reach
    // onClickMore only through the container above.
    target.icon_wake_phone_more = finder.castView((View) finder.findRequiredView(source, R.id.icon_wake_phone_more, "field 'icon_wake_phone_more'"), R.id.icon_wake_phone_more, "field 'icon_wake_phone_more'");
    // The three pre*_cotainer views are stored as plain View. The spelling cotainer is used in
    // both the id and the field, so both must keep it.
    target.pre1_cotainer = (View) finder.findRequiredView(source, R.id.pre1_cotainer, "field 'pre1_cotainer'");
    target.pre2_cotainer = (View) finder.findRequiredView(source, R.id.pre2_cotainer, "field 'pre2_cotainer'");
    target.pre3_cotainer = (View) finder.findRequiredView(source, R.id.pre3_cotainer, "field 'pre3_cotainer'");
    // catcolor is the last field stored. Every lookup after it exists only to attach a listener.
    target.catcolor = finder.castView((View) finder.findRequiredView(source, R.id.catcolor, "field 'catcolor'"), R.id.catcolor, "field 'catcolor'");
    // From here on, no field keeps the looked-up view, so unbind has nothing of these to clear.
    // The lookup message names only the method.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickBack'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickBack takes no argument.
        target.onClickBack();
      }
    });
    // This is the second trigger for onClickRecordVoiceMore, next to iconRecordVoiceMore above.
    view = finder.findRequiredView(source, R.id.icon_record_voice_container, "method 'onClickRecordVoiceMore'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecordVoiceMore();
      }
    });
    // imge_info is the first of six listener-only views sent to onViewItemInfo, each passing
    // itself as p0.
    view = finder.findRequiredView(source, R.id.imge_info, "method 'onViewItemInfo'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewItemInfo(p0);
      }
    });
    // music_info is the second.
    view = finder.findRequiredView(source, R.id.music_info, "method 'onViewItemInfo'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewItemInfo(p0);
      }
    });
    // period_info is the third.
    view = finder.findRequiredView(source, R.id.period_info, "method 'onViewItemInfo'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewItemInfo(p0);
      }
    });
    // course_info is the fourth.
    view = finder.findRequiredView(source, R.id.course_info, "method 'onViewItemInfo'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewItemInfo(p0);
      }
    });
    // noise_info is the fifth.
    view = finder.findRequiredView(source, R.id.noise_info, "method 'onViewItemInfo'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewItemInfo(p0);
      }
    });
    // qua_info is the sixth and the last binding. A missing id here fails only after every field
    // above has been set.
    view = finder.findRequiredView(source, R.id.qua_info, "method 'onViewItemInfo'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewItemInfo(p0);
      }
    });
  }

  /**
   * unbind sets to null the 150 fields that bind assigns, in the same order, so the activity stops
   * holding those views. It removes no listener, and each listener still calls target through the
   * reference captured in bind.
   */
  @Override public void unbind(T target) {
    target.mProgressContainer = null;
    target.img_blu = null;
    target.img_rem = null;
    target.vdb_blu = null;
    target.weekreport_blu = null;
    target.weekreport_no_data = null;
    target.week_report_container = null;
    target.none_data_img = null;
    target.none_data_vdb = null;
    target.none_data_rem = null;
    target.mCatContainer = null;
    target.mStarContainer = null;
    target.mTvImageAdv = null;
    target.mTvHairLoss = null;
    target.mTvSenile = null;
    target.mTvDarkcircle = null;
    target.mTvNoiseval = null;
    target.mRemdcontainer = null;
    target.mTVScore = null;
    // Clearing tvTitleTitle leaves its long-click listener on the view, so a long press still
    // reaches OnClickTest.
    target.tvTitleTitle = null;
    target.imgTitleRightButton = null;
    // Clearing tvWebviewShare leaves its debounced listener on the view.
    target.tvWebviewShare = null;
    target.viewTotalScore = null;
    target.layoutRate = null;
    target.tvSleepDate = null;
    target.tvSleepTime = null;
    target.tvStartCompareYesterday = null;
    target.iconArrowSleepTime = null;
    target.layoutTime = null;
    target.tvSleepDuration = null;
    target.tvDurationCompareYesterday = null;
    target.iconArrowDurationTime = null;
    target.tvWakeDate = null;
    target.tvWakeTime = null;
    target.tvEndCompareYesterday = null;
    target.iconArrowWakeTime = null;
    target.tvCompareDivider = null;
    target.layoutHead = null;
    target.tvSleepAnalyzeTitle = null;
    target.layoutTvSleepAnalyzeTitle = null;
    target.columnarView = null;
    target.tvAnalyzeSleepOrDream = null;
    target.tvAnalyzeSleepOrDreamCompare = null;
    target.layoutAnalyzeTime = null;
    target.tvAnalyzeLowSleep = null;
    target.tvAnalyzeLowSleepCompare = null;
    target.tvAnalyzeDeepSleep = null;
    target.tvAnalyzeDeepSleepCompare = null;
    target.tvAnalyzeUndetected = null;
    target.layoutUndetected = null;
    target.layoutAnalyzeHead = null;
    target.sleepAnalyze = null;
    target.lineTvSleepOrientationTitle = null;
    target.tvSleepOrientationTitle = null;
    target.layoutTvSleepOrientationTitle = null;
    target.tvSleepOrientationTotalTime = null;
    target.tvSleepOrientationTotalTimeTitle = null;
    target.tvSleepOrientationIcon1 = null;
    target.layoutSleepOrientationCircleChart = null;
    target.layoutSleepOrientationLineChart = null;
    target.layoutOrientation = null;
    target.layoutSleepOrientationItemEmpty = null;
    target.sleepOrientation = null;
    target.tvSleepFeatureTitle = null;
    target.layoutTvSleepFeatureTitle = null;
    target.imgSleepFeature = null;
    target.audioChart = null;
    target.tvSleepFeature = null;
    target.rvFeatureRecommend = null;
    target.sleepFeature = null;
    target.rvWakePhoneList = null;
    target.tvSleepReportProcessText = null;
    target.layoutRecordAudioController = null;
    target.layoutRecordAudioTabs = null;
    target.tvSleepReportProcessTitle = null;
    target.imgSleepProcessLevel = null;
    target.lineTvSleepPrepareTitle = null;
    target.tvSleepPrepareTitle = null;
    target.tvSleepPrepareTotalTime = null;
    target.tvSleepPrepareTotalTimeHead = null;
    target.tvSleepPrepareResult = null;
    target.tvSleepPrepareIcon1 = null;
    target.tvSleepPrepareIcon2 = null;
    target.tvSleepPrepareIcon3 = null;
    target.layoutSleepPrepareItemEmpty = null;
    target.layoutSleepPrepare = null;
    target.circleProgressOrientation = null;
    target.tvOrientationBrokenLevel = null;
    target.tvOrientationCount = null;
    target.tvSleepOrientationPercent = null;
    target.viewSleepOrientationLineChart = null;
    target.lineTvSleepMusicTitle = null;
    target.tvSleepMusicTitle = null;
    target.layoutTvSleepMusicTitle = null;
    target.tvSleepMusicTotalTime = null;
    target.tvSleepMusicTotalTimeTitle = null;
    target.rvPlayList = null;
    target.layoutMusic = null;
    target.layoutSleepMusicItemEmpty = null;
    target.layoutSleepRecordVoicesEmpty = null;
    target.sleepMusic = null;
    target.rvRecordVoices = null;
    target.layoutTitleUseRecord = null;
    target.tvWeekReportTitle = null;
    target.tvWeekReportDesc = null;
    target.layoutWeekDash = null;
    target.imgWeekReport = null;
    target.needOffset = null;
    target.tvDreamTalkCount = null;
    target.layoutDreamTalkStatics = null;
    target.tvSnoreDb = null;
    target.tvSnoreRate = null;
    target.image_container = null;
    target.layoutSleepPrepareWakePhone = null;
    target.tvSleepPrepareTitle1 = null;
    target.tvSleepPrepareTitle2 = null;
    target.tvSleepPrepareTitle3 = null;
    target.tvSleepPrepareIconCover1 = null;
    target.tvSleepPrepareIconCover2 = null;
    target.tvSleepPrepareIconCover3 = null;
    target.tvSleepPrepareTime1 = null;
    target.tvSleepPrepareTime2 = null;
    target.tvSleepPrepareTime3 = null;
    target.progressSleepPrepare1 = null;
    target.progressSleepPrepare2 = null;
    target.progressSleepPrepare3 = null;
    target.tvAnalyzeFallSleepTime = null;
    target.layoutFallSleepTime = null;
    // Clearing the audio controller fields does not detach their listeners. A click after unbind
    // still reaches onAudioControllerClicked on target.
    target.layoutRecordAudioPrevious = null;
    target.iconRecordAudioPlayOrPause = null;
    target.layoutRecordAudioPlayOrPause = null;
    target.layoutRecordAudioNext = null;
    target.tvRecordAudioDreamTitleAndCount = null;
    target.tvRecordAudioSnoreTitleAndCount = null;
    target.layoutJumpWeekReport = null;
    target.iconSleepAudioStaticsInfo = null;
    target.tvSleepRecordVoicesEmpty = null;
    target.iconSleepOrientationInfo = null;
    target.iconSleepFeatureInfo = null;
    target.iconSleepPrepareInfo = null;
    target.sleepPrepare = null;
    target.iconRecordVoiceMore = null;
    target.tvSleepAnalyzeRecommendMore = null;
    target.tvSleepSimpDesc = null;
    // icon_wake_phone_container is cleared, but its onClickMore listener stays on the view.
    target.icon_wake_phone_container = null;
    target.icon_wake_phone_more = null;
    target.pre1_cotainer = null;
    target.pre2_cotainer = null;
    target.pre3_cotainer = null;
    // The views bound only for listeners, from tv_title_back to qua_info, have no field and so no
    // line here.
    target.catcolor = null;
  }
}
