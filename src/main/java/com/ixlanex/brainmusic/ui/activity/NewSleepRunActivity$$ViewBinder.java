/*
 * Wires a NewSleepRunActivity to its layout: bind looks up 40 views by resource id and stores each
 * one in a field of the target, and unbind sets those same fields back to null. Six of the views
 * also get a click listener that calls a no-argument handler on the activity. The activity's
 * fields and handlers must stay at least package-visible, because this class writes and calls them
 * directly from the same package. bind must run after the activity's content view is set, or the
 * lookups fail.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import com.ixlanex.brainmusic.R;

/**
 * T is bounded by NewSleepRunActivity, so the same binder also works for a subclass. Each field it
 * assigns must exist on that type with a type that the cast in castView can satisfy.
 */
public class NewSleepRunActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.NewSleepRunActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each click listener captures target, which is
        // final, not view, so reassigning view later does not change which handler an earlier
        // listener calls.
        View view;
        // findRequiredView fails when the id is not in the inflated layout. The description string
        // names the field and handler involved, so that failure can be traced. This id feeds both
        // the tvTitleBack field and the onClickBack handler.
        view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
        target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        // ButterKnife's DebouncingOnClickListener drops a click that comes while an earlier click
        // is still being handled. This keeps a double tap from running onClickBack twice.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                    android.view.View p0
                ) {
                        // The clicked view p0 is not passed on; each handler on the activity takes
                        // no arguments.
                        target.onClickBack();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
        target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
        view = finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText'");
        target.tvTitleRightText = finder.castView(view, R.id.tv_title_right_text, "field 'tvTitleRightText'");
        view = finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'");
        target.imgTitleRightButton = finder.castView(view, R.id.img_title_right_button, "field 'imgTitleRightButton'");
        // In the activity, onClickSleepSetting opens the settings screen and waits for a
        // REQUEST_SETTING result.
        view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare' and method 'onClickSleepSetting'");
        target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                    android.view.View p0
                ) {
                        target.onClickSleepSetting();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        view = finder.findRequiredView(source, R.id.layout_music_controller, "field 'layoutMusicController'");
        target.layoutMusicController = finder.castView(view, R.id.layout_music_controller, "field 'layoutMusicController'");
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
        // This view also gets an OnTouchListener in the activity's setListener. That listener
        // returns true once a session is running, which consumes the touch, so this click handler
        // only runs before the start or while the alarm is being edited.
        view = finder.findRequiredView(source, R.id.img_start_or_finish, "field 'imgStartOrFinish' and method 'onClickUnlockOrStart'");
        target.imgStartOrFinish = finder.castView(view, R.id.img_start_or_finish, "field 'imgStartOrFinish'");
        // The click path either starts the permission and start flow, or saves an edited alarm
        // time. Ending a running session is done by the three-second hold in the touch listener,
        // not by this click.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                    android.view.View p0
                ) {
                        target.onClickUnlockOrStart();
                    }
                });
        view = finder.findRequiredView(source, R.id.progress_unlock, "field 'progressUnlock'");
        target.progressUnlock = finder.castView(view, R.id.progress_unlock, "field 'progressUnlock'");
        view = finder.findRequiredView(source, R.id.layout_unlock_progress, "field 'layoutUnlockProgress'");
        target.layoutUnlockProgress = finder.castView(view, R.id.layout_unlock_progress, "field 'layoutUnlockProgress'");
        view = finder.findRequiredView(source, R.id.tv_unlock_button_text_tips, "field 'tvUnlockButtonTextTips'");
        target.tvUnlockButtonTextTips = finder.castView(view, R.id.tv_unlock_button_text_tips, "field 'tvUnlockButtonTextTips'");
        view = finder.findRequiredView(source, R.id.img_home_triangle_human, "field 'imgTriangleHuman'");
        target.imgTriangleHuman = finder.castView(view, R.id.img_home_triangle_human, "field 'imgTriangleHuman'");
        view = finder.findRequiredView(source, R.id.progress_home_nav, "field 'progressHomeNav'");
        target.progressHomeNav = finder.castView(view, R.id.progress_home_nav, "field 'progressHomeNav'");
        view = finder.findRequiredView(source, R.id.layout_nav_brain_anim_bg, "field 'layoutNavBrainAnimBg'");
        target.layoutNavBrainAnimBg = finder.castView(view, R.id.layout_nav_brain_anim_bg, "field 'layoutNavBrainAnimBg'");
        view = finder.findRequiredView(source, R.id.img_home_triangle_play_list, "field 'imgTrianglePlayList'");
        target.imgTrianglePlayList = finder.castView(view, R.id.img_home_triangle_play_list, "field 'imgTrianglePlayList'");
        view = finder.findRequiredView(source, R.id.img_home_triangle, "field 'imgTriangle'");
        target.imgTriangle = finder.castView(view, R.id.img_home_triangle, "field 'imgTriangle'");
        // The id layout_center is bound to the field layoutBrainMusic. Id and field names differ
        // here, so search by the field name given in the description string.
        view = finder.findRequiredView(source, R.id.layout_center, "field 'layoutBrainMusic' and method 'onClickJumpBrainMusic'");
        target.layoutBrainMusic = finder.castView(view, R.id.layout_center, "field 'layoutBrainMusic'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                    android.view.View p0
                ) {
                        target.onClickJumpBrainMusic();
                    }
                });
        // The id R.id.circle fills twoTouchableCircleSeekbar, which the activity hands to
        // SleepAlarmHelper as the alarm time selector.
        view = finder.findRequiredView(source, R.id.circle, "field 'twoTouchableCircleSeekbar'");
        target.twoTouchableCircleSeekbar = finder.castView(view, R.id.circle, "field 'twoTouchableCircleSeekbar'");
        view = finder.findRequiredView(source, R.id.tv_alarm_time_until_target, "field 'tvAlarmTimeUntilTarget'");
        target.tvAlarmTimeUntilTarget = finder.castView(view, R.id.tv_alarm_time_until_target, "field 'tvAlarmTimeUntilTarget'");
        view = finder.findRequiredView(source, R.id.clock_view, "field 'clockView'");
        target.clockView = finder.castView(view, R.id.clock_view, "field 'clockView'");
        view = finder.findRequiredView(source, R.id.layout_setting_alarm, "field 'layoutSettingAlarm' and method 'onClickAlarmSetting'");
        target.layoutSettingAlarm = finder.castView(view, R.id.layout_setting_alarm, "field 'layoutSettingAlarm'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                    android.view.View p0
                ) {
                        target.onClickAlarmSetting();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_alarm_time_show, "field 'layoutAlarmTimeShow'");
        target.layoutAlarmTimeShow = finder.castView(view, R.id.layout_alarm_time_show, "field 'layoutAlarmTimeShow'");
        // viewClockBg is declared as a plain View, so the found view is assigned as is, with no
        // castView step.
        view = finder.findRequiredView(source, R.id.view_clock_bg, "field 'viewClockBg'");
        target.viewClockBg = view;
        view = finder.findRequiredView(source, R.id.layout_alarm_disable_tips, "field 'layoutAlarmDisableTips'");
        target.layoutAlarmDisableTips = finder.castView(view, R.id.layout_alarm_disable_tips, "field 'layoutAlarmDisableTips'");
        // The onClickAlarmEnable handler turns the alarm on through AlarmHelper and refreshes the
        // alarm views in SleepAlarmHelper.
        view = finder.findRequiredView(source, R.id.tv_enable_alarm, "field 'tvEnableAlarm' and method 'onClickAlarmEnable'");
        target.tvEnableAlarm = finder.castView(view, R.id.tv_enable_alarm, "field 'tvEnableAlarm'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                    android.view.View p0
                ) {
                        target.onClickAlarmEnable();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_sleep_target_or_remind_target, "field 'tvSleepTargetOrRemindTarget'");
        target.tvSleepTargetOrRemindTarget = finder.castView(view, R.id.tv_sleep_target_or_remind_target, "field 'tvSleepTargetOrRemindTarget'");
        view = finder.findRequiredView(source, R.id.icon_sleep_target_or_remind_target, "field 'iconSleepTargetOrRemindTarget'");
        target.iconSleepTargetOrRemindTarget = finder.castView(view, R.id.icon_sleep_target_or_remind_target, "field 'iconSleepTargetOrRemindTarget'");
        view = finder.findRequiredView(source, R.id.img_run_second, "field 'imgRunSecond'");
        target.imgRunSecond = finder.castView(view, R.id.img_run_second, "field 'imgRunSecond'");
        view = finder.findRequiredView(source, R.id.view_top_tips, "field 'viewTopTips'");
        target.viewTopTips = finder.castView(view, R.id.view_top_tips, "field 'viewTopTips'");
        view = finder.findRequiredView(source, R.id.img_tips_jump_music, "field 'imgTipsJumpMusic'");
        target.imgTipsJumpMusic = finder.castView(view, R.id.img_tips_jump_music, "field 'imgTipsJumpMusic'");
        view = finder.findRequiredView(source, R.id.layout_indicator_hour, "field 'layoutIndicatorHour'");
        target.layoutIndicatorHour = finder.castView(view, R.id.layout_indicator_hour, "field 'layoutIndicatorHour'");
        view = finder.findRequiredView(source, R.id.layout_indicator_minute, "field 'layoutIndicatorMinute'");
        target.layoutIndicatorMinute = finder.castView(view, R.id.layout_indicator_minute, "field 'layoutIndicatorMinute'");
        view = finder.findRequiredView(source, R.id.diffuseView, "field 'diffuseView'");
        target.diffuseView = finder.castView(view, R.id.diffuseView, "field 'diffuseView'");
        view = finder.findRequiredView(source, R.id.img_nav_progress_shadow, "field 'imgNavProgressShadow'");
        target.imgNavProgressShadow = finder.castView(view, R.id.img_nav_progress_shadow, "field 'imgNavProgressShadow'");
        view = finder.findRequiredView(source, R.id.layout_setting_time, "field 'layoutSettingTime'");
        target.layoutSettingTime = finder.castView(view, R.id.layout_setting_time, "field 'layoutSettingTime'");
        view = finder.findRequiredView(source, R.id.epv_h, "field 'mHourEasyPickerView'");
        target.mHourEasyPickerView = finder.castView(view, R.id.epv_h, "field 'mHourEasyPickerView'");
        view = finder.findRequiredView(source, R.id.epv_m, "field 'mMinuteEasyPickerView'");
        target.mMinuteEasyPickerView = finder.castView(view, R.id.epv_m, "field 'mMinuteEasyPickerView'");
        view = finder.findRequiredView(source, R.id.ll_startOrFinish, "field 'mStartOrFinishLinearLayout'");
        target.mStartOrFinishLinearLayout = finder.castView(view, R.id.ll_startOrFinish, "field 'mStartOrFinishLinearLayout'");
        view = finder.findRequiredView(source, R.id.rl_bottom_music_controller, "field 'mBottomMusicControllerRelativeLayout'");
        target.mBottomMusicControllerRelativeLayout = finder.castView(view, R.id.rl_bottom_music_controller, "field 'mBottomMusicControllerRelativeLayout'");
    }

    /**
     * Clears every field that bind set, so the activity no longer holds references to its views.
     * The click listeners stay attached to the views themselves, because only fields are cleared
     * here.
     */
    @Override
    public void unbind(T target) {
        // After this point the activity's view fields are null. Any activity code that still runs
        // later, such as a posted Runnable, would see null views.
        target.tvTitleBack = null;
        target.tvTitleTitle = null;
        target.tvTitleRightText = null;
        target.imgTitleRightButton = null;
        target.tvWebviewShare = null;
        target.layoutGeneralTitleBg = null;
        target.layoutMusicController = null;
        target.root = null;
        target.imgStartOrFinish = null;
        target.progressUnlock = null;
        target.layoutUnlockProgress = null;
        target.tvUnlockButtonTextTips = null;
        target.imgTriangleHuman = null;
        target.progressHomeNav = null;
        target.layoutNavBrainAnimBg = null;
        target.imgTrianglePlayList = null;
        target.imgTriangle = null;
        target.layoutBrainMusic = null;
        target.twoTouchableCircleSeekbar = null;
        target.tvAlarmTimeUntilTarget = null;
        target.clockView = null;
        target.layoutSettingAlarm = null;
        target.layoutAlarmTimeShow = null;
        target.viewClockBg = null;
        target.layoutAlarmDisableTips = null;
        target.tvEnableAlarm = null;
        target.tvSleepTargetOrRemindTarget = null;
        target.iconSleepTargetOrRemindTarget = null;
        target.imgRunSecond = null;
        target.viewTopTips = null;
        target.imgTipsJumpMusic = null;
        target.layoutIndicatorHour = null;
        target.layoutIndicatorMinute = null;
        target.diffuseView = null;
        target.imgNavProgressShadow = null;
        target.layoutSettingTime = null;
        target.mHourEasyPickerView = null;
        target.mMinuteEasyPickerView = null;
        target.mStartOrFinishLinearLayout = null;
        target.mBottomMusicControllerRelativeLayout = null;
    }
}
