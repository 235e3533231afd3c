/*
 * Connects AlarmActivity's fields and click handlers to views in whatever source the Finder
 * searches, following ButterKnife's view-binder contract. bind looks up each resource id as a
 * required view, casts it to the field's declared type and stores it on the target. For four ids
 * it also installs a debouncing click listener that forwards to a method on the target. One of
 * those ids, the right-hand title text, is both stored and made clickable. unbind later clears the
 * same sixteen field references set by bind for that target.
 */
package com.ixlanex.brainmusic.ui.activity;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.FlingBackRelativeLayout;
import com.priteza.fenroren.library.view.WeekDaySelectView;
import com.ixlanex.brainmusic.R;
import com.wx.wheelview.widget.WheelView;

public class AlarmActivity$$ViewBinder<T extends AlarmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted description when the id is absent, so
    // a layout missing any of these views stops binding there instead of leaving a null field.
    // castView likewise reports the description if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvAlarmTitle'");
    target.tvAlarmTitle = finder.castView(view, R.id.tv_title_title, "field 'tvAlarmTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_close, "field 'tvTitleClose'");
    target.tvTitleClose = finder.castView(view, R.id.tv_title_close, "field 'tvTitleClose'");
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.main_wv, "field 'mainWv'");
    target.mainWv = finder.castView(view, R.id.main_wv, "field 'mainWv'");
    view = finder.findRequiredView(source, R.id.main_wv2, "field 'mainWv2'");
    target.mainWv2 = finder.castView(view, R.id.main_wv2, "field 'mainWv2'");
    view = finder.findRequiredView(source, R.id.layout_alarm_time, "field 'layoutAlarmTime'");
    target.layoutAlarmTime = finder.castView(view, R.id.layout_alarm_time, "field 'layoutAlarmTime'");
    view = finder.findRequiredView(source, R.id.switch_alarm_repeat, "field 'switchAlarmRepeat'");
    target.switchAlarmRepeat = finder.castView(view, R.id.switch_alarm_repeat, "field 'switchAlarmRepeat'");
    view = finder.findRequiredView(source, R.id.weekSelectView, "field 'weekSelectView'");
    target.weekSelectView = finder.castView(view, R.id.weekSelectView, "field 'weekSelectView'");
    view = finder.findRequiredView(source, R.id.tv_alarm_wake_music, "field 'tvAlarmWakeMusic'");
    target.tvAlarmWakeMusic = finder.castView(view, R.id.tv_alarm_wake_music, "field 'tvAlarmWakeMusic'");
    view = finder.findRequiredView(source, R.id.tv_alarm_no_pain_wake, "field 'tvAlarmNoPainWake'");
    target.tvAlarmNoPainWake = finder.castView(view, R.id.tv_alarm_no_pain_wake, "field 'tvAlarmNoPainWake'");
    // This id serves two purposes, so its description names both the field and the handler method.
    // The same view gets the click listener right after the cast.
    view = finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText' and method 'onClickAlarmNotWorkingWeb'");
    target.tvTitleRightText = finder.castView(view, R.id.tv_title_right_text, "field 'tvTitleRightText'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickAlarmNotWorkingWeb();
        }
      });
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.switch_alarm_timer_mode, "field 'switchAlarmTimerMode'");
    target.switchAlarmTimerMode = finder.castView(view, R.id.switch_alarm_timer_mode, "field 'switchAlarmTimerMode'");
    view = finder.findRequiredView(source, R.id.et_alarm_tag, "field 'etAlarmTag'");
    target.etAlarmTag = finder.castView(view, R.id.et_alarm_tag, "field 'etAlarmTag'");
    view = finder.findRequiredView(source, R.id.switch_alarm_head_phone_mode, "field 'switchAlarmHeadPhoneMode'");
    target.switchAlarmHeadPhoneMode = finder.castView(view, R.id.switch_alarm_head_phone_mode, "field 'switchAlarmHeadPhoneMode'");
    // From here on, views are looked up only to attach click handlers. No field on the target
    // keeps them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_alarm_wake_music, "method 'onClickSelectAlarmMusic'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickSelectAlarmMusic();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_alarm_no_pain_wake, "method 'onClickNoPainWakeSelect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickNoPainWakeSelect();
        }
      });
  }

  /**
   * Sets every field assigned in bind back to null so the target no longer holds the views. Click
   * listeners installed in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvAlarmTitle = null;
    target.tvTitleClose = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.mainWv = null;
    target.mainWv2 = null;
    target.layoutAlarmTime = null;
    target.switchAlarmRepeat = null;
    target.weekSelectView = null;
    target.tvAlarmWakeMusic = null;
    target.tvAlarmNoPainWake = null;
    target.tvTitleRightText = null;
    target.root = null;
    target.switchAlarmTimerMode = null;
    target.etAlarmTag = null;
    target.switchAlarmHeadPhoneMode = null;
  }
}
