/*
 * Wires the views of PayGoodsDialog's layout to the dialog's package-private fields and click
 * handlers, and clears those fields again. bind looks up each id through the ButterKnife Finder,
 * which throws if a required view is absent, then casts it to the field's type. The description
 * strings appear only in those failure messages. Five views get debounced click listeners that
 * forward to target methods: clickNone for layoutJoinVip and layout_buy_board, dismissLayout for
 * rl_root, and onClickGoBuyVip and onClickClose for their buttons. unbind nulls the view fields
 * but leaves the listeners on the views.
 */
package com.ixlanex.brainmusic.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * Generic over T, so the same binder serves PayGoodsDialog and any subclass;
 * ButterKnife.bind(this) in the dialog's onCreate finds it by the $$ViewBinder name suffix.
 */
public class PayGoodsDialog$$ViewBinder<T extends PayGoodsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single View variable is reused for every lookup, and each field is assigned from it before
    // the next findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_vip_discounts_tips, "field 'tvVipDiscountsTips'");
    target.tvVipDiscountsTips = finder.castView(view, R.id.tv_vip_discounts_tips, "field 'tvVipDiscountsTips'");
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = finder.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.icon_goods_title_arrow, "field 'iconGoodsTitleArrow'");
    target.iconGoodsTitleArrow = finder.castView(view, R.id.icon_goods_title_arrow, "field 'iconGoodsTitleArrow'");
    view = finder.findRequiredView(source, R.id.tv_buy_goods_binding_count, "field 'tvBuyGoodsBindingCount'");
    target.tvBuyGoodsBindingCount = finder.castView(view, R.id.tv_buy_goods_binding_count, "field 'tvBuyGoodsBindingCount'");
    view = finder.findRequiredView(source, R.id.tv_buy_goods_binding, "field 'tvBuyGoodsBinding'");
    target.tvBuyGoodsBinding = finder.castView(view, R.id.tv_buy_goods_binding, "field 'tvBuyGoodsBinding'");
    view = finder.findRequiredView(source, R.id.layout_buy_goods_binding, "field 'layoutBuyGoodsBinding'");
    target.layoutBuyGoodsBinding = finder.castView(view, R.id.layout_buy_goods_binding, "field 'layoutBuyGoodsBinding'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_already_use_coupons, "field 'tvAlreadyUseCoupons'");
    target.tvAlreadyUseCoupons = finder.castView(view, R.id.tv_already_use_coupons, "field 'tvAlreadyUseCoupons'");
    view = finder.findRequiredView(source, R.id.tv_balance_title_not_enough, "field 'tvBalanceTitleNotEnough'");
    target.tvBalanceTitleNotEnough = finder.castView(view, R.id.tv_balance_title_not_enough, "field 'tvBalanceTitleNotEnough'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.layout_common_pay, "field 'layoutCommonPay'");
    target.layoutCommonPay = finder.castView(view, R.id.layout_common_pay, "field 'layoutCommonPay'");
    view = finder.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay'");
    target.tvGoPay = finder.castView(view, R.id.tv_go_pay, "field 'tvGoPay'");
    view = finder.findRequiredView(source, R.id.tv_already_none_coupons, "field 'tvAlreadyNoneCoupons'");
    target.tvAlreadyNoneCoupons = finder.castView(view, R.id.tv_already_none_coupons, "field 'tvAlreadyNoneCoupons'");
    view = finder.findRequiredView(source, R.id.layout_coupons, "field 'layoutCoupons'");
    target.layoutCoupons = finder.castView(view, R.id.layout_coupons, "field 'layoutCoupons'");
    view = finder.findRequiredView(source, R.id.icon_back, "field 'iconBack'");
    target.iconBack = finder.castView(view, R.id.icon_back, "field 'iconBack'");
    view = finder.findRequiredView(source, R.id.rv_coupons, "field 'rvCoupons'");
    target.rvCoupons = finder.castView(view, R.id.rv_coupons, "field 'rvCoupons'");
    view = finder.findRequiredView(source, R.id.tv_commit_coupons, "field 'tvCommitCoupons'");
    target.tvCommitCoupons = finder.castView(view, R.id.tv_commit_coupons, "field 'tvCommitCoupons'");
    view = finder.findRequiredView(source, R.id.layout_coupons_board, "field 'layoutCouponsBoard'");
    target.layoutCouponsBoard = finder.castView(view, R.id.layout_coupons_board, "field 'layoutCouponsBoard'");
    view = finder.findRequiredView(source, R.id.icon_wechat_pay_check, "field 'iconWechatPayCheck'");
    target.iconWechatPayCheck = finder.castView(view, R.id.icon_wechat_pay_check, "field 'iconWechatPayCheck'");
    view = finder.findRequiredView(source, R.id.icon_alipay_check, "field 'iconAlipayCheck'");
    target.iconAlipayCheck = finder.castView(view, R.id.icon_alipay_check, "field 'iconAlipayCheck'");
    // This view is both stored in a field and given a click listener, so its description names
    // both. The listener goes on the same view that castView has just returned.
    view = finder.findRequiredView(source, R.id.layout_join_vip, "field 'layoutJoinVip' and method 'clickNone'");
    target.layoutJoinVip = finder.castView(view, R.id.layout_join_vip, "field 'layoutJoinVip'");
    // DebouncingOnClickListener ignores further clicks, across all its instances, until a reset
    // posted to the main thread runs, so a quick double tap calls clickNone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickNone();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance'");
    target.layoutBalance = finder.castView(view, R.id.layout_balance, "field 'layoutBalance'");
    view = finder.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin'");
    target.tvGoLogin = finder.castView(view, R.id.tv_go_login, "field 'tvGoLogin'");
    view = finder.findRequiredView(source, R.id.tv_vip_discount_tips_title, "field 'tvVipDisCountTipsTitle'");
    target.tvVipDisCountTipsTitle = finder.castView(view, R.id.tv_vip_discount_tips_title, "field 'tvVipDisCountTipsTitle'");
    // layout_buy_board has no field. Its only binding is clickNone, which makes it consume taps so
    // they are not handled by rl_root's dismiss listener.
    view = finder.findRequiredView(source, R.id.layout_buy_board, "method 'clickNone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickNone();
      }
    });
    // rl_root is bound only to dismissLayout, so a tap on any part of it that no clickable child
    // covers closes the dialog.
    view = finder.findRequiredView(source, R.id.rl_root, "method 'dismissLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.dismissLayout();
      }
    });
    // tv_go_buy_vip and icon_close get no fields either; only their listeners are set.
    view = finder.findRequiredView(source, R.id.tv_go_buy_vip, "method 'onClickGoBuyVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClickGoBuyVip();
      }
    });
    view = finder.findRequiredView(source, R.id.icon_close, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClickClose();
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order. The click listeners are not removed
   * and keep their reference to target.
   */
  @Override
  public void unbind(T target) {
    target.tvVipDiscountsTips = null;
    target.tvGoodsTitle = null;
    target.iconGoodsTitleArrow = null;
    target.tvBuyGoodsBindingCount = null;
    target.tvBuyGoodsBinding = null;
    target.layoutBuyGoodsBinding = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tvAlreadyUseCoupons = null;
    target.tvBalanceTitleNotEnough = null;
    target.tvBalance = null;
    target.layoutCommonPay = null;
    target.tvGoPay = null;
    target.tvAlreadyNoneCoupons = null;
    target.layoutCoupons = null;
    target.iconBack = null;
    target.rvCoupons = null;
    target.tvCommitCoupons = null;
    target.layoutCouponsBoard = null;
    target.iconWechatPayCheck = null;
    target.iconAlipayCheck = null;
    target.layoutJoinVip = null;
    target.layoutBalance = null;
    target.tvGoLogin = null;
    target.tvVipDisCountTipsTitle = null;
  }
}
