/*
 * Connects SleepReportDayActivity's annotated fields and click handlers to the views of its
 * inflated layout. bind looks up each resource id in the given source through the Finder, casts
 * the result to the field's declared type and stores it on the target. Two of those field lookups
 * also install click listeners that call back into the activity, and the five share-target rows
 * get a listener but no field. Every lookup is required, so one missing id or wrong view type
 * throws and stops binding at that point, with the earlier fields already set. unbind sets to null
 * each field that bind assigned.
 */
package com.ixlanex.brainmusic.ui.activity;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.SleepDistributedView;

/**
 * The T bound to the activity lets the binder write the activity's package-private fields
 * directly, which works because both classes sit in the same package.
 */
public class SleepReportDayActivity$$ViewBinder<T extends SleepReportDayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id appears only in the exception message when the view
   * is missing or has the wrong type. It names the field and, where relevant, the method, so a
   * layout mismatch can be traced to the member that needs it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures the final target rather than
    // this local, so reassigning view afterwards does not change what an earlier listener calls.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // ButterKnife's debouncing listener ignores further clicks, on this view or any other
    // debounced one, until it re-enables itself on a later pass of the main loop. A fast double
    // tap therefore calls onClickBack once, and that goes through the activity's own onBackPressed
    // cleanup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The activity later writes the app name and the record's end date into this title through
    // loadSumData.
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    // initView loads the share icon into this button and tints it white.
    view = finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    target.imgTitleRightButton = finder.castView(view, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    // This view gets both a field and a listener: initView makes it visible, and a tap opens the
    // share panel through showShare.
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare' and method 'onClickShareRecord'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShareRecord();
      }
    });
    // The header views below hold the sleep time, duration and wake time, which loadSumData fills
    // from the record.
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.tv_sleep_time, "field 'tvSleepTime'");
    target.tvSleepTime = finder.castView(view, R.id.tv_sleep_time, "field 'tvSleepTime'");
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
    target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
    view = finder.findRequiredView(source, R.id.tv_sleep_duration, "field 'tvSleepDuration'");
    target.tvSleepDuration = finder.castView(view, R.id.tv_sleep_duration, "field 'tvSleepDuration'");
    view = finder.findRequiredView(source, R.id.tv_wake_time, "field 'tvWakeTime'");
    target.tvWakeTime = finder.castView(view, R.id.tv_wake_time, "field 'tvWakeTime'");
    view = finder.findRequiredView(source, R.id.layout_head, "field 'layoutHead'");
    target.layoutHead = finder.castView(view, R.id.layout_head, "field 'layoutHead'");
    // These views form the preparation-list section; initView writes the item count and total
    // duration into the title and attaches its adapter to the list.
    view = finder.findRequiredView(source, R.id.tv_sleep_prepare_title, "field 'tvSleepPrepareTitle'");
    target.tvSleepPrepareTitle = finder.castView(view, R.id.tv_sleep_prepare_title, "field 'tvSleepPrepareTitle'");
    view = finder.findRequiredView(source, R.id.rv_sleep_prepare_list, "field 'rvSleepPrepareList'");
    target.rvSleepPrepareList = finder.castView(view, R.id.rv_sleep_prepare_list, "field 'rvSleepPrepareList'");
    view = finder.findRequiredView(source, R.id.tv_play_details, "field 'tvPlayDetails'");
    target.tvPlayDetails = finder.castView(view, R.id.tv_play_details, "field 'tvPlayDetails'");
    // initView fills the summary with the number of phone-wake stops and their summed duration,
    // and gives the list its own adapter.
    view = finder.findRequiredView(source, R.id.tv_sleep_wake_phone_summary, "field 'tvSleepWakePhoneSummary'");
    target.tvSleepWakePhoneSummary = finder.castView(view, R.id.tv_sleep_wake_phone_summary, "field 'tvSleepWakePhoneSummary'");
    view = finder.findRequiredView(source, R.id.layout_sleep_prepare_wake_phone, "field 'layoutSleepPrepareWakePhone'");
    target.layoutSleepPrepareWakePhone = finder.castView(view, R.id.layout_sleep_prepare_wake_phone, "field 'layoutSleepPrepareWakePhone'");
    view = finder.findRequiredView(source, R.id.rv_wake_phone_list, "field 'rvWakePhoneList'");
    target.rvWakePhoneList = finder.castView(view, R.id.rv_wake_phone_list, "field 'rvWakePhoneList'");
    // checkYesterday writes these three comparison texts and the divider. The texts show dashes
    // when no qualifying record ended on the previous day.
    view = finder.findRequiredView(source, R.id.tv_start_compare_yesterday, "field 'tvStartCompareYesterday'");
    target.tvStartCompareYesterday = finder.castView(view, R.id.tv_start_compare_yesterday, "field 'tvStartCompareYesterday'");
    view = finder.findRequiredView(source, R.id.tv_duration_compare_yesterday, "field 'tvDurationCompareYesterday'");
    target.tvDurationCompareYesterday = finder.castView(view, R.id.tv_duration_compare_yesterday, "field 'tvDurationCompareYesterday'");
    view = finder.findRequiredView(source, R.id.tv_end_compare_yesterday, "field 'tvEndCompareYesterday'");
    target.tvEndCompareYesterday = finder.castView(view, R.id.tv_end_compare_yesterday, "field 'tvEndCompareYesterday'");
    view = finder.findRequiredView(source, R.id.tv_compare_divider, "field 'tvCompareDivider'");
    target.tvCompareDivider = finder.castView(view, R.id.tv_compare_divider, "field 'tvCompareDivider'");
    // From here the views come in pairs of a section layout and its empty placeholder. initView
    // makes exactly one of each pair visible, depending on whether the record has data for that
    // section.
    view = finder.findRequiredView(source, R.id.layout_sleep_prepare_item, "field 'layoutSleepPrepareItem'");
    target.layoutSleepPrepareItem = finder.castView(view, R.id.layout_sleep_prepare_item, "field 'layoutSleepPrepareItem'");
    view = finder.findRequiredView(source, R.id.layout_prepare_item_empty, "field 'layoutPrepareItemEmpty'");
    target.layoutPrepareItemEmpty = finder.castView(view, R.id.layout_prepare_item_empty, "field 'layoutPrepareItemEmpty'");
    view = finder.findRequiredView(source, R.id.layout_sleep_prepare_music_item, "field 'layoutSleepPrepareMusicItem'");
    target.layoutSleepPrepareMusicItem = finder.castView(view, R.id.layout_sleep_prepare_music_item, "field 'layoutSleepPrepareMusicItem'");
    view = finder.findRequiredView(source, R.id.layout_music_item_empty, "field 'layoutMusicItemEmpty'");
    target.layoutMusicItemEmpty = finder.castView(view, R.id.layout_music_item_empty, "field 'layoutMusicItemEmpty'");
    view = finder.findRequiredView(source, R.id.layout_sleep_prepare_open_phone, "field 'layoutSleepPrepareOpenPhone'");
    target.layoutSleepPrepareOpenPhone = finder.castView(view, R.id.layout_sleep_prepare_open_phone, "field 'layoutSleepPrepareOpenPhone'");
    view = finder.findRequiredView(source, R.id.layout_open_phone_empty, "field 'layoutOpenPhoneEmpty'");
    target.layoutOpenPhoneEmpty = finder.castView(view, R.id.layout_open_phone_empty, "field 'layoutOpenPhoneEmpty'");
    view = finder.findRequiredView(source, R.id.rv_sleep_music_list, "field 'rvSleepMusicList'");
    target.rvSleepMusicList = finder.castView(view, R.id.rv_sleep_music_list, "field 'rvSleepMusicList'");
    view = finder.findRequiredView(source, R.id.layout_record_audio_empty, "field 'layoutRecordAudioEmpty'");
    target.layoutRecordAudioEmpty = finder.castView(view, R.id.layout_record_audio_empty, "field 'layoutRecordAudioEmpty'");
    // initView scrolls this view back to the top 200 ms after loading.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The chart gets its start and end times in initView and its bar data in onWindowFocusChanged.
    view = finder.findRequiredView(source, R.id.columnar_view, "field 'columnarView'");
    target.columnarView = finder.castView(view, R.id.columnar_view, "field 'columnarView'");
    // initView hides the preparation, music and open-phone corner icons when those sections have
    // content. The audio corner icon is bound but not touched in the activity.
    view = finder.findRequiredView(source, R.id.icon_sleep_analyze_audio_corner, "field 'iconSleepAnalyzeAudioCorner'");
    target.iconSleepAnalyzeAudioCorner = finder.castView(view, R.id.icon_sleep_analyze_audio_corner, "field 'iconSleepAnalyzeAudioCorner'");
    view = finder.findRequiredView(source, R.id.icon_sleep_prepare_corner, "field 'iconSleepPrepareCorner'");
    target.iconSleepPrepareCorner = finder.castView(view, R.id.icon_sleep_prepare_corner, "field 'iconSleepPrepareCorner'");
    view = finder.findRequiredView(source, R.id.icon_sleep_music_corner, "field 'iconSleepMusicCorner'");
    target.iconSleepMusicCorner = finder.castView(view, R.id.icon_sleep_music_corner, "field 'iconSleepMusicCorner'");
    view = finder.findRequiredView(source, R.id.icon_sleep_open_phone_corner, "field 'iconSleepOpenPhoneCorner'");
    target.iconSleepOpenPhoneCorner = finder.castView(view, R.id.icon_sleep_open_phone_corner, "field 'iconSleepOpenPhoneCorner'");
    // The undetected row is shown only when the analysis reports a positive unknown duration.
    view = finder.findRequiredView(source, R.id.layout_undetected, "field 'layoutUndetected'");
    target.layoutUndetected = finder.castView(view, R.id.layout_undetected, "field 'layoutUndetected'");
    view = finder.findRequiredView(source, R.id.tv_analyze_undetected, "field 'tvUndetected'");
    target.tvUndetected = finder.castView(view, R.id.tv_analyze_undetected, "field 'tvUndetected'");
    // The activity collects the five stars into imgStars in this order, and the fill logic walks
    // that array from the first star. Reordering these bindings does not change the array, because
    // the array is built from the fields.
    view = finder.findRequiredView(source, R.id.img_star_1, "field 'imgStar1'");
    target.imgStar1 = finder.castView(view, R.id.img_star_1, "field 'imgStar1'");
    view = finder.findRequiredView(source, R.id.img_star_2, "field 'imgStar2'");
    target.imgStar2 = finder.castView(view, R.id.img_star_2, "field 'imgStar2'");
    view = finder.findRequiredView(source, R.id.img_star_3, "field 'imgStar3'");
    target.imgStar3 = finder.castView(view, R.id.img_star_3, "field 'imgStar3'");
    view = finder.findRequiredView(source, R.id.img_star_4, "field 'imgStar4'");
    target.imgStar4 = finder.castView(view, R.id.img_star_4, "field 'imgStar4'");
    view = finder.findRequiredView(source, R.id.img_star_5, "field 'imgStar5'");
    target.imgStar5 = finder.castView(view, R.id.img_star_5, "field 'imgStar5'");
    // initView passes this layout to StatusBarUtil when it makes the status bar translucent.
    view = finder.findRequiredView(source, R.id.layout_need_offset, "field 'layoutNeedOffset'");
    target.layoutNeedOffset = finder.castView(view, R.id.layout_need_offset, "field 'layoutNeedOffset'");
    // initView hides the analysis panel when the record has no analysis item or the analysis total
    // duration is zero.
    view = finder.findRequiredView(source, R.id.layout_include_sleep_report_analyze, "field 'layoutAnalyze'");
    target.layoutAnalyze = finder.castView(view, R.id.layout_include_sleep_report_analyze, "field 'layoutAnalyze'");
    view = finder.findRequiredView(source, R.id.layout_include_sleep_analyze_audio, "field 'layoutAnalyzeAudio'");
    target.layoutAnalyzeAudio = finder.castView(view, R.id.layout_include_sleep_analyze_audio, "field 'layoutAnalyzeAudio'");
    // The share panel and its close button are shown by showShare and hidden by the close listener
    // or after a share is handed off.
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
    target.layoutShare = finder.castView(view, R.id.layout_share, "field 'layoutShare'");
    view = finder.findRequiredView(source, R.id.layout_close_share, "field 'layoutCloseShare'");
    target.layoutCloseShare = finder.castView(view, R.id.layout_close_share, "field 'layoutCloseShare'");
    // Unlike the other fields, this one is typed as a plain View, so no cast is applied. handler
    // snapshots this view's drawing cache to produce the shared image.
    view = finder.findRequiredView(source, R.id.layout_share_view, "field 'shareView'");
    target.shareView = view;
    // initView fills these share-card texts. The avatar and user name are set each time showShare
    // opens the panel.
    view = finder.findRequiredView(source, R.id.tv_share_sleep_time, "field 'tvShareSleepTime'");
    target.tvShareSleepTime = finder.castView(view, R.id.tv_share_sleep_time, "field 'tvShareSleepTime'");
    view = finder.findRequiredView(source, R.id.tv_share_wake_time, "field 'tvShareWakeTime'");
    target.tvShareWakeTime = finder.castView(view, R.id.tv_share_wake_time, "field 'tvShareWakeTime'");
    view = finder.findRequiredView(source, R.id.tv_share_sleep_duration, "field 'tvShareSleepDuration'");
    target.tvShareSleepDuration = finder.castView(view, R.id.tv_share_sleep_duration, "field 'tvShareSleepDuration'");
    view = finder.findRequiredView(source, R.id.tv_share_efficiency, "field 'tvShareEfficiency'");
    target.tvShareEfficiency = finder.castView(view, R.id.tv_share_efficiency, "field 'tvShareEfficiency'");
    view = finder.findRequiredView(source, R.id.img_share_icon, "field 'imgShareIcon'");
    target.imgShareIcon = finder.castView(view, R.id.img_share_icon, "field 'imgShareIcon'");
    view = finder.findRequiredView(source, R.id.tv_share_user_name, "field 'tvShareUserName'");
    target.tvShareUserName = finder.castView(view, R.id.tv_share_user_name, "field 'tvShareUserName'");
    view = finder.findRequiredView(source, R.id.tv_share_date, "field 'tvShareDate'");
    target.tvShareDate = finder.castView(view, R.id.tv_share_date, "field 'tvShareDate'");
    view = finder.findRequiredView(source, R.id.tv_share_count, "field 'tvShareCount'");
    target.tvShareCount = finder.castView(view, R.id.tv_share_count, "field 'tvShareCount'");
    // showBlur captures rootView and writes the blurred image into mBlurringView, which then fades
    // in over the report.
    view = finder.findRequiredView(source, R.id.root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'");
    target.mBlurringView = finder.castView(view, R.id.blurring_view, "field 'mBlurringView'");
    // The three analysis durations are paired with their percentage-and-description texts, and all
    // are filled from the record's analysis item.
    view = finder.findRequiredView(source, R.id.tv_sleep_or_dream, "field 'tvAnalyzeSleepOrDreamTime'");
    target.tvAnalyzeSleepOrDreamTime = finder.castView(view, R.id.tv_sleep_or_dream, "field 'tvAnalyzeSleepOrDreamTime'");
    view = finder.findRequiredView(source, R.id.tv_sleep_or_dream_compare, "field 'tvAnalyzeSleepOrDreamTimeComPare'");
    target.tvAnalyzeSleepOrDreamTimeComPare = finder.castView(view, R.id.tv_sleep_or_dream_compare, "field 'tvAnalyzeSleepOrDreamTimeComPare'");
    view = finder.findRequiredView(source, R.id.tv_analyze_low_sleep, "field 'tvAnalyzeLowSleep'");
    target.tvAnalyzeLowSleep = finder.castView(view, R.id.tv_analyze_low_sleep, "field 'tvAnalyzeLowSleep'");
    view = finder.findRequiredView(source, R.id.tv_analyze_low_sleep_compare, "field 'tvAnalyzeLowSleepComPare'");
    target.tvAnalyzeLowSleepComPare = finder.castView(view, R.id.tv_analyze_low_sleep_compare, "field 'tvAnalyzeLowSleepComPare'");
    view = finder.findRequiredView(source, R.id.tv_analyze_deep_sleep, "field 'tvAnalyzeDeepSleep'");
    target.tvAnalyzeDeepSleep = finder.castView(view, R.id.tv_analyze_deep_sleep, "field 'tvAnalyzeDeepSleep'");
    view = finder.findRequiredView(source, R.id.tv_analyze_deep_sleep_compare, "field 'tvAnalyzeDeepSleepComPare'");
    target.tvAnalyzeDeepSleepComPare = finder.castView(view, R.id.tv_analyze_deep_sleep_compare, "field 'tvAnalyzeDeepSleepComPare'");
    // tvScore shows either the computed efficiency score or the analysis sleep score, depending on
    // the star count.
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    // The audio details text and list are filled only when the record has voice items.
    view = finder.findRequiredView(source, R.id.tv_record_audio_details, "field 'tvRecordAudioDetails'");
    target.tvRecordAudioDetails = finder.castView(view, R.id.tv_record_audio_details, "field 'tvRecordAudioDetails'");
    view = finder.findRequiredView(source, R.id.rv_record_audio_list, "field 'rvRecordAudioList'");
    target.rvRecordAudioList = finder.castView(view, R.id.rv_record_audio_list, "field 'rvRecordAudioList'");
    // The five share rows have no fields. Each one calls onClickShareWay with the clicked view,
    // and the activity picks the share target by that view's id, so all five rows share one
    // handler.
    view = finder.findRequiredView(source, R.id.layout_shareWechat, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareWechatMoment, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareQQ, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareQzone, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareWeibo, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
  }

  /**
   * Fields are cleared in the same order bind set them. After this, activity code that reads a
   * view field gets null, which is why handler checks shareView before using it.
   */
  @Override public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.imgTitleRightButton = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.tvSleepTime = null;
    target.layoutTime = null;
    target.tvSleepDuration = null;
    target.tvWakeTime = null;
    target.layoutHead = null;
    target.tvSleepPrepareTitle = null;
    target.rvSleepPrepareList = null;
    target.tvPlayDetails = null;
    target.tvSleepWakePhoneSummary = null;
    target.layoutSleepPrepareWakePhone = null;
    target.rvWakePhoneList = null;
    target.tvStartCompareYesterday = null;
    target.tvDurationCompareYesterday = null;
    target.tvEndCompareYesterday = null;
    target.tvCompareDivider = null;
    target.layoutSleepPrepareItem = null;
    target.layoutPrepareItemEmpty = null;
    target.layoutSleepPrepareMusicItem = null;
    target.layoutMusicItemEmpty = null;
    target.layoutSleepPrepareOpenPhone = null;
    target.layoutOpenPhoneEmpty = null;
    target.rvSleepMusicList = null;
    target.layoutRecordAudioEmpty = null;
    target.scrollView = null;
    target.columnarView = null;
    target.iconSleepAnalyzeAudioCorner = null;
    target.iconSleepPrepareCorner = null;
    target.iconSleepMusicCorner = null;
    target.iconSleepOpenPhoneCorner = null;
    target.layoutUndetected = null;
    target.tvUndetected = null;
    target.imgStar1 = null;
    target.imgStar2 = null;
    target.imgStar3 = null;
    target.imgStar4 = null;
    target.imgStar5 = null;
    target.layoutNeedOffset = null;
    target.layoutAnalyze = null;
    target.layoutAnalyzeAudio = null;
    target.layoutShare = null;
    target.layoutCloseShare = null;
    target.shareView = null;
    target.tvShareSleepTime = null;
    target.tvShareWakeTime = null;
    target.tvShareSleepDuration = null;
    target.tvShareEfficiency = null;
    target.imgShareIcon = null;
    target.tvShareUserName = null;
    target.tvShareDate = null;
    target.tvShareCount = null;
    target.rootView = null;
    target.mBlurringView = null;
    target.tvAnalyzeSleepOrDreamTime = null;
    target.tvAnalyzeSleepOrDreamTimeComPare = null;
    target.tvAnalyzeLowSleep = null;
    target.tvAnalyzeLowSleepComPare = null;
    target.tvAnalyzeDeepSleep = null;
    target.tvAnalyzeDeepSleepComPare = null;
    target.tvScore = null;
    target.tvRecordAudioDetails = null;
    target.rvRecordAudioList = null;
  }
}
