/*
 * Wires SleepSettingFragment's view fields and click handlers to its inflated layout. bind looks
 * up each id in the source view, casts the view to the field's declared type and assigns it. For
 * six ids it also attaches a debouncing click listener that calls the matching fragment method.
 * unbind clears every field that bind assigned, so the fragment must not touch these views between
 * unbind and the next bind. ButterKnife.bind in the fragment's onCreateView runs bind, and
 * ButterKnife.unbind in onDestroyView runs unbind.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * Generic over T so the same binder also serves subclasses of the fragment; every field it writes
 * must be non-private, because it is assigned directly.
 */
public class SleepSettingFragment$$ViewBinder<T extends com.ixlanex.brainmusic.ui.fragment.SleepSettingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Resolves each id in order. findRequiredView throws if the id is absent from source, and the
   * quoted description names the field, and any method, in that error. castView converts to the
   * field's declared type and fails when the layout element has another type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so each setOnClickListener below acts on the view found just before
    // it; a lookup must stay immediately ahead of its listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_alarm_setting_title, "field 'tvAlarmSettingTitle'");
    target.tvAlarmSettingTitle = finder.castView(view, R.id.tv_alarm_setting_title, "field 'tvAlarmSettingTitle'");
    view = finder.findRequiredView(source, R.id.layout_setting_alarm_time, "field 'layoutSettingAlarmTime'");
    target.layoutSettingAlarmTime = finder.castView(view, R.id.layout_setting_alarm_time, "field 'layoutSettingAlarmTime'");
    view = finder.findRequiredView(source, R.id.tv_bubble_sleep_config_tips, "field 'tvBubbleSleepConfigTips'");
    target.tvBubbleSleepConfigTips = finder.castView(view, R.id.tv_bubble_sleep_config_tips, "field 'tvBubbleSleepConfigTips'");
    view = finder.findRequiredView(source, R.id.layout_bubble_brain_noise_detect, "field 'layoutBubbleBrainNoiseDetect'");
    target.layoutBubbleBrainNoiseDetect = finder.castView(view, R.id.layout_bubble_brain_noise_detect, "field 'layoutBubbleBrainNoiseDetect'");
    view = finder.findRequiredView(source, R.id.layout_sleep_prepare_switch, "field 'layoutSleepPrepareSwitch'");
    target.layoutSleepPrepareSwitch = finder.castView(view, R.id.layout_sleep_prepare_switch, "field 'layoutSleepPrepareSwitch'");
    // One lookup serves both the field and the start handler, hence the combined description.
    view = finder.findRequiredView(source, R.id.layout_start_sleep_record, "field 'layoutStartSleepRecord' and method 'onViewClickedStart'");
    target.layoutStartSleepRecord = finder.castView(view, R.id.layout_start_sleep_record, "field 'layoutStartSleepRecord'");
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a rapid double tap calls onViewClickedStart only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedStart();
      }
    });
    view = finder.findRequiredView(source, R.id.img_alarm_more, "field 'imgAlarmMore'");
    target.imgAlarmMore = finder.castView(view, R.id.img_alarm_more, "field 'imgAlarmMore'");
    // The share row opens the usage dialog through onClickMenu.
    view = finder.findRequiredView(source, R.id.layout_menu_share, "field 'layoutMenuShare' and method 'onClickMenu'");
    target.layoutMenuShare = finder.castView(view, R.id.layout_menu_share, "field 'layoutMenuShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.img_menu_left, "field 'imgMenuLeft'");
    target.imgMenuLeft = finder.castView(view, R.id.img_menu_left, "field 'imgMenuLeft'");
    view = finder.findRequiredView(source, R.id.layout_img_menu, "field 'layoutImgMenu'");
    target.layoutImgMenu = finder.castView(view, R.id.layout_img_menu, "field 'layoutImgMenu'");
    // No castView is needed here because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.loginView, "field 'loginView'");
    target.loginView = view;
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    view = finder.findRequiredView(source, R.id.main_wv, "field 'mainWv'");
    target.mainWv = finder.castView(view, R.id.main_wv, "field 'mainWv'");
    view = finder.findRequiredView(source, R.id.main_wv2, "field 'mainWv2'");
    target.mainWv2 = finder.castView(view, R.id.main_wv2, "field 'mainWv2'");
    // The switch icon toggles the stored alarm flag through onClickAlarmSwitch.
    view = finder.findRequiredView(source, R.id.icon_alarm_enable, "field 'iconAlarmEnable' and method 'onClickAlarmSwitch'");
    target.iconAlarmEnable = finder.castView(view, R.id.icon_alarm_enable, "field 'iconAlarmEnable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlarmSwitch();
      }
    });
    view = finder.findRequiredView(source, R.id.icon_alarm_wake_music_head, "field 'iconAlarmWakeMusicHead'");
    target.iconAlarmWakeMusicHead = finder.castView(view, R.id.icon_alarm_wake_music_head, "field 'iconAlarmWakeMusicHead'");
    view = finder.findRequiredView(source, R.id.tv_alarm_wake_music_head, "field 'tvAlarmWakeMusicHead'");
    target.tvAlarmWakeMusicHead = finder.castView(view, R.id.tv_alarm_wake_music_head, "field 'tvAlarmWakeMusicHead'");
    view = finder.findRequiredView(source, R.id.icon_alarm_wake_music_arrow, "field 'iconAlarmWakeMusicArrow'");
    target.iconAlarmWakeMusicArrow = finder.castView(view, R.id.icon_alarm_wake_music_arrow, "field 'iconAlarmWakeMusicArrow'");
    // Passes the clicked view so that onViewClicked can tell this row from layout_edit_setting by
    // its id.
    view = finder.findRequiredView(source, R.id.layout_edit_music, "field 'layoutEditMusic' and method 'onViewClicked'");
    target.layoutEditMusic = finder.castView(view, R.id.layout_edit_music, "field 'layoutEditMusic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_edit_setting_head, "field 'iconEditSettingHead'");
    target.iconEditSettingHead = finder.castView(view, R.id.icon_edit_setting_head, "field 'iconEditSettingHead'");
    view = finder.findRequiredView(source, R.id.tv_edit_setting_head, "field 'tvEditSettingHead'");
    target.tvEditSettingHead = finder.castView(view, R.id.tv_edit_setting_head, "field 'tvEditSettingHead'");
    view = finder.findRequiredView(source, R.id.tv_edit_setting, "field 'tvEditSetting'");
    target.tvEditSetting = finder.castView(view, R.id.tv_edit_setting, "field 'tvEditSetting'");
    view = finder.findRequiredView(source, R.id.icon_edit_setting_arrow, "field 'iconEditSettingArrow'");
    target.iconEditSettingArrow = finder.castView(view, R.id.icon_edit_setting_arrow, "field 'iconEditSettingArrow'");
    // Uses the same handler as layout_edit_music and is told apart by its view id.
    view = finder.findRequiredView(source, R.id.layout_edit_setting, "field 'layoutEditSetting' and method 'onViewClicked'");
    target.layoutEditSetting = finder.castView(view, R.id.layout_edit_setting, "field 'layoutEditSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_colon, "field 'tvColon'");
    target.tvColon = finder.castView(view, R.id.tv_colon, "field 'tvColon'");
    view = finder.findRequiredView(source, R.id.tv_alarm_wake_music, "field 'tvAlarmWakeMusic'");
    target.tvAlarmWakeMusic = finder.castView(view, R.id.tv_alarm_wake_music, "field 'tvAlarmWakeMusic'");
    view = finder.findRequiredView(source, R.id.layout_main_wv, "field 'layoutMainWv'");
    target.layoutMainWv = finder.castView(view, R.id.layout_main_wv, "field 'layoutMainWv'");
    // Bound to the field layoutAmlarmTips under that exact spelling; renaming either side requires
    // the same change here.
    view = finder.findRequiredView(source, R.id.layout_alarm_disable_tips, "field 'layoutAmlarmTips' and method 'onClickAlarmEnable'");
    target.layoutAmlarmTips = finder.castView(view, R.id.layout_alarm_disable_tips, "field 'layoutAmlarmTips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlarmEnable();
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned. Click listeners stay attached to the views and
   * still reference target.
   */
  @Override
  public void unbind(T target) {
    target.tvAlarmSettingTitle = null;
    target.layoutSettingAlarmTime = null;
    target.tvBubbleSleepConfigTips = null;
    target.layoutBubbleBrainNoiseDetect = null;
    target.layoutSleepPrepareSwitch = null;
    target.layoutStartSleepRecord = null;
    target.imgAlarmMore = null;
    target.layoutMenuShare = null;
    target.imgMenuLeft = null;
    target.layoutImgMenu = null;
    target.loginView = null;
    target.layoutRoot = null;
    target.mainWv = null;
    target.mainWv2 = null;
    target.iconAlarmEnable = null;
    target.iconAlarmWakeMusicHead = null;
    target.tvAlarmWakeMusicHead = null;
    target.iconAlarmWakeMusicArrow = null;
    target.layoutEditMusic = null;
    target.iconEditSettingHead = null;
    target.tvEditSettingHead = null;
    target.tvEditSetting = null;
    target.iconEditSettingArrow = null;
    target.layoutEditSetting = null;
    target.tvColon = null;
    target.tvAlarmWakeMusic = null;
    target.layoutMainWv = null;
    target.layoutAmlarmTips = null;
  }
}
