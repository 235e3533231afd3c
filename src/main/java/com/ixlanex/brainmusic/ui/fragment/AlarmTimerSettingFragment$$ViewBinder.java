/*
 * Copies each view of the alarm timer settings layout into the matching field of an
 * AlarmTimerSettingFragment, and later clears those fields. bind looks up every view by resource
 * id in the source, casts it to the field's declared type and stores it. For six of the views it
 * also installs a click listener that forwards to the fragment's onViewClicked,
 * onClickGoAlarmTimer or onClickMenu. unbind is the counterpart and sets the same 29 fields to
 * null. The fragment calls bind through ButterKnife.bind in onCreateView and unbind through
 * ButterKnife.unbind in onDestroyView, so the fields are only usable between those two calls.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.PickerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets one binder serve AlarmTimerSettingFragment and any subclass, since it
 * only touches fields and methods declared on that class.
 */
public class AlarmTimerSettingFragment$$ViewBinder<T extends AlarmTimerSettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come straight after
    // its own lookup and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_alarm_timer_setting_title, "field 'tvAlarmTimerSettingTitle'");
    target.tvAlarmTimerSettingTitle = (TextView) finder.castView(view, R.id.tv_alarm_timer_setting_title, "field 'tvAlarmTimerSettingTitle'");
    view = finder.findRequiredView(source, R.id.main_wv, "field 'mainWv'");
    target.mainWv = (PickerView) finder.castView(view, R.id.main_wv, "field 'mainWv'");
    view = finder.findRequiredView(source, R.id.img_to_alarm_icon, "field 'imgToAlarmIcon'");
    target.imgToAlarmIcon = (ImageView) finder.castView(view, R.id.img_to_alarm_icon, "field 'imgToAlarmIcon'");
    view = finder.findRequiredView(source, R.id.img_to_alarm_title, "field 'imgToAlarmTitle'");
    target.imgToAlarmTitle = (TextView) finder.castView(view, R.id.img_to_alarm_title, "field 'imgToAlarmTitle'");
    view = finder.findRequiredView(source, R.id.tv_min, "field 'tvMin'");
    target.tvMin = (TextView) finder.castView(view, R.id.tv_min, "field 'tvMin'");
    view = finder.findRequiredView(source, R.id.layout_setting_alarm_time, "field 'layoutSettingAlarmTime'");
    target.layoutSettingAlarmTime = (RelativeLayout) finder.castView(view, R.id.layout_setting_alarm_time, "field 'layoutSettingAlarmTime'");
    view = finder.findRequiredView(source, R.id.tv_alarm_timer_default_title, "field 'tvAlarmTimerDefaultTitle'");
    target.tvAlarmTimerDefaultTitle = (TextView) finder.castView(view, R.id.tv_alarm_timer_default_title, "field 'tvAlarmTimerDefaultTitle'");
    view = finder.findRequiredView(source, R.id.tv_one_key_alarm_title1, "field 'tvOneKeyAlarmTitle1'");
    target.tvOneKeyAlarmTitle1 = (TextView) finder.castView(view, R.id.tv_one_key_alarm_title1, "field 'tvOneKeyAlarmTitle1'");
    view = finder.findRequiredView(source, R.id.tv_one_key_alarm_desc1, "field 'tvOneKeyAlarmDesc1'");
    target.tvOneKeyAlarmDesc1 = (TextView) finder.castView(view, R.id.tv_one_key_alarm_desc1, "field 'tvOneKeyAlarmDesc1'");
    // The description also names onViewClicked, because this view is the click source for that
    // method as well as a field.
    view = finder.findRequiredView(source, R.id.laryout_timer1, "field 'laryoutTimer1' and method 'onViewClicked'");
    target.laryoutTimer1 = (RoundCornerRelativeLayout) finder.castView(view, R.id.laryout_timer1, "field 'laryoutTimer1'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can tell the four timer layouts
        // apart by id. The same pattern repeats for laryoutTimer2 to laryoutTimer4.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_key_alarm_title2, "field 'tvOneKeyAlarmTitle2'");
    target.tvOneKeyAlarmTitle2 = (TextView) finder.castView(view, R.id.tv_one_key_alarm_title2, "field 'tvOneKeyAlarmTitle2'");
    view = finder.findRequiredView(source, R.id.tv_one_key_alarm_desc2, "field 'tvOneKeyAlarmDesc2'");
    target.tvOneKeyAlarmDesc2 = (TextView) finder.castView(view, R.id.tv_one_key_alarm_desc2, "field 'tvOneKeyAlarmDesc2'");
    view = finder.findRequiredView(source, R.id.img_one_key_alarm_listen1, "field 'imgOneKeyAlarmListen1'");
    target.imgOneKeyAlarmListen1 = (MyImageView) finder.castView(view, R.id.img_one_key_alarm_listen1, "field 'imgOneKeyAlarmListen1'");
    view = finder.findRequiredView(source, R.id.tv_rate_1, "field 'tvRate1'");
    target.tvRate1 = (TextView) finder.castView(view, R.id.tv_rate_1, "field 'tvRate1'");
    view = finder.findRequiredView(source, R.id.laryout_timer2, "field 'laryoutTimer2' and method 'onViewClicked'");
    target.laryoutTimer2 = (RoundCornerRelativeLayout) finder.castView(view, R.id.laryout_timer2, "field 'laryoutTimer2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_key_alarm_title3, "field 'tvOneKeyAlarmTitle3'");
    target.tvOneKeyAlarmTitle3 = (TextView) finder.castView(view, R.id.tv_one_key_alarm_title3, "field 'tvOneKeyAlarmTitle3'");
    view = finder.findRequiredView(source, R.id.tv_one_key_alarm_desc3, "field 'tvOneKeyAlarmDesc3'");
    target.tvOneKeyAlarmDesc3 = (TextView) finder.castView(view, R.id.tv_one_key_alarm_desc3, "field 'tvOneKeyAlarmDesc3'");
    view = finder.findRequiredView(source, R.id.laryout_timer3, "field 'laryoutTimer3' and method 'onViewClicked'");
    target.laryoutTimer3 = (RoundCornerRelativeLayout) finder.castView(view, R.id.laryout_timer3, "field 'laryoutTimer3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_key_alarm_title4, "field 'tvOneKeyAlarmTitle4'");
    target.tvOneKeyAlarmTitle4 = (TextView) finder.castView(view, R.id.tv_one_key_alarm_title4, "field 'tvOneKeyAlarmTitle4'");
    view = finder.findRequiredView(source, R.id.tv_one_key_alarm_desc4, "field 'tvOneKeyAlarmDesc4'");
    target.tvOneKeyAlarmDesc4 = (TextView) finder.castView(view, R.id.tv_one_key_alarm_desc4, "field 'tvOneKeyAlarmDesc4'");
    view = finder.findRequiredView(source, R.id.laryout_timer4, "field 'laryoutTimer4' and method 'onViewClicked'");
    target.laryoutTimer4 = (RoundCornerRelativeLayout) finder.castView(view, R.id.laryout_timer4, "field 'laryoutTimer4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sleep_prepare_switch, "field 'layoutSleepPrepareSwitch'");
    target.layoutSleepPrepareSwitch = (RoundCornerRelativeLayout) finder.castView(view, R.id.layout_sleep_prepare_switch, "field 'layoutSleepPrepareSwitch'");
    view = finder.findRequiredView(source, R.id.layout_start_sleep_record, "field 'layoutStartSleepRecord' and method 'onClickGoAlarmTimer'");
    target.layoutStartSleepRecord = (RoundCornerRelativeLayout) finder.castView(view, R.id.layout_start_sleep_record, "field 'layoutStartSleepRecord'");
    // onClickGoAlarmTimer takes no argument, so the clicked view is dropped here; the menu
    // listener below works the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoAlarmTimer();
      }
    });
    view = finder.findRequiredView(source, R.id.img_alarm_more, "field 'imgAlarmMore'");
    target.imgAlarmMore = (IconTextView) finder.castView(view, R.id.img_alarm_more, "field 'imgAlarmMore'");
    view = finder.findRequiredView(source, R.id.layout_menu_share, "field 'layoutMenuShare' and method 'onClickMenu'");
    target.layoutMenuShare = (LinearLayout) finder.castView(view, R.id.layout_menu_share, "field 'layoutMenuShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.img_menu_left, "field 'imgMenuLeft'");
    target.imgMenuLeft = (MyImageView) finder.castView(view, R.id.img_menu_left, "field 'imgMenuLeft'");
    view = finder.findRequiredView(source, R.id.layout_img_menu, "field 'layoutImgMenu'");
    target.layoutImgMenu = (LinearLayout) finder.castView(view, R.id.layout_img_menu, "field 'layoutImgMenu'");
    // loginView and viewLineDivider are declared as plain View, so the looked-up view is stored
    // without a cast.
    view = finder.findRequiredView(source, R.id.loginView, "field 'loginView'");
    target.loginView = view;
    view = finder.findRequiredView(source, R.id.view_line_divider, "field 'viewLineDivider'");
    target.viewLineDivider = view;
  }

  @Override
  public void unbind(T target) {
    target.tvAlarmTimerSettingTitle = null;
    target.mainWv = null;
    target.imgToAlarmIcon = null;
    target.imgToAlarmTitle = null;
    target.tvMin = null;
    target.layoutSettingAlarmTime = null;
    target.tvAlarmTimerDefaultTitle = null;
    target.tvOneKeyAlarmTitle1 = null;
    target.tvOneKeyAlarmDesc1 = null;
    target.laryoutTimer1 = null;
    target.tvOneKeyAlarmTitle2 = null;
    target.tvOneKeyAlarmDesc2 = null;
    target.imgOneKeyAlarmListen1 = null;
    target.tvRate1 = null;
    target.laryoutTimer2 = null;
    target.tvOneKeyAlarmTitle3 = null;
    target.tvOneKeyAlarmDesc3 = null;
    target.laryoutTimer3 = null;
    target.tvOneKeyAlarmTitle4 = null;
    target.tvOneKeyAlarmDesc4 = null;
    target.laryoutTimer4 = null;
    target.layoutSleepPrepareSwitch = null;
    target.layoutStartSleepRecord = null;
    target.imgAlarmMore = null;
    target.layoutMenuShare = null;
    target.imgMenuLeft = null;
    target.layoutImgMenu = null;
    target.loginView = null;
    target.viewLineDivider = null;
  }
}
