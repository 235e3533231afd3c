/*
 * Binds the before-sleep ritual screen's views and click handlers onto a BeforeSleepRiteActivity
 * through ButterKnife. bind looks up each required view in the source by resource id, casts it and
 * stores it in one of 20 package-visible fields of the target. It also attaches five debounced
 * click listeners that call the target's OnClick methods. unbind nulls the same 20 fields again,
 * but the click listeners stay attached to their views.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The type bound is T extends BeforeSleepRiteActivity, so subclasses of the activity can reuse
 * this binder; the fields it writes must stay non-private for the assignments to compile.
 */
public class BeforeSleepRiteActivity$$ViewBinder<T extends BeforeSleepRiteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView or setOnClickListener call acts on
    // the view found by the findRequiredView call just before it.
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so renaming a
    // layout id or a field means updating both the id and this text.
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.iv_act1, "field 'act1'");
    target.act1 = finder.castView(view, R.id.iv_act1, "field 'act1'");
    view = finder.findRequiredView(source, R.id.iv_act2, "field 'act2'");
    target.act2 = finder.castView(view, R.id.iv_act2, "field 'act2'");
    view = finder.findRequiredView(source, R.id.iv_act3, "field 'act3'");
    target.act3 = finder.castView(view, R.id.iv_act3, "field 'act3'");
    view = finder.findRequiredView(source, R.id.tv_act1, "field 'act1Tx'");
    target.act1Tx = finder.castView(view, R.id.tv_act1, "field 'act1Tx'");
    view = finder.findRequiredView(source, R.id.tv_act2, "field 'act2Tx'");
    target.act2Tx = finder.castView(view, R.id.tv_act2, "field 'act2Tx'");
    view = finder.findRequiredView(source, R.id.tv_act3, "field 'act3Tx'");
    target.act3Tx = finder.castView(view, R.id.tv_act3, "field 'act3Tx'");
    view = finder.findRequiredView(source, R.id.tv_min1, "field 'min1'");
    target.min1 = finder.castView(view, R.id.tv_min1, "field 'min1'");
    view = finder.findRequiredView(source, R.id.tv_min2, "field 'min2'");
    target.min2 = finder.castView(view, R.id.tv_min2, "field 'min2'");
    view = finder.findRequiredView(source, R.id.tv_min3, "field 'min3'");
    target.min3 = finder.castView(view, R.id.tv_min3, "field 'min3'");
    view = finder.findRequiredView(source, R.id.tv_sleep_target_or_remind_target, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_sleep_target_or_remind_target, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.icon_sleep_target_or_remind_target, "field 'tv_status_icon'");
    target.tv_status_icon = finder.castView(view, R.id.icon_sleep_target_or_remind_target, "field 'tv_status_icon'");
    view = finder.findRequiredView(source, R.id.light_icon, "field 'mLightIconImageView'");
    target.mLightIconImageView = finder.castView(view, R.id.light_icon, "field 'mLightIconImageView'");
    // The settingview layout is both stored in a field and made clickable, so its description
    // names the field and the method together.
    view = finder.findRequiredView(source, R.id.settingview, "field 'mSettingviewLinearLayout' and method 'OnClickSettingView'");
    target.mSettingviewLinearLayout = finder.castView(view, R.id.settingview, "field 'mSettingviewLinearLayout'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot open the
    // connected-sleep screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSettingView();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mStartTextView'");
    target.mStartTextView = finder.castView(view, R.id.tv_start, "field 'mStartTextView'");
    view = finder.findRequiredView(source, R.id.iv_dash_1, "field 'mDashLineImageView'");
    target.mDashLineImageView = finder.castView(view, R.id.iv_dash_1, "field 'mDashLineImageView'");
    view = finder.findRequiredView(source, R.id.iv_dash_2, "field 'mDashLine2ImageView'");
    target.mDashLine2ImageView = finder.castView(view, R.id.iv_dash_2, "field 'mDashLine2ImageView'");
    view = finder.findRequiredView(source, R.id.ll_act, "field 'mActLinearLayout'");
    target.mActLinearLayout = finder.castView(view, R.id.ll_act, "field 'mActLinearLayout'");
    view = finder.findRequiredView(source, R.id.ll_act2, "field 'mAct2LinearLayout'");
    target.mAct2LinearLayout = finder.castView(view, R.id.ll_act2, "field 'mAct2LinearLayout'");
    view = finder.findRequiredView(source, R.id.ll_act3, "field 'mAct3LinearLayout'");
    target.mAct3LinearLayout = finder.castView(view, R.id.ll_act3, "field 'mAct3LinearLayout'");
    // The start button is looked up only to receive a click handler; no field holds it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_start, "method 'OnClickStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickStart();
      }
    });
    view = finder.findRequiredView(source, R.id.nav_close, "method 'OnClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickClose();
      }
    });
    // nav_set2 calls OnClickSetting, which opens the selection screen, while nav_set1 below calls
    // OnClickInfo; the numbering of the ids does not follow the order of the handlers.
    view = finder.findRequiredView(source, R.id.nav_set2, "method 'OnClickSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.nav_set1, "method 'OnClickInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickInfo();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the view references once the view hierarchy is gone. After this
    // call any use of these fields in the activity would hit null.
    target.tvTitleTitle = null;
    target.act1 = null;
    target.act2 = null;
    target.act3 = null;
    target.act1Tx = null;
    target.act2Tx = null;
    target.act3Tx = null;
    target.min1 = null;
    target.min2 = null;
    target.min3 = null;
    target.tv_status = null;
    target.tv_status_icon = null;
    target.mLightIconImageView = null;
    target.mSettingviewLinearLayout = null;
    target.mStartTextView = null;
    target.mDashLineImageView = null;
    target.mDashLine2ImageView = null;
    target.mActLinearLayout = null;
    target.mAct2LinearLayout = null;
    target.mAct3LinearLayout = null;
  }
}
