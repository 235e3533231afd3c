/*
 * Binds each view of the sleep-time settings layout to the matching field of the activity, wires
 * click handlers for the back button and the wake-music row, and clears those fields again on
 * unbind. bind looks up each id in the source, casts the view to the field's type and stores it on
 * the target. The text passed with each lookup names the field, and the method where there is one,
 * for the error raised when a required view is absent. unbind nulls the same fields, so it belongs
 * after bind and its list has to mirror bind's list.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class SleepTimeSettingActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.SleepTimeSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup; each listener below is attached to
    // whatever view was found just before it, so the order of these statements matters.
    View view;
    // findRequiredView fails with this description when the layout has no such id, so a renamed or
    // removed id in the layout breaks binding here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // ButterKnife's debouncing listener drops a click that follows too closely on the previous
    // one, so a double tap triggers onClickBack once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so this listener can reach the activity after bind has returned.
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_close, "field 'tvTitleClose'");
    target.tvTitleClose = finder.castView(view, R.id.tv_title_close, "field 'tvTitleClose'");
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    target.imgTitleRightButton = finder.castView(view, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText'");
    target.tvTitleRightText = finder.castView(view, R.id.tv_title_right_text, "field 'tvTitleRightText'");
    view = finder.findRequiredView(source, R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'");
    target.layoutAddShortcutAlarm = finder.castView(view, R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.img_moon_icon, "field 'imgMoonIcon'");
    target.imgMoonIcon = finder.castView(view, R.id.img_moon_icon, "field 'imgMoonIcon'");
    view = finder.findRequiredView(source, R.id.main_wv, "field 'mainWv'");
    target.mainWv = finder.castView(view, R.id.main_wv, "field 'mainWv'");
    view = finder.findRequiredView(source, R.id.main_wv2, "field 'mainWv2'");
    target.mainWv2 = finder.castView(view, R.id.main_wv2, "field 'mainWv2'");
    view = finder.findRequiredView(source, R.id.layout_alarm_time, "field 'layoutAlarmTime'");
    target.layoutAlarmTime = finder.castView(view, R.id.layout_alarm_time, "field 'layoutAlarmTime'");
    view = finder.findRequiredView(source, R.id.view_time_divider, "field 'viewTimeDivider'");
    // This field is declared as a plain View, so the found view is stored as is and needs no cast.
    target.viewTimeDivider = view;
    view = finder.findRequiredView(source, R.id.tv_alarm_wake_music, "field 'tvAlarmWakeMusic'");
    target.tvAlarmWakeMusic = finder.castView(view, R.id.tv_alarm_wake_music, "field 'tvAlarmWakeMusic'");
    // The wake-music row gets both a field and a click handler; its description names both so
    // either kind of failure is easy to trace.
    view = finder.findRequiredView(source, R.id.layout_alarm_wake_music, "field 'layoutAlarmWakeMusic' and method 'onClickSelectMusic'");
    target.layoutAlarmWakeMusic = finder.castView(view, R.id.layout_alarm_wake_music, "field 'layoutAlarmWakeMusic'");
    // Same debouncing rule as the back button: a rapid second tap does not open the music picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectMusic();
      }
    });
    view = finder.findRequiredView(source, R.id.switch_sleep_prepare_enable, "field 'switchSleepPrepareEnable'");
    target.switchSleepPrepareEnable = finder.castView(view, R.id.switch_sleep_prepare_enable, "field 'switchSleepPrepareEnable'");
    view = finder.findRequiredView(source, R.id.switch_sleep_hard_mode, "field 'switchSleepHardMode'");
    target.switchSleepHardMode = finder.castView(view, R.id.switch_sleep_hard_mode, "field 'switchSleepHardMode'");
    view = finder.findRequiredView(source, R.id.layout_alarm_head_phone_mode, "field 'layoutAlarmHeadPhoneMode'");
    target.layoutAlarmHeadPhoneMode = finder.castView(view, R.id.layout_alarm_head_phone_mode, "field 'layoutAlarmHeadPhoneMode'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to its views; any use of these
    // fields after unbind sees null.
    target.tvTitleBack = null;
    target.tvTitleClose = null;
    target.tvTitleTitle = null;
    target.imgTitleRightButton = null;
    target.tvWebviewShare = null;
    target.tvTitleRightText = null;
    target.layoutAddShortcutAlarm = null;
    target.layoutGeneralTitleBg = null;
    target.imgMoonIcon = null;
    target.mainWv = null;
    target.mainWv2 = null;
    target.layoutAlarmTime = null;
    target.viewTimeDivider = null;
    target.tvAlarmWakeMusic = null;
    target.layoutAlarmWakeMusic = null;
    target.switchSleepPrepareEnable = null;
    target.switchSleepHardMode = null;
    target.layoutAlarmHeadPhoneMode = null;
    target.root = null;
  }
}
