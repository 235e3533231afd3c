/*
 * Binds SleepDetectSettingActivity's layout views to its package-visible fields and hooks up its
 * three click handlers, so the activity never calls findViewById itself. bind looks up each view
 * by id in the given source, casts it to the field's declared type and stores it, wiring a click
 * listener where the matching activity method exists. unbind clears the same view fields again so
 * the activity stops holding views it no longer shows.
 */
package com.ixlanex.brainmusic.ui.activity;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.FlingBackRelativeLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class SleepDetectSettingActivity$$ViewBinder<T extends SleepDetectSettingActivity>
        implements ButterKnife.ViewBinder<T>
{

    /**
     * Each lookup goes through findRequiredView, so a layout that lacks any of these ids fails
     * here with a message naming the field or method instead of leaving a null field to crash
     * later; the description string passed along only feeds that message.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same back view serves as both a stored field and a click target, which is why one
        // description names both the field and onClickBack.
        view = (View) finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
        target.tvTitleBack = (LinearLayout) finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        // DebouncingOnClickListener filters rapid repeated taps before doClick runs, so a double
        // tap on back calls onClickBack once rather than finishing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onClickBack();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title_close, "field 'tvTitleClose'");
        target.tvTitleClose = (LinearLayout) finder.castView(view, R.id.tv_title_close, "field 'tvTitleClose'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
        target.tvTitleTitle = (TextView) finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
        view = (View) finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'");
        target.imgTitleRightButton = (MyImageView) finder.castView(view, R.id.img_title_right_button, "field 'imgTitleRightButton'");
        view = (View) finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
        target.tvWebviewShare = (LinearLayout) finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText'");
        target.tvTitleRightText = (TextView) finder.castView(view, R.id.tv_title_right_text, "field 'tvTitleRightText'");
        
        // castView casts to the field's type and reports the id and field on a mismatch, so
        // changing a view's tag in the XML without changing the field's type fails here at bind
        // time.
        view = (View)finder.findRequiredView(source, R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'");
        target.layoutAddShortcutAlarm = (LinearLayout)finder.castView(view, R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'");

        view = (View)finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.layoutGeneralTitleBg = (RelativeLayout)finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        // The four SwitchCompat fields are bound here, but their change listeners are set by the
        // activity itself, not by this binder.
        view = (View) finder.findRequiredView(source, R.id.switch_alert_ring, "field 'switchAlertRing'");
        target.switchAlertRing = (SwitchCompat) finder.castView(view, R.id.switch_alert_ring, "field 'switchAlertRing'");
        view = (View) finder.findRequiredView(source, R.id.switch_back_off_phone_vibration, "field 'switchBackOffPhoneVibration'");
        target.switchBackOffPhoneVibration = (SwitchCompat) finder.castView(view, R.id.switch_back_off_phone_vibration, "field 'switchBackOffPhoneVibration'");
        view = (View) finder.findRequiredView(source, R.id.switch_dream_audio_record, "field 'switchDreamAudioRecord'");
        target.switchDreamAudioRecord = (SwitchCompat) finder.castView(view, R.id.switch_dream_audio_record, "field 'switchDreamAudioRecord'");
        view = (View) finder.findRequiredView(source, R.id.switch_back_off_hard_mode, "field 'switchHardMode'");
        target.switchHardMode = (SwitchCompat) finder.castView(view, R.id.switch_back_off_hard_mode, "field 'switchHardMode'");
        view = (View) finder.findRequiredView(source, R.id.parent_scrollView, "field 'parentScrollView'");
        target.parentScrollView = (ScrollView) finder.castView(view, R.id.parent_scrollView, "field 'parentScrollView'");
        view = (View) finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = (FlingBackRelativeLayout) finder.castView(view, R.id.root, "field 'root'");
        view = (View) finder.findRequiredView(source, R.id.layout_disable_hard_mode, "field 'layoutDisableHardMode'");
        target.layoutDisableHardMode = (LinearLayout) finder.castView(view, R.id.layout_disable_hard_mode, "field 'layoutDisableHardMode'");
        // The XML id is layout_vibration while the field keeps the spelling layoutViration; both
        // sides must be renamed together, since the activity reads the field by that name.
        view = (View) finder.findRequiredView(source, R.id.layout_vibration, "field 'layoutViration'");
        target.layoutViration = (LinearLayout) finder.castView(view, R.id.layout_vibration, "field 'layoutViration'");

        view = (View) finder.findRequiredView(source, R.id.switch_alarm_head_phone_mode, "field 'switchAlarmHeadPhoneMode'");
        target.switchAlarmHeadPhoneMode = (SwitchCompat) finder.castView(view, R.id.switch_alarm_head_phone_mode, "field 'switchAlarmHeadPhoneMode'");
        view = (View) finder.findRequiredView(source, R.id.tv_alarm_no_pain_wake, "field 'tvAlarmNoPainWake'");
        target.tvAlarmNoPainWake = (TextView) finder.castView(view, R.id.tv_alarm_no_pain_wake,"field 'tvAlarmNoPainWake'");

        ((View) finder.findRequiredView(source, R.id.tv_hard_mode_go_permission, "method 'onClickGoPermission'")).setOnClickListener(new DebouncingOnClickListener() {
            // This view and the no-pain wake row below are fetched only to attach clicks and are
            // not stored, so unbind has nothing to clear for them.
            public void doClick(View v) {
                target.onClickGoPermission();
            }
        });

        ((View) finder.findRequiredView(source, R.id.layout_alarm_no_pain_wake, "method 'onClickNoPainWakeSelect'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickNoPainWakeSelect();
            }
        });
    }

    /**
     * Clears every field set in bind, 18 in all, and must list the same fields; the views keep
     * their click listeners, which still point at the target.
     */
    public void unbind(T target) {
        target.tvTitleBack = null;
        target.tvTitleClose = null;
        target.tvTitleTitle = null;
        target.imgTitleRightButton = null;
        target.tvWebviewShare = null;
        target.tvTitleRightText = null;
        target.layoutAddShortcutAlarm = null;
        target.layoutGeneralTitleBg = null;
        target.switchAlertRing = null;
        target.switchBackOffPhoneVibration = null;
        target.switchDreamAudioRecord = null;
        target.switchHardMode = null;
        target.parentScrollView = null;
        target.root = null;
        target.layoutDisableHardMode = null;
        target.layoutViration =null;
        target.switchAlarmHeadPhoneMode = null;
        target.tvAlarmNoPainWake = null;
    }
}
