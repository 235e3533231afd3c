/*
 * Connects each view in the pay-VIP dialog's layout to the dialog field of the same purpose, and
 * attaches click handlers to the buy-VIP text and the close icon. bind runs after the dialog's
 * content view is set. Each step looks a view up by id in source, casts it to the field's declared
 * type and stores it on target, so the field types in PayVipDialog must match the views in the
 * layout. unbind reverses this by clearing every field that bind set.
 */
package com.ixlanex.brainmusic.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * Typed on PayVipDialog or a subclass so it can write the dialog's package-private view fields
 * directly; making one of those fields private there would stop this class from compiling.
 */
public class PayVipDialog$$ViewBinder<T extends com.ixlanex.brainmusic.pay.PayVipDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches. The dialog passes itself through ButterKnife.bind(this)
   * after setContentView, so the lookups run against an inflated layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and it holds the view for the pair of lines that
    // follow it; this is what lets the two setOnClickListener calls reach the right view.
    View view;
    // findRequiredView throws when the id is absent from source and puts the quoted description in
    // its message, so every id listed here has to exist in dialog_buy_goods. castView then throws
    // if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.view_vip_bg, "field 'viewVipBg'");
    target.viewVipBg = finder.castView(view, R.id.view_vip_bg, "field 'viewVipBg'");
    view = finder.findRequiredView(source, R.id.tv_vip_discounts_tips, "field 'tvVipDiscountsTips'");
    target.tvVipDiscountsTips = finder.castView(view, R.id.tv_vip_discounts_tips, "field 'tvVipDiscountsTips'");
    // The description names both the field and the click method because this one view serves both;
    // if the view is missing, the error points at both uses.
    view = finder.findRequiredView(source, R.id.tv_go_buy_vip, "field 'tvGoBuyVip' and method 'onClickGoBuyVip'");
    target.tvGoBuyVip = finder.castView(view, R.id.tv_go_buy_vip, "field 'tvGoBuyVip'");
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one. That gate is shared by all such listeners, including the
    // close icon's, so a fast double tap runs onClickGoBuyVip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoBuyVip();
      }
    });
    // Close gets its listener here rather than in onCreate. onClickClose reports buyFail to a set
    // listener before dismissing, so a tap on it counts as an abandoned purchase.
    view = finder.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onClickClose'");
    target.iconClose = finder.castView(view, R.id.icon_close, "field 'iconClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = finder.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.icon_goods_title_arrow, "field 'iconGoodsTitleArrow'");
    target.iconGoodsTitleArrow = finder.castView(view, R.id.icon_goods_title_arrow, "field 'iconGoodsTitleArrow'");
    view = finder.findRequiredView(source, R.id.layout_buy_board_title, "field 'layoutBuyBoardTitle'");
    target.layoutBuyBoardTitle = finder.castView(view, R.id.layout_buy_board_title, "field 'layoutBuyBoardTitle'");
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
    view = finder.findRequiredView(source, R.id.icon_use_coupons_more, "field 'iconUseCouponsMore'");
    target.iconUseCouponsMore = finder.castView(view, R.id.icon_use_coupons_more, "field 'iconUseCouponsMore'");
    view = finder.findRequiredView(source, R.id.tv_balance_title, "field 'tvBalanceTitle'");
    target.tvBalanceTitle = finder.castView(view, R.id.tv_balance_title, "field 'tvBalanceTitle'");
    view = finder.findRequiredView(source, R.id.tv_balance_title_not_enough, "field 'tvBalanceTitleNotEnough'");
    target.tvBalanceTitleNotEnough = finder.castView(view, R.id.tv_balance_title_not_enough, "field 'tvBalanceTitleNotEnough'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    // The WeChat and Alipay rows are bound as plain fields with no handler; the dialog attaches
    // listeners only to their check icons, in onCreate.
    view = finder.findRequiredView(source, R.id.icon_wechat_pay, "field 'iconWechatPay'");
    target.iconWechatPay = finder.castView(view, R.id.icon_wechat_pay, "field 'iconWechatPay'");
    view = finder.findRequiredView(source, R.id.layout_wechat_pay, "field 'layoutWechatPay'");
    target.layoutWechatPay = finder.castView(view, R.id.layout_wechat_pay, "field 'layoutWechatPay'");
    view = finder.findRequiredView(source, R.id.icon_alipay, "field 'iconAlipay'");
    target.iconAlipay = finder.castView(view, R.id.icon_alipay, "field 'iconAlipay'");
    view = finder.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay'");
    target.layoutAlipay = finder.castView(view, R.id.layout_alipay, "field 'layoutAlipay'");
    view = finder.findRequiredView(source, R.id.layout_common_pay, "field 'layoutCommonPay'");
    target.layoutCommonPay = finder.castView(view, R.id.layout_common_pay, "field 'layoutCommonPay'");
    view = finder.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay'");
    target.tvGoPay = finder.castView(view, R.id.tv_go_pay, "field 'tvGoPay'");
    view = finder.findRequiredView(source, R.id.layout_buy_board, "field 'layoutBuyBoard'");
    target.layoutBuyBoard = finder.castView(view, R.id.layout_buy_board, "field 'layoutBuyBoard'");
    view = finder.findRequiredView(source, R.id.tv_already_none_coupons, "field 'tvAlreadyNoneCoupons'");
    target.tvAlreadyNoneCoupons = finder.castView(view, R.id.tv_already_none_coupons, "field 'tvAlreadyNoneCoupons'");
    view = finder.findRequiredView(source, R.id.layout_coupons, "field 'layoutCoupons'");
    target.layoutCoupons = finder.castView(view, R.id.layout_coupons, "field 'layoutCoupons'");
    view = finder.findRequiredView(source, R.id.icon_back, "field 'iconBack'");
    target.iconBack = finder.castView(view, R.id.icon_back, "field 'iconBack'");
    view = finder.findRequiredView(source, R.id.layout_coupons_title, "field 'layoutCouponsTitle'");
    target.layoutCouponsTitle = finder.castView(view, R.id.layout_coupons_title, "field 'layoutCouponsTitle'");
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
    view = finder.findRequiredView(source, R.id.layout_join_vip, "field 'layoutJoinVip'");
    target.layoutJoinVip = finder.castView(view, R.id.layout_join_vip, "field 'layoutJoinVip'");
    view = finder.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance'");
    target.layoutBalance = finder.castView(view, R.id.layout_balance, "field 'layoutBalance'");
    view = finder.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin'");
    target.tvGoLogin = finder.castView(view, R.id.tv_go_login, "field 'tvGoLogin'");
    // spinKit is the last lookup. If any earlier id fails, bind stops at that throw, and every
    // field after it stays null.
    view = finder.findRequiredView(source, R.id.spin_kit, "field 'spinKit'");
    target.spinKit = finder.castView(view, R.id.spin_kit, "field 'spinKit'");
  }

  /**
   * Clears the same fields that bind assigned, in the same order, dropping the dialog's references
   * to its views. The click listeners attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    // Any dialog method that writes to these fields after this, such as autoSelectBiggestCoupons
    // setting tvPrice, would throw a NullPointerException.
    target.viewVipBg = null;
    target.tvVipDiscountsTips = null;
    target.tvGoBuyVip = null;
    target.iconClose = null;
    target.tvGoodsTitle = null;
    target.iconGoodsTitleArrow = null;
    target.layoutBuyBoardTitle = null;
    target.tvBuyGoodsBindingCount = null;
    target.tvBuyGoodsBinding = null;
    target.layoutBuyGoodsBinding = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tvAlreadyUseCoupons = null;
    target.iconUseCouponsMore = null;
    target.tvBalanceTitle = null;
    target.tvBalanceTitleNotEnough = null;
    target.tvBalance = null;
    target.iconWechatPay = null;
    target.layoutWechatPay = null;
    target.iconAlipay = null;
    target.layoutAlipay = null;
    target.layoutCommonPay = null;
    target.tvGoPay = null;
    target.layoutBuyBoard = null;
    target.tvAlreadyNoneCoupons = null;
    target.layoutCoupons = null;
    target.iconBack = null;
    target.layoutCouponsTitle = null;
    target.rvCoupons = null;
    target.tvCommitCoupons = null;
    target.layoutCouponsBoard = null;
    target.iconWechatPayCheck = null;
    target.iconAlipayCheck = null;
    target.layoutJoinVip = null;
    target.layoutBalance = null;
    target.tvGoLogin = null;
    target.spinKit = null;
  }
}
