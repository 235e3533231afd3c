/*
 * Attaches each view field of SleepSettingActivity to its layout view by id, and connects four
 * clickable rows to the activity's handler methods. bind has to run after the activity's layout is
 * inflated. ButterKnife's findRequiredView throws when an id is missing, and castView throws when
 * the view has the wrong type; each quoted description string goes into that error message. unbind
 * clears the same twenty fields that bind filled. The activity then reads and writes these fields
 * in its own setup, listener and result code.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class SleepSettingActivity$$ViewBinder<T extends SleepSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each setOnClickListener call applies to
    // whichever view was found just before it, so a find step must not be moved away from the
    // listener that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack'");
    target.tvTitleBack = (LinearLayout) finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = (TextView) finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    // The right-hand title text serves as the close control. Its click calls onClickBack, which
    // finishes the activity. That is why the description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText' and method 'onClickBack'");
    target.tvTitleRightText = (TextView) finder.castView(view, R.id.tv_title_right_text, "field 'tvTitleRightText'");
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // one has been handled. A quick double tap therefore runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    target.imgTitleRightButton = (MyImageView) finder.castView(view, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = (LinearLayout) finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = (RelativeLayout) finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.switch_dream_audio_record, "field 'switchDreamAudioRecord'");
    target.switchDreamAudioRecord = (SwitchCompat) finder.castView(view, R.id.switch_dream_audio_record, "field 'switchDreamAudioRecord'");
    view = finder.findRequiredView(source, R.id.switch_vibration, "field 'switchVibration'");
    target.switchVibration = (SwitchCompat) finder.castView(view, R.id.switch_vibration, "field 'switchVibration'");
    view = finder.findRequiredView(source, R.id.switch_hard_mode, "field 'switchHardMode'");
    target.switchHardMode = (SwitchCompat) finder.castView(view, R.id.switch_hard_mode, "field 'switchHardMode'");
    view = finder.findRequiredView(source, R.id.switch_alarm, "field 'switchAlarm'");
    target.switchAlarm = (SwitchCompat) finder.castView(view, R.id.switch_alarm, "field 'switchAlarm'");
    view = finder.findRequiredView(source, R.id.tv_alarm_music, "field 'tvAlarmMusic'");
    target.tvAlarmMusic = (TextView) finder.castView(view, R.id.tv_alarm_music, "field 'tvAlarmMusic'");
    // Tapping the alarm music row opens the music picker. The tvAlarmMusic label bound just above
    // is not updated here; the activity rereads it in onResume.
    view = finder.findRequiredView(source, R.id.layout_alarm_music, "field 'layoutAlarmMusic' and method 'onClickSetAlarmMusic'");
    target.layoutAlarmMusic = (RelativeLayout) finder.castView(view, R.id.layout_alarm_music, "field 'layoutAlarmMusic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetAlarmMusic();
      }
    });
    view = finder.findRequiredView(source, R.id.switch_alarm_vibration, "field 'switchAlarmVibration'");
    target.switchAlarmVibration = (SwitchCompat) finder.castView(view, R.id.switch_alarm_vibration, "field 'switchAlarmVibration'");
    view = finder.findRequiredView(source, R.id.tv_alarm_no_pain_wake, "field 'tvAlarmNoPainWake'");
    target.tvAlarmNoPainWake = (TextView) finder.castView(view, R.id.tv_alarm_no_pain_wake, "field 'tvAlarmNoPainWake'");
    // Tapping the gentle-wake row opens a dialog activity for a result. tvAlarmNoPainWake is
    // refreshed only when that dialog returns RESULT_OK.
    view = finder.findRequiredView(source, R.id.layout_alarm_no_pain_wake, "field 'layoutAlarmNoPainWake' and method 'onClickNoPainWake'");
    target.layoutAlarmNoPainWake = (RelativeLayout) finder.castView(view, R.id.layout_alarm_no_pain_wake, "field 'layoutAlarmNoPainWake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNoPainWake();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alarm_delay_time, "field 'tvAlarmDelayTime'");
    target.tvAlarmDelayTime = (TextView) finder.castView(view, R.id.tv_alarm_delay_time, "field 'tvAlarmDelayTime'");
    // Tapping the delay-time row opens the delay dialog for a result. When the dialog returns
    // RESULT_OK, the activity rewrites tvAlarmDelayTime from the stored value.
    view = finder.findRequiredView(source, R.id.layout_alarm_delay_time, "field 'layoutAlarmDelayTime' and method 'onClickSetDelayTime'");
    target.layoutAlarmDelayTime = (RelativeLayout) finder.castView(view, R.id.layout_alarm_delay_time, "field 'layoutAlarmDelayTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetDelayTime();
      }
    });
    view = finder.findRequiredView(source, R.id.switch_alarm_ring_in_speaker, "field 'switchAlarmRingInSpeaker'");
    target.switchAlarmRingInSpeaker = (SwitchCompat) finder.castView(view, R.id.switch_alarm_ring_in_speaker, "field 'switchAlarmRingInSpeaker'");
    // layoutDetectMode and layoutVibration have no listeners. They are bound only so the activity
    // can hide them according to its "isStart" extra.
    view = finder.findRequiredView(source, R.id.layout_detect_mode, "field 'layoutDetectMode'");
    target.layoutDetectMode = (RelativeLayout) finder.castView(view, R.id.layout_detect_mode, "field 'layoutDetectMode'");
    view = finder.findRequiredView(source, R.id.layout_vibration, "field 'layoutVibration'");
    target.layoutVibration = (RelativeLayout) finder.castView(view, R.id.layout_vibration, "field 'layoutVibration'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvTitleRightText = null;
    target.imgTitleRightButton = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.switchDreamAudioRecord = null;
    target.switchVibration = null;
    target.switchHardMode = null;
    target.switchAlarm = null;
    target.tvAlarmMusic = null;
    target.layoutAlarmMusic = null;
    target.switchAlarmVibration = null;
    target.tvAlarmNoPainWake = null;
    target.layoutAlarmNoPainWake = null;
    target.tvAlarmDelayTime = null;
    target.layoutAlarmDelayTime = null;
    target.switchAlarmRingInSpeaker = null;
    target.layoutDetectMode = null;
    target.layoutVibration = null;
  }
}
