/*
 * Connects VipJoinActivity's view fields and click handlers to the inflated layout, following
 * ButterKnife's ViewBinder contract. bind looks up each layout id through the Finder, casts the
 * view to the field's declared type and stores it on the target. For four of those views it also
 * installs a click listener that calls back into the activity. unbind reverses the field part: it
 * nulls every field that bind set, so the activity stops holding its views. The field names and
 * ids here have to stay in step with the @Bind and @OnClick annotations in the activity.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * T is bounded to VipJoinActivity so the binder can write the activity's package-private fields
 * directly, which works because both classes sit in the same package.
 */
public class VipJoinActivity$$ViewBinder<T extends VipJoinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // source is what the Finder searches, here the activity passed to ButterKnife.bind(this).
    // findRequiredView fails with the description string in its message when an id is absent, so
    // every id listed must exist in the inflated layout. The single local view is reused for each
    // lookup, so each listener attaches to the view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickTitleBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap on back calls onClickTitleBack once; the callback ignores the
    // clicked view and goes straight to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitleBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    target.imgTitleRightButton = finder.castView(view, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    // This id backs both the tvWebviewShare field and the onClickMore handler that builds the
    // overflow popup, so one description string covers both uses.
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare' and method 'onClickMore'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.tv_vip_title, "field 'tvVipTitle'");
    target.tvVipTitle = finder.castView(view, R.id.tv_vip_title, "field 'tvVipTitle'");
    view = finder.findRequiredView(source, R.id.user_vip_state, "field 'userVipState'");
    target.userVipState = finder.castView(view, R.id.user_vip_state, "field 'userVipState'");
    view = finder.findRequiredView(source, R.id.tv_icon_vip, "field 'tvIconVip'");
    target.tvIconVip = finder.castView(view, R.id.tv_icon_vip, "field 'tvIconVip'");
    view = finder.findRequiredView(source, R.id.rv_price, "field 'rvPrice'");
    target.rvPrice = finder.castView(view, R.id.rv_price, "field 'rvPrice'");
    view = finder.findRequiredView(source, R.id.tv_check_vip_subscribe, "field 'tvCheckVipSubscribe'");
    target.tvCheckVipSubscribe = finder.castView(view, R.id.tv_check_vip_subscribe, "field 'tvCheckVipSubscribe'");
    view = finder.findRequiredView(source, R.id.layout_check_subscribe, "field 'layoutCheckSubscribe'");
    target.layoutCheckSubscribe = finder.castView(view, R.id.layout_check_subscribe, "field 'layoutCheckSubscribe'");
    view = finder.findRequiredView(source, R.id.layout_analyze, "field 'layoutAnalyze'");
    target.layoutAnalyze = finder.castView(view, R.id.layout_analyze, "field 'layoutAnalyze'");
    view = finder.findRequiredView(source, R.id.sleep_analyze, "field 'sleepAnalyze'");
    target.sleepAnalyze = finder.castView(view, R.id.sleep_analyze, "field 'sleepAnalyze'");
    view = finder.findRequiredView(source, R.id.tv_user_equity_title, "field 'tvUserEquityTitle'");
    target.tvUserEquityTitle = finder.castView(view, R.id.tv_user_equity_title, "field 'tvUserEquityTitle'");
    view = finder.findRequiredView(source, R.id.layout_user_equity_title, "field 'layoutUserEquityTitle'");
    target.layoutUserEquityTitle = finder.castView(view, R.id.layout_user_equity_title, "field 'layoutUserEquityTitle'");
    view = finder.findRequiredView(source, R.id.tv_user_equity_intro, "field 'tvUserEquityIntro'");
    target.tvUserEquityIntro = finder.castView(view, R.id.tv_user_equity_intro, "field 'tvUserEquityIntro'");
    view = finder.findRequiredView(source, R.id.layout_user_equity_intro, "field 'layoutUserEquityIntro'");
    target.layoutUserEquityIntro = finder.castView(view, R.id.layout_user_equity_intro, "field 'layoutUserEquityIntro'");
    view = finder.findRequiredView(source, R.id.tv_vip_recommend, "field 'tvVipRecommend'");
    target.tvVipRecommend = finder.castView(view, R.id.tv_vip_recommend, "field 'tvVipRecommend'");
    view = finder.findRequiredView(source, R.id.rv_recommend, "field 'rvRecommend'");
    target.rvRecommend = finder.castView(view, R.id.rv_recommend, "field 'rvRecommend'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // Two different buttons get two different handlers: this one only scrolls to the top, while
    // tv_go_join_vip below starts the login or payment flow.
    view = finder.findRequiredView(source, R.id.tv_vip_join, "field 'tvVipJoin' and method 'onClickVipJoin'");
    target.tvVipJoin = finder.castView(view, R.id.tv_vip_join, "field 'tvVipJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVipJoin();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_join_vip, "field 'tvGoJoinVip' and method 'onClickGoPay'");
    target.tvGoJoinVip = finder.castView(view, R.id.tv_go_join_vip, "field 'tvGoJoinVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoPay();
      }
    });
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.layout_vip_bg_root, "field 'layoutVipBgRoot'");
    target.layoutVipBgRoot = finder.castView(view, R.id.layout_vip_bg_root, "field 'layoutVipBgRoot'");
    view = finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'");
    target.imgBg = finder.castView(view, R.id.img_bg, "field 'imgBg'");
    view = finder.findRequiredView(source, R.id.snow_view, "field 'snowView'");
    target.snowView = finder.castView(view, R.id.snow_view, "field 'snowView'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_tips, "field 'tvSubscribeTips'");
    target.tvSubscribeTips = finder.castView(view, R.id.tv_subscribe_tips, "field 'tvSubscribeTips'");
    view = finder.findRequiredView(source, R.id.tv_user_already_subscribe, "field 'tvUserAlreadySubscribe'");
    target.tvUserAlreadySubscribe = finder.castView(view, R.id.tv_user_already_subscribe, "field 'tvUserAlreadySubscribe'");
    view = finder.findRequiredView(source, R.id.img_vip_head, "field 'imgVipHead'");
    target.imgVipHead = finder.castView(view, R.id.img_vip_head, "field 'imgVipHead'");
    view = finder.findRequiredView(source, R.id.img_snow_payment, "field 'imgSnowPayment'");
    target.imgSnowPayment = finder.castView(view, R.id.img_snow_payment, "field 'imgSnowPayment'");
    view = finder.findRequiredView(source, R.id.img_payment_bg, "field 'imgPaymentBg'");
    target.imgPaymentBg = finder.castView(view, R.id.img_payment_bg, "field 'imgPaymentBg'");
    view = finder.findRequiredView(source, R.id.sleep_analyze_temp, "field 'layoutSleepAnalyzeTemp'");
    target.layoutSleepAnalyzeTemp = finder.castView(view, R.id.sleep_analyze_temp, "field 'layoutSleepAnalyzeTemp'");
    // The field is a plain View, so no castView step is needed and the found view is assigned as
    // is.
    view = finder.findRequiredView(source, R.id.view_bg_supplement, "field 'viewBgSupplement'");
    target.viewBgSupplement = view;
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners installed in bind stay on the views and
    // keep their captured reference to the target until the views themselves are released.
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.imgTitleRightButton = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.tvVipTitle = null;
    target.userVipState = null;
    target.tvIconVip = null;
    target.rvPrice = null;
    target.tvCheckVipSubscribe = null;
    target.layoutCheckSubscribe = null;
    target.layoutAnalyze = null;
    target.sleepAnalyze = null;
    target.tvUserEquityTitle = null;
    target.layoutUserEquityTitle = null;
    target.tvUserEquityIntro = null;
    target.layoutUserEquityIntro = null;
    target.tvVipRecommend = null;
    target.rvRecommend = null;
    target.scrollView = null;
    target.tvVipJoin = null;
    target.tvGoJoinVip = null;
    target.root = null;
    target.layoutVipBgRoot = null;
    target.imgBg = null;
    target.snowView = null;
    target.tvSubscribeTips = null;
    target.tvUserAlreadySubscribe = null;
    target.imgVipHead = null;
    target.imgSnowPayment = null;
    target.imgPaymentBg = null;
    target.layoutSleepAnalyzeTemp = null;
    target.viewBgSupplement = null;
  }
}
