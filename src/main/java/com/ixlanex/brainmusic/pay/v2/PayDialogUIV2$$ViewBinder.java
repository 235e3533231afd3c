/*
 * Connects PayDialogUIV2's view fields to the views of an inflated layout and later releases them.
 * bind looks up each view by resource id through the ButterKnife Finder. Where the field type is
 * narrower than View, it casts the view to that type, then stores it on the target, and it also
 * wires the close button to target.close(). unbind sets the same fields back to null.
 * PayDialogUIV2 calls ButterKnife.bind with its root view after inflation, so every field below
 * stays non-null from then until unbind runs.
 */
package com.ixlanex.brainmusic.pay.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.IconFontTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter is bounded by PayDialogUIV2, so the binder can serve that class or a subclass
 * and write straight to its package-private fields, which only works while both classes share this
 * package.
 */
public class PayDialogUIV2$$ViewBinder<T extends PayDialogUIV2> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes ButterKnife
   * throw an error that carries the quoted field description, instead of leaving a null field
   * behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference, kept because the close button needs both a field assignment and a click
    // listener from the same lookup.
    View view;
    // Fields declared as plain View skip the castView step; the raw result is assigned with only a
    // Java cast.
    target.vMainInfoPanel = (View) finder.findRequiredView(source, R.id.main_info_panel, "field 'vMainInfoPanel'");
    target.vHeader = (View) finder.findRequiredView(source, R.id.header, "field 'vHeader'");
    // castView does the cast to the field's type, TextView here. If the layout holds a view of
    // another class, it fails with an error naming the id and field rather than a bare
    // ClassCastException.
    target.vHeaderTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'vHeaderTitle'"), R.id.header_title, "field 'vHeaderTitle'");
    target.vHeaderDesc = finder.castView((View) finder.findRequiredView(source, R.id.header_desc, "field 'vHeaderDesc'"), R.id.header_desc, "field 'vHeaderDesc'");
    target.vHeaderBtn = finder.castView((View) finder.findRequiredView(source, R.id.header_btn, "field 'vHeaderBtn'"), R.id.header_btn, "field 'vHeaderBtn'");
    target.vHeaderBtnText = finder.castView((View) finder.findRequiredView(source, R.id.header_btn_text, "field 'vHeaderBtnText'"), R.id.header_btn_text, "field 'vHeaderBtnText'");
    // The same pattern applies to the RoundCornerRelativeLayout backgrounds, so a layout change to
    // another view class fails here at bind time, not later when PayDialogUIV2 calls setBgColor.
    target.vBg = finder.castView((View) finder.findRequiredView(source, R.id.bg, "field 'vBg'"), R.id.bg, "field 'vBg'");
    target.vUserInfoLayout = (View) finder.findRequiredView(source, R.id.user_info_layout, "field 'vUserInfoLayout'");
    target.vAvatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'vAvatar'"), R.id.avatar, "field 'vAvatar'");
    target.vUserName = finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field 'vUserName'"), R.id.user_name, "field 'vUserName'");
    // The description names both the field and the close method because this one lookup feeds
    // both.
    view = (View) finder.findRequiredView(source, R.id.close_btn, "field 'vCloseBtn' and method 'close'");
    target.vCloseBtn = finder.castView(view, R.id.close_btn, "field 'vCloseBtn'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only method binding in this class; every other click listener in the dialog
        // is set by PayDialogUIV2's own setup methods.
        target.close();
      }
    });
    // vGoodsInfoLayout is a RoundCornerRelativeLayout, and setupGoodsInfo ties its visibility to
    // the config's show-goods flag.
    target.vGoodsInfoLayout = finder.castView((View) finder.findRequiredView(source, R.id.goods_info_layout, "field 'vGoodsInfoLayout'"), R.id.goods_info_layout, "field 'vGoodsInfoLayout'");
    target.vGoodsName = finder.castView((View) finder.findRequiredView(source, R.id.goods_name, "field 'vGoodsName'"), R.id.goods_name, "field 'vGoodsName'");
    target.vGoodsPrice = finder.castView((View) finder.findRequiredView(source, R.id.goods_price, "field 'vGoodsPrice'"), R.id.goods_price, "field 'vGoodsPrice'");
    target.vHalfDotLeft = finder.castView((View) finder.findRequiredView(source, R.id.half_dot_left, "field 'vHalfDotLeft'"), R.id.half_dot_left, "field 'vHalfDotLeft'");
    target.vDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'vDivider'");
    target.vHalfDotRight = finder.castView((View) finder.findRequiredView(source, R.id.half_dot_right, "field 'vHalfDotRight'"), R.id.half_dot_right, "field 'vHalfDotRight'");
    // Coupon row container; setupCoupons puts the listener that opens the coupon panel on it.
    target.vCouponsLayout = (View) finder.findRequiredView(source, R.id.coupons_layout, "field 'vCouponsLayout'");
    target.vCouponsTitle = finder.castView((View) finder.findRequiredView(source, R.id.coupons_title, "field 'vCouponsTitle'"), R.id.coupons_title, "field 'vCouponsTitle'");
    target.vCouponsTipLayout = (View) finder.findRequiredView(source, R.id.coupons_tip_layout, "field 'vCouponsTipLayout'");
    target.vCouponsTip = finder.castView((View) finder.findRequiredView(source, R.id.coupons_tip, "field 'vCouponsTip'"), R.id.coupons_tip, "field 'vCouponsTip'");
    target.vCouponsTipArrow = finder.castView((View) finder.findRequiredView(source, R.id.coupons_tip_arrow, "field 'vCouponsTipArrow'"), R.id.coupons_tip_arrow, "field 'vCouponsTipArrow'");
    target.vCouponsNoChooseTipLayout = (View) finder.findRequiredView(source, R.id.coupons_no_choose_tip_layout, "field 'vCouponsNoChooseTipLayout'");
    target.vCouponsNoChooseTip = finder.castView((View) finder.findRequiredView(source, R.id.coupons_no_choose_tip, "field 'vCouponsNoChooseTip'"), R.id.coupons_no_choose_tip, "field 'vCouponsNoChooseTip'");
    target.vCouponsNoChooseTipArrow = finder.castView((View) finder.findRequiredView(source, R.id.coupons_no_choose_tip_arrow, "field 'vCouponsNoChooseTipArrow'"), R.id.coupons_no_choose_tip_arrow, "field 'vCouponsNoChooseTipArrow'");
    target.vShellNumTitle = finder.castView((View) finder.findRequiredView(source, R.id.shell_num_title, "field 'vShellNumTitle'"), R.id.shell_num_title, "field 'vShellNumTitle'");
    target.vShellInsufficientTip = finder.castView((View) finder.findRequiredView(source, R.id.shell_insufficient_tip, "field 'vShellInsufficientTip'"), R.id.shell_insufficient_tip, "field 'vShellInsufficientTip'");
    target.vShellNum = finder.castView((View) finder.findRequiredView(source, R.id.shell_num, "field 'vShellNum'"), R.id.shell_num, "field 'vShellNum'");
    target.vPayWayBg = finder.castView((View) finder.findRequiredView(source, R.id.pay_way_bg, "field 'vPayWayBg'"), R.id.pay_way_bg, "field 'vPayWayBg'");
    target.vPayWayTitle = finder.castView((View) finder.findRequiredView(source, R.id.pay_way_title, "field 'vPayWayTitle'"), R.id.pay_way_title, "field 'vPayWayTitle'");
    // The pay-way row containers are bound as plain Views, and changeSelectPayWay is reached
    // through the listeners that setupPayWay sets on them.
    target.vWechatLayout = (View) finder.findRequiredView(source, R.id.wechat_layout, "field 'vWechatLayout'");
    target.vWechatIcon = finder.castView((View) finder.findRequiredView(source, R.id.wechat_icon, "field 'vWechatIcon'"), R.id.wechat_icon, "field 'vWechatIcon'");
    target.vWechatName = finder.castView((View) finder.findRequiredView(source, R.id.wechat_name, "field 'vWechatName'"), R.id.wechat_name, "field 'vWechatName'");
    target.vWechatSelect = finder.castView((View) finder.findRequiredView(source, R.id.wechat_select, "field 'vWechatSelect'"), R.id.wechat_select, "field 'vWechatSelect'");
    target.vAlipayLayout = (View) finder.findRequiredView(source, R.id.alipay_layout, "field 'vAlipayLayout'");
    target.vAlipayIcon = finder.castView((View) finder.findRequiredView(source, R.id.alipay_icon, "field 'vAlipayIcon'"), R.id.alipay_icon, "field 'vAlipayIcon'");
    target.vAlipayName = finder.castView((View) finder.findRequiredView(source, R.id.alipay_name, "field 'vAlipayName'"), R.id.alipay_name, "field 'vAlipayName'");
    target.vAlipaySelect = finder.castView((View) finder.findRequiredView(source, R.id.alipay_select, "field 'vAlipaySelect'"), R.id.alipay_select, "field 'vAlipaySelect'");
    target.vDivider2 = (View) finder.findRequiredView(source, R.id.divider2, "field 'vDivider2'");
    target.vNoLoginTip = finder.castView((View) finder.findRequiredView(source, R.id.no_login_tip, "field 'vNoLoginTip'"), R.id.no_login_tip, "field 'vNoLoginTip'");
    target.vBottomBar = (View) finder.findRequiredView(source, R.id.bottom_bar, "field 'vBottomBar'");
    target.vTotalPriceText = finder.castView((View) finder.findRequiredView(source, R.id.total_price_text, "field 'vTotalPriceText'"), R.id.total_price_text, "field 'vTotalPriceText'");
    target.vTotalGoodsPrice = finder.castView((View) finder.findRequiredView(source, R.id.total_goods_price, "field 'vTotalGoodsPrice'"), R.id.total_goods_price, "field 'vTotalGoodsPrice'");
    target.vTotalShellText = finder.castView((View) finder.findRequiredView(source, R.id.total_shell_text, "field 'vTotalShellText'"), R.id.total_shell_text, "field 'vTotalShellText'");
    target.vPayBtn = finder.castView((View) finder.findRequiredView(source, R.id.pay_btn, "field 'vPayBtn'"), R.id.pay_btn, "field 'vPayBtn'");
    // vPayBtn is the clickable container whose listener renderBottomBar replaces on each render,
    // while vPay is the TextView whose label switches between the two purchase texts.
    target.vPay = finder.castView((View) finder.findRequiredView(source, R.id.pay, "field 'vPay'"), R.id.pay, "field 'vPay'");
    target.vPayBtnTip = finder.castView((View) finder.findRequiredView(source, R.id.pay_btn_tip, "field 'vPayBtnTip'"), R.id.pay_btn_tip, "field 'vPayBtnTip'");
    // The visibility of vCouponsPanel doubles as the open or closed state that isOpenCouponPanel
    // reads.
    target.vCouponsPanel = finder.castView((View) finder.findRequiredView(source, R.id.coupons_panel, "field 'vCouponsPanel'"), R.id.coupons_panel, "field 'vCouponsPanel'");
    target.vCouponsBackLayout = (View) finder.findRequiredView(source, R.id.coupons_back_layout, "field 'vCouponsBackLayout'");
    target.vCouponsBackText = finder.castView((View) finder.findRequiredView(source, R.id.coupons_back_text, "field 'vCouponsBackText'"), R.id.coupons_back_text, "field 'vCouponsBackText'");
    target.vCouponsPanelTitle = finder.castView((View) finder.findRequiredView(source, R.id.coupons_panel_title, "field 'vCouponsPanelTitle'"), R.id.coupons_panel_title, "field 'vCouponsPanelTitle'");
    // Bound as a RecyclerView; setupCouponsPanel later gives it a LinearLayoutManager and the
    // coupon adapter.
    target.vCouponsList = finder.castView((View) finder.findRequiredView(source, R.id.coupons_list, "field 'vCouponsList'"), R.id.coupons_list, "field 'vCouponsList'");
    target.vConfirmCouponsLayout = (View) finder.findRequiredView(source, R.id.confirm_coupons_layout, "field 'vConfirmCouponsLayout'");
    target.vConfirmCouponsBtn = finder.castView((View) finder.findRequiredView(source, R.id.confirm_coupons_btn, "field 'vConfirmCouponsBtn'"), R.id.confirm_coupons_btn, "field 'vConfirmCouponsBtn'");
    target.vConfirmCouponsText = finder.castView((View) finder.findRequiredView(source, R.id.confirm_coupons_text, "field 'vConfirmCouponsText'"), R.id.confirm_coupons_text, "field 'vConfirmCouponsText'");
    target.vEmptyCouponLayout = (View) finder.findRequiredView(source, R.id.empty_coupon_layout, "field 'vEmptyCouponLayout'");
    target.vEmptyCouponImage = finder.castView((View) finder.findRequiredView(source, R.id.empty_coupon_image, "field 'vEmptyCouponImage'"), R.id.empty_coupon_image, "field 'vEmptyCouponImage'");
    target.vEmptyCouponTipText = finder.castView((View) finder.findRequiredView(source, R.id.empty_coupon_tip_text, "field 'vEmptyCouponTipText'"), R.id.empty_coupon_tip_text, "field 'vEmptyCouponTipText'");
    // This spacer and the placeholder on the next line are bound as plain Views because
    // setupNavigationBar only changes their layout height.
    target.vCouponsPanelBottomSpace = (View) finder.findRequiredView(source, R.id.coupons_panel_bottom_space, "field 'vCouponsPanelBottomSpace'");
    target.vNavigationBarPlaceholder = (View) finder.findRequiredView(source, R.id.navigation_bar_placeholder, "field 'vNavigationBarPlaceholder'");
  }

  /**
   * Clears every field assigned in bind so the target no longer holds the views after teardown;
   * any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    // The order mirrors bind, but it has no effect on behaviour since each line is an independent
    // null assignment.
    target.vMainInfoPanel = null;
    target.vHeader = null;
    target.vHeaderTitle = null;
    target.vHeaderDesc = null;
    target.vHeaderBtn = null;
    target.vHeaderBtnText = null;
    target.vBg = null;
    target.vUserInfoLayout = null;
    target.vAvatar = null;
    target.vUserName = null;
    target.vCloseBtn = null;
    target.vGoodsInfoLayout = null;
    target.vGoodsName = null;
    target.vGoodsPrice = null;
    target.vHalfDotLeft = null;
    target.vDivider = null;
    target.vHalfDotRight = null;
    target.vCouponsLayout = null;
    target.vCouponsTitle = null;
    target.vCouponsTipLayout = null;
    target.vCouponsTip = null;
    target.vCouponsTipArrow = null;
    target.vCouponsNoChooseTipLayout = null;
    target.vCouponsNoChooseTip = null;
    target.vCouponsNoChooseTipArrow = null;
    target.vShellNumTitle = null;
    target.vShellInsufficientTip = null;
    target.vShellNum = null;
    target.vPayWayBg = null;
    target.vPayWayTitle = null;
    target.vWechatLayout = null;
    target.vWechatIcon = null;
    target.vWechatName = null;
    target.vWechatSelect = null;
    target.vAlipayLayout = null;
    target.vAlipayIcon = null;
    target.vAlipayName = null;
    target.vAlipaySelect = null;
    target.vDivider2 = null;
    target.vNoLoginTip = null;
    target.vBottomBar = null;
    target.vTotalPriceText = null;
    target.vTotalGoodsPrice = null;
    target.vTotalShellText = null;
    target.vPayBtn = null;
    target.vPay = null;
    target.vPayBtnTip = null;
    target.vCouponsPanel = null;
    target.vCouponsBackLayout = null;
    target.vCouponsBackText = null;
    target.vCouponsPanelTitle = null;
    target.vCouponsList = null;
    target.vConfirmCouponsLayout = null;
    target.vConfirmCouponsBtn = null;
    target.vConfirmCouponsText = null;
    target.vEmptyCouponLayout = null;
    target.vEmptyCouponImage = null;
    target.vEmptyCouponTipText = null;
    target.vCouponsPanelBottomSpace = null;
    // This is the last field, matching the final assignment in bind; code that reads these fields
    // after unbind gets null.
    target.vNavigationBarPlaceholder = null;
  }
}
