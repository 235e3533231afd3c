/*
 * Binds SleepPrepareSettingDialogActivity's views into its fields and connects three clicks: the
 * alarm time row, the alarm music row and the root. bind looks up each required view by id in
 * source and casts it to the field's type, and unbind nulls the eight fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class SleepPrepareSettingDialogActivity$$ViewBinder<T extends SleepPrepareSettingDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // switchAlarm and switchAlarmHardMode get no listener here; the activity's setListener
    // attaches theirs.
    target.switchAlarm = finder.castView(finder.findRequiredView(source, R.id.switch_alarm, "field 'switchAlarm'"), R.id.switch_alarm, "field 'switchAlarm'");
    target.tvAlarmTime = finder.castView(finder.findRequiredView(source, R.id.tv_alarm_time, "field 'tvAlarmTime'"), R.id.tv_alarm_time, "field 'tvAlarmTime'");
    view = finder.findRequiredView(source, R.id.layout_alarm_time, "field 'layoutAlarmTime' and method 'onClickAlarmTime'");
    target.layoutAlarmTime = finder.castView(view, R.id.layout_alarm_time, "field 'layoutAlarmTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlarmTime();
      }
    });
    target.tvAlarmMusic = finder.castView(finder.findRequiredView(source, R.id.tv_alarm_music, "field 'tvAlarmMusic'"), R.id.tv_alarm_music, "field 'tvAlarmMusic'");
    view = finder.findRequiredView(source, R.id.layout_alarm_music, "field 'layoutAlarmMusic' and method 'onClickSelectMusic'");
    target.layoutAlarmMusic = finder.castView(view, R.id.layout_alarm_music, "field 'layoutAlarmMusic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectMusic();
      }
    });
    target.switchAlarmHardMode = finder.castView(finder.findRequiredView(source, R.id.switch_alarm_hard_mode, "field 'switchAlarmHardMode'"), R.id.switch_alarm_hard_mode, "field 'switchAlarmHardMode'");
    target.layoutHardMode = finder.castView(finder.findRequiredView(source, R.id.layout_hard_mode, "field 'layoutHardMode'"), R.id.layout_hard_mode, "field 'layoutHardMode'");
    target.mRoundCornerRelativeLayout = finder.castView(finder.findRequiredView(source, R.id.rcrl_content, "field 'mRoundCornerRelativeLayout'"), R.id.rcrl_content, "field 'mRoundCornerRelativeLayout'");
    // root is looked up only for its click, which fires on a tap that no child consumes and
    // triggers onViewClicked. It has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.switchAlarm = null;
    target.tvAlarmTime = null;
    target.layoutAlarmTime = null;
    target.tvAlarmMusic = null;
    target.layoutAlarmMusic = null;
    target.switchAlarmHardMode = null;
    target.layoutHardMode = null;
    target.mRoundCornerRelativeLayout = null;
  }
}
