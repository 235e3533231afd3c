/*
 * Connects the settings activity's layout to its code: bind looks up each view id in source
 * through the finder, casts it to the type of the matching field on target, and assigns it. For
 * some ids it also installs a debouncing click listener that calls the activity's handler method.
 * Some views are only stored, some are only clicked, and the title back button gets both. unbind
 * clears every stored field so the activity no longer references its views, while the click
 * listeners stay on the views.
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
import com.priteza.fenroren.library.view.WheelView;
import com.ixlanex.brainmusic.R;

/**
 * T may be DarkModeSettingActivity or any subclass, so the same binder fills the fields declared
 * on the activity for a subclass instance as well.
 */
public class DarkModeSettingActivity$$ViewBinder<T extends DarkModeSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called once with a finder matched to the kind of source, such as an activity or a view. Each
   * lookup depends only on its own id, so the order of the steps below does not matter.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view variable is reused for every lookup, so each listener must work through
    // target, not through view, once the next lookup has reassigned it.
    View view;
    // The description names both the field and the method because this view is stored and also
    // wired to a click. findRequiredView puts this text into the exception it throws when the id
    // is not in the layout.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // A debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap on back runs onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is a final parameter, so the anonymous listener can capture it and call the
        // activity method directly.
        target.onClickBack();
      }
    });
    // For each field, castView takes its type from the field being assigned. If the view in the
    // layout has a different class, the cast fails with this description in the message.
    view = finder.findRequiredView(source, R.id.tv_title_close, "field 'tvTitleClose'");
    target.tvTitleClose = finder.castView(view, R.id.tv_title_close, "field 'tvTitleClose'");
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    // main_wv through main_wv4 fill wva through wva4, which the activity uses for the start hour,
    // start minute, end hour and end minute wheels.
    view = finder.findRequiredView(source, R.id.main_wv, "field 'wva'");
    target.wva = finder.castView(view, R.id.main_wv, "field 'wva'");
    view = finder.findRequiredView(source, R.id.main_wv2, "field 'wva2'");
    target.wva2 = finder.castView(view, R.id.main_wv2, "field 'wva2'");
    view = finder.findRequiredView(source, R.id.main_wv3, "field 'wva3'");
    target.wva3 = finder.castView(view, R.id.main_wv3, "field 'wva3'");
    view = finder.findRequiredView(source, R.id.main_wv4, "field 'wva4'");
    target.wva4 = finder.castView(view, R.id.main_wv4, "field 'wva4'");
    view = finder.findRequiredView(source, R.id.switch_no_wifi_download, "field 'swNoWifi'");
    target.swNoWifi = finder.castView(view, R.id.switch_no_wifi_download, "field 'swNoWifi'");
    view = finder.findRequiredView(source, R.id.switch_notify, "field 'swNotify'");
    target.swNotify = finder.castView(view, R.id.switch_notify, "field 'swNotify'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.switch_warning_tone, "field 'switchWarning'");
    target.switchWarning = finder.castView(view, R.id.switch_warning_tone, "field 'switchWarning'");
    view = finder.findRequiredView(source, R.id.switch_play_success_shutdown, "field 'switchAutoShutDown'");
    target.switchAutoShutDown = finder.castView(view, R.id.switch_play_success_shutdown, "field 'switchAutoShutDown'");
    view = finder.findRequiredView(source, R.id.tv_alarm_delay_time, "field 'tvAlarmDelayTime'");
    target.tvAlarmDelayTime = finder.castView(view, R.id.tv_alarm_delay_time, "field 'tvAlarmDelayTime'");
    view = finder.findRequiredView(source, R.id.switch_dark_mode, "field 'swDark'");
    target.swDark = finder.castView(view, R.id.switch_dark_mode, "field 'swDark'");
    view = finder.findRequiredView(source, R.id.layout_dark_mode_time, "field 'layoutDarkModeTime'");
    target.layoutDarkModeTime = finder.castView(view, R.id.layout_dark_mode_time, "field 'layoutDarkModeTime'");
    view = finder.findRequiredView(source, R.id.switch_guide_index, "field 'swGuide'");
    target.swGuide = finder.castView(view, R.id.switch_guide_index, "field 'swGuide'");
    view = finder.findRequiredView(source, R.id.tv_set_language, "field 'tvLanguage'");
    target.tvLanguage = finder.castView(view, R.id.tv_set_language, "field 'tvLanguage'");
    view = finder.findRequiredView(source, R.id.parent_scrollView, "field 'svParent'");
    target.svParent = finder.castView(view, R.id.parent_scrollView, "field 'svParent'");
    view = finder.findRequiredView(source, R.id.tv_default_time, "field 'tvDefaultTime'");
    target.tvDefaultTime = finder.castView(view, R.id.tv_default_time, "field 'tvDefaultTime'");
    // The remaining six ids are clickable containers or labels with no field. They are looked up
    // only to attach a listener, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_sleep_setting, "method 'onClickSleepSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSleepSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_set_push, "method 'onClickSetPush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetPush();
      }
    });
    // The method name in the description and the call must match the activity's method exactly,
    // including the capital L in onCLickSetLanguage.
    view = finder.findRequiredView(source, R.id.layout_set_language, "method 'onCLickSetLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickSetLanguage();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_notification_tips, "method 'onClickNotificationTips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotificationTips();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_default_play_time, "method 'onClickSetDefaultTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetDefaultTime();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_alarm_delay_time, "method 'onClickSetAlarmDelayTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetAlarmDelayTime();
      }
    });
  }

  /**
   * Clears exactly the 21 fields that bind assigned, in the same order. Afterwards these fields
   * are null, and any code that touches them would throw.
   */
  @Override
  public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleClose = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.wva = null;
    target.wva2 = null;
    target.wva3 = null;
    target.wva4 = null;
    target.swNoWifi = null;
    target.swNotify = null;
    target.root = null;
    target.switchWarning = null;
    target.switchAutoShutDown = null;
    target.tvAlarmDelayTime = null;
    target.swDark = null;
    target.layoutDarkModeTime = null;
    target.swGuide = null;
    target.tvLanguage = null;
    target.svParent = null;
    target.tvDefaultTime = null;
  }
}
