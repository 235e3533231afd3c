/*
 * Connects a VipDialog's fields and click handlers to the views in its layout, and later clears
 * those fields. bind looks up each view by resource id in source through the finder, casts it to
 * the field's type and stores it on target. The join and close views also get debounced click
 * listeners that call target's onClickJoin and onClickClose. unbind nulls all fifteen fields that
 * bind sets, so it belongs after bind, and it leaves the listeners attached to the views.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class VipDialog$$ViewBinder<T extends VipDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string passed with each id names the field that needs it, so a required view
    // missing from source fails with an error naming that field. The local view is reused for
    // every lookup.
    view = finder.findRequiredView(source, R.id.tv_vip_desc, "field 'tvVipDesc'");
    target.tvVipDesc = finder.castView(view, R.id.tv_vip_desc, "field 'tvVipDesc'");
    // This one view is both stored in a field and given a click handler, so its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.tv_vip_join, "field 'tvVipJoin' and method 'onClickJoin'");
    target.tvVipJoin = finder.castView(view, R.id.tv_vip_join, "field 'tvVipJoin'");
    // The debouncing listener ignores clicks that follow too closely, so a quick double tap on
    // join starts the join flow only once. target is final so the anonymous listener can capture
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickJoin();
      }
    });
    // The close view is handled the same way as join: it is stored and wired to onClickClose.
    view = finder.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onClickClose'");
    target.layoutClose = finder.castView(view, R.id.layout_close, "field 'layoutClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickClose();
      }
    });
    // From here on the views are only stored. layoutBuyUnlock gets its click listener later, in
    // VipDialog.onCreate, and only when the purchase row is shown.
    view = finder.findRequiredView(source, R.id.tv_icon_, "field 'tvIcon'");
    target.tvIcon = finder.castView(view, R.id.tv_icon_, "field 'tvIcon'");
    view = finder.findRequiredView(source, R.id.img_goods_icon, "field 'imgGoodsIcon'");
    target.imgGoodsIcon = finder.castView(view, R.id.img_goods_icon, "field 'imgGoodsIcon'");
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = finder.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_origin_price, "field 'tvGoodsOriginPrice'");
    target.tvGoodsOriginPrice = finder.castView(view, R.id.tv_goods_origin_price, "field 'tvGoodsOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_buy, "field 'tvGoodsBuy'");
    target.tvGoodsBuy = finder.castView(view, R.id.tv_goods_buy, "field 'tvGoodsBuy'");
    view = finder.findRequiredView(source, R.id.layout_buy_unlock, "field 'layoutBuyUnlock'");
    target.layoutBuyUnlock = finder.castView(view, R.id.layout_buy_unlock, "field 'layoutBuyUnlock'");
    view = finder.findRequiredView(source, R.id.layout_tv_limit_time_coupon, "field 'layoutLimitTimeCoupon'");
    target.layoutLimitTimeCoupon = finder.castView(view, R.id.layout_tv_limit_time_coupon, "field 'layoutLimitTimeCoupon'");
    view = finder.findRequiredView(source, R.id.tv_limit_time_coupon_prefix, "field 'tvLimitTimeCouponPrefix'");
    target.tvLimitTimeCouponPrefix = finder.castView(view, R.id.tv_limit_time_coupon_prefix, "field 'tvLimitTimeCouponPrefix'");
    view = finder.findRequiredView(source, R.id.tv_limit_time_coupon, "field 'tvLimitTimeCoupon'");
    target.tvLimitTimeCoupon = finder.castView(view, R.id.tv_limit_time_coupon, "field 'tvLimitTimeCoupon'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_vip_title, "field 'tvVipTitle'");
    target.tvVipTitle = finder.castView(view, R.id.tv_vip_title, "field 'tvVipTitle'");
  }

  /**
   * Drops each view reference so target no longer holds the view tree. The views and the listeners
   * bind attached are not touched.
   */
  @Override public void unbind(T target) {
    target.tvVipDesc = null;
    target.tvVipJoin = null;
    target.layoutClose = null;
    target.tvIcon = null;
    target.imgGoodsIcon = null;
    target.tvGoodsTitle = null;
    target.tvGoodsPrice = null;
    target.tvGoodsOriginPrice = null;
    target.tvGoodsBuy = null;
    target.layoutBuyUnlock = null;
    target.layoutLimitTimeCoupon = null;
    target.tvLimitTimeCouponPrefix = null;
    target.tvLimitTimeCoupon = null;
    target.tvRemark = null;
    target.tvVipTitle = null;
  }
}
