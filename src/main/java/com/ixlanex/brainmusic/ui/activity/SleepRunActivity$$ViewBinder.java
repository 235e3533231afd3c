/*
 * Binds the sleep screen's views from its layout into SleepRunActivity fields and routes their
 * taps to the activity's handler methods. bind looks up each view by resource id through the given
 * Finder, casts it to the field's widget type, stores it, and for clickable views attaches a
 * listener that calls back into the activity. unbind then clears every field that bind assigned.
 * The activity owns the fields and handlers; this binder only writes to them, so bind must run
 * after the layout is in place and before the activity reads any of these fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.PickerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.sectorprogressview.ColorfulRingProgressView;
import com.priteza.fenroren.library.view.snow.SnowView;
import com.ixlanex.brainmusic.R;

/**
 * Generic over subclasses of SleepRunActivity, so the same binding also fills the inherited fields
 * of a subclass passed as target.
 */
public class SleepRunActivity$$ViewBinder<T extends SleepRunActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills target's view fields from source in one pass. Each lookup is a required one: if an id
     * is absent from the layout, findRequiredView throws and names the field or method in its
     * message, and castView throws the same way when the view is not of the expected widget class.
     * Binding therefore fails on the first bad entry, and any fields after it stay unset. target
     * is final because every anonymous click listener below captures it and calls its method.
     */
    @Override // butterknife.ButterKnife.ViewBinder
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string names both the field and the handler, so a failure message points
        // to both uses of this id.
        View findRequiredView = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
        target.tvTitleBack = (LinearLayout) finder.castView(findRequiredView, R.id.tv_title_back, "field 'tvTitleBack'");
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it with a posted runnable. After one tap, a second tap on any view bound here
        // is dropped until that runnable has run.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClickBack();
            }
        });
        // Fields without a handler are looked up, cast and assigned in one nested call, with no
        // local kept.
        target.tvTitleTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
        target.imgTitleRightButton = (MyImageView) finder.castView(finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
        // The share area in the title bar is wired to onClickTips, not to a share handler; the
        // field and method names differ here by design of the binding.
        View findRequiredView2 = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare' and method 'onClickTips'");
        target.tvWebviewShare = (LinearLayout) finder.castView(findRequiredView2, R.id.tv_webview_share, "field 'tvWebviewShare'");
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClickTips();
            }
        });
        target.layoutGeneralTitleBg = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.imgPhone = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_phone, "field 'imgPhone'"), R.id.img_phone, "field 'imgPhone'");
        // The unlock button text view is itself the click target, so a tap anywhere on this
        // TextView calls onClickUnlockOrStart.
        View findRequiredView3 = finder.findRequiredView(source, R.id.id_unlock_button_text, "field 'tvUnlockButtonText' and method 'onClickUnlockOrStart'");
        target.tvUnlockButtonText = (TextView) finder.castView(findRequiredView3, R.id.id_unlock_button_text, "field 'tvUnlockButtonText'");
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClickUnlockOrStart();
            }
        });
        target.tvBackOffTipsMiddle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_back_off_tips_middle, "field 'tvBackOffTipsMiddle'"), R.id.tv_back_off_tips_middle, "field 'tvBackOffTipsMiddle'");
        target.imgBackOffTipsMiddle = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_back_off_tips_middle, "field 'imgBackOffTipsMiddle'"), R.id.img_back_off_tips_middle, "field 'imgBackOffTipsMiddle'");
        target.tvBackOffTipsStart = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_back_off_tips_start, "field 'tvBackOffTipsStart'"), R.id.tv_back_off_tips_start, "field 'tvBackOffTipsStart'");
        target.layoutSleep = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layout_sleep, "field 'layoutSleep'"), R.id.layout_sleep, "field 'layoutSleep'");
        target.layoutJumpOut = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layout_jump_out, "field 'layoutJumpOut'"), R.id.layout_jump_out, "field 'layoutJumpOut'");
        target.tvNowTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_now_time, "field 'tvNowTime'"), R.id.tv_now_time, "field 'tvNowTime'");
        target.imgTriangle = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_home_triangle, "field 'imgTriangle'"), R.id.img_home_triangle, "field 'imgTriangle'");
        target.imgTriangleHuman = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_home_triangle_human, "field 'imgTriangleHuman'"), R.id.img_home_triangle_human, "field 'imgTriangleHuman'");
        target.root = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
        // The layout_center id is stored in the layoutBrainMusic field; the id and the field name
        // differ, so a layout change must keep this id on the view meant for this field.
        View findRequiredView4 = finder.findRequiredView(source, R.id.layout_center, "field 'layoutBrainMusic' and method 'onClickJumpBrainMusic'");
        target.layoutBrainMusic = (RelativeLayout) finder.castView(findRequiredView4, R.id.layout_center, "field 'layoutBrainMusic'");
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClickJumpBrainMusic();
            }
        });
        target.tvLowPower = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_low_power, "field 'tvLowPower'"), R.id.tv_low_power, "field 'tvLowPower'");
        target.tvWakeTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_wake_time, "field 'tvWakeTime'"), R.id.tv_wake_time, "field 'tvWakeTime'");
        target.tvAlarmTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_alarm_time, "field 'tvAlarmTime'"), R.id.tv_alarm_time, "field 'tvAlarmTime'");
        target.layoutTvAlarmTime = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_tv_alarm_time, "field 'layoutTvAlarmTime'"), R.id.layout_tv_alarm_time, "field 'layoutTvAlarmTime'");
        target.tvSetAlarm = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_set_alarm, "field 'tvSetAlarm'"), R.id.tv_set_alarm, "field 'tvSetAlarm'");
        target.layoutSetTvSetAlarm = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_set_tv_set_alarm, "field 'layoutSetTvSetAlarm'"), R.id.layout_set_tv_set_alarm, "field 'layoutSetTvSetAlarm'");
        // A Button, so the cast in the next step fails if the layout places another widget type
        // under this id.
        View findRequiredView5 = finder.findRequiredView(source, R.id.bt_stop_record, "field 'btStopRecord' and method 'onClickStopRecord'");
        target.btStopRecord = (Button) finder.castView(findRequiredView5, R.id.bt_stop_record, "field 'btStopRecord'");
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClickStopRecord();
            }
        });
        // Although named as a layout, this view is cast to TextView; the layout must keep it a
        // TextView or castView throws.
        View findRequiredView6 = finder.findRequiredView(source, R.id.layout_sleep_tips_got_it, "field 'layoutSleepTipsGotIt' and method 'onClickTipsGotIt'");
        target.layoutSleepTipsGotIt = (TextView) finder.castView(findRequiredView6, R.id.layout_sleep_tips_got_it, "field 'layoutSleepTipsGotIt'");
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClickTipsGotIt();
            }
        });
        target.tvAlarmSettingTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_alarm_setting_title, "field 'tvAlarmSettingTitle'"), R.id.tv_alarm_setting_title, "field 'tvAlarmSettingTitle'");
        // The first of two views that both call onClickAlarmEnable: the enable icon and the
        // disabled-alarm tips strip below it. The activity cannot tell which one was tapped,
        // because the handler takes no view.
        View findRequiredView7 = finder.findRequiredView(source, R.id.icon_alarm_enable, "field 'iconAlarmEnable' and method 'onClickAlarmEnable'");
        target.iconAlarmEnable = (IconTextView) finder.castView(findRequiredView7, R.id.icon_alarm_enable, "field 'iconAlarmEnable'");
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClickAlarmEnable();
            }
        });
        // Second route into onClickAlarmEnable, so tapping the tips strip behaves the same as
        // tapping the icon.
        View findRequiredView8 = finder.findRequiredView(source, R.id.layout_alarm_disable_tips, "field 'layoutAlarmDisableTips' and method 'onClickAlarmEnable'");
        target.layoutAlarmDisableTips = (LinearLayout) finder.castView(findRequiredView8, R.id.layout_alarm_disable_tips, "field 'layoutAlarmDisableTips'");
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClickAlarmEnable();
            }
        });
        // Two PickerView widgets are bound as mainWv and mainWv2, each held inside layoutMainWv,
        // which is bound next.
        target.mainWv = (PickerView) finder.castView(finder.findRequiredView(source, R.id.main_wv, "field 'mainWv'"), R.id.main_wv, "field 'mainWv'");
        target.mainWv2 = (PickerView) finder.castView(finder.findRequiredView(source, R.id.main_wv2, "field 'mainWv2'"), R.id.main_wv2, "field 'mainWv2'");
        target.layoutMainWv = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_main_wv, "field 'layoutMainWv'"), R.id.layout_main_wv, "field 'layoutMainWv'");
        target.layoutSettingAlarmTime = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_setting_alarm_time, "field 'layoutSettingAlarmTime'"), R.id.layout_setting_alarm_time, "field 'layoutSettingAlarmTime'");
        target.tvAlarmWakeMusic = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_alarm_wake_music, "field 'tvAlarmWakeMusic'"), R.id.tv_alarm_wake_music, "field 'tvAlarmWakeMusic'");
        // Unlike the other handlers, onViewClicked receives the tapped view, so the activity can
        // branch on its id. This one listener method serves both layoutEditMusic and
        // layoutEditSetting.
        View findRequiredView9 = finder.findRequiredView(source, R.id.layout_edit_music, "field 'layoutEditMusic' and method 'onViewClicked'");
        target.layoutEditMusic = (RelativeLayout) finder.castView(findRequiredView9, R.id.layout_edit_music, "field 'layoutEditMusic'");
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Second view sharing onViewClicked; its id, not the method, tells the two apart.
        View findRequiredView10 = finder.findRequiredView(source, R.id.layout_edit_setting, "field 'layoutEditSetting' and method 'onViewClicked'");
        target.layoutEditSetting = (RelativeLayout) finder.castView(findRequiredView10, R.id.layout_edit_setting, "field 'layoutEditSetting'");
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.layoutMenuItem = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layout_menu_item, "field 'layoutMenuItem'"), R.id.layout_menu_item, "field 'layoutMenuItem'");
        // The start-sleep-record layout calls onClickSaveAlarm, so the field and its handler name
        // different actions. Tracing a tap on this layout leads to the save handler, not a record
        // handler.
        View findRequiredView11 = finder.findRequiredView(source, R.id.layout_start_sleep_record, "field 'layoutStartSleepRecord' and method 'onClickSaveAlarm'");
        target.layoutStartSleepRecord = (RoundCornerRelativeLayout) finder.castView(findRequiredView11, R.id.layout_start_sleep_record, "field 'layoutStartSleepRecord'");
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClickSaveAlarm();
            }
        });
        target.layoutSleepPrepareSwitch = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_sleep_prepare_switch, "field 'layoutSleepPrepareSwitch'"), R.id.layout_sleep_prepare_switch, "field 'layoutSleepPrepareSwitch'");
        target.layoutAlarmSetting = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layout_alarm_setting, "field 'layoutAlarmSetting'"), R.id.layout_alarm_setting, "field 'layoutAlarmSetting'");
        // RoundCornerProgressBar comes from the roundcornerprogressbar library; castView checks
        // this exact class, not a plain ProgressBar.
        target.progressUnlock = (RoundCornerProgressBar) finder.castView(finder.findRequiredView(source, R.id.progress_unlock, "field 'progressUnlock'"), R.id.progress_unlock, "field 'progressUnlock'");
        target.layoutNavBrainAnimBg = (RoundCornerRelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_nav_brain_anim_bg, "field 'layoutNavBrainAnimBg'"), R.id.layout_nav_brain_anim_bg, "field 'layoutNavBrainAnimBg'");
        target.imgTrianglePlayList = (IconTextView) finder.castView(finder.findRequiredView(source, R.id.img_home_triangle_play_list, "field 'imgTrianglePlayList'"), R.id.img_home_triangle_play_list, "field 'imgTrianglePlayList'");
        target.tvStepTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sleep_step_title, "field 'tvStepTitle'"), R.id.tv_sleep_step_title, "field 'tvStepTitle'");
        target.mBlurringView = (ImageView) finder.castView(finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'"), R.id.blurring_view, "field 'mBlurringView'");
        target.layoutTips = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layout_tips, "field 'layoutTips'"), R.id.layout_tips, "field 'layoutTips'");
        // layoutMask is kept as a plain View with no castView call, so any widget type under this
        // id is accepted.
        target.layoutMask = finder.findRequiredView(source, R.id.layout_mask, "field 'layoutMask'");
        target.snowView = (SnowView) finder.castView(finder.findRequiredView(source, R.id.snow_view, "field 'snowView'"), R.id.snow_view, "field 'snowView'");
        target.layoutSleepRoot = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_sleep_root, "field 'layoutSleepRoot'"), R.id.layout_sleep_root, "field 'layoutSleepRoot'");
        target.layoutUnlockProgress = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layout_unlock_progress, "field 'layoutUnlockProgress'"), R.id.layout_unlock_progress, "field 'layoutUnlockProgress'");
        target.imgProgressShadow = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_nav_progress_shadow, "field 'imgProgressShadow'"), R.id.img_nav_progress_shadow, "field 'imgProgressShadow'");
        // The last field bound; the step after it attaches only a listener.
        target.progressView = (ColorfulRingProgressView) finder.castView(finder.findRequiredView(source, R.id.progress_home_nav, "field 'progressView'"), R.id.progress_home_nav, "field 'progressView'");
        ((View) finder.findRequiredView(source, R.id.layout_go_set_alarm, "method 'onClickSetAlarm'")).setOnClickListener(new DebouncingOnClickListener() {
            // The layout_go_set_alarm view gets a click handler but no field, so the activity can
            // react to taps on it yet holds no reference to the view itself.
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClickSetAlarm();
            }
        });
    }

    /**
     * Resets every field that bind assigned to null, in the same order. The click listeners
     * attached in bind are not removed here, so those views keep calling the target's handlers if
     * tapped after unbind. Any use of these fields after this call will find null.
     */
    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind(T target) {
        target.tvTitleBack = null;
        target.tvTitleTitle = null;
        target.imgTitleRightButton = null;
        target.tvWebviewShare = null;
        target.layoutGeneralTitleBg = null;
        target.imgPhone = null;
        target.tvUnlockButtonText = null;
        target.tvBackOffTipsMiddle = null;
        target.imgBackOffTipsMiddle = null;
        target.tvBackOffTipsStart = null;
        target.layoutSleep = null;
        target.layoutJumpOut = null;
        target.tvNowTime = null;
        target.imgTriangle = null;
        target.imgTriangleHuman = null;
        target.root = null;
        target.layoutBrainMusic = null;
        target.tvLowPower = null;
        target.tvWakeTime = null;
        target.tvAlarmTime = null;
        target.layoutTvAlarmTime = null;
        target.tvSetAlarm = null;
        target.layoutSetTvSetAlarm = null;
        target.btStopRecord = null;
        target.layoutSleepTipsGotIt = null;
        target.tvAlarmSettingTitle = null;
        target.iconAlarmEnable = null;
        target.layoutAlarmDisableTips = null;
        target.mainWv = null;
        target.mainWv2 = null;
        target.layoutMainWv = null;
        target.layoutSettingAlarmTime = null;
        target.tvAlarmWakeMusic = null;
        target.layoutEditMusic = null;
        target.layoutEditSetting = null;
        target.layoutMenuItem = null;
        target.layoutStartSleepRecord = null;
        target.layoutSleepPrepareSwitch = null;
        target.layoutAlarmSetting = null;
        target.progressUnlock = null;
        target.layoutNavBrainAnimBg = null;
        target.imgTrianglePlayList = null;
        target.tvStepTitle = null;
        target.mBlurringView = null;
        target.layoutTips = null;
        target.layoutMask = null;
        target.snowView = null;
        target.layoutSleepRoot = null;
        target.layoutUnlockProgress = null;
        target.imgProgressShadow = null;
        target.progressView = null;
    }
}
