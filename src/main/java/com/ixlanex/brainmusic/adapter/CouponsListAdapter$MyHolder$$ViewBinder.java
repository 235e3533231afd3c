/*
 * Fills every view field of a coupon row holder by resource id, and clears the same fields in
 * unbind. One holder class serves both the usable and the expired coupon layouts, so both layouts
 * must contain every id looked up here, or bind stops at the first one missing. Lookups run in a
 * fixed order: each finds the view in the inflated row and casts it to the field's declared type.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class CouponsListAdapter$MyHolder$$ViewBinder<T extends CouponsListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called from the holder constructor through ButterKnife.bind, with the row's item view as
   * source. findRequiredView throws when an id is missing and castView throws when the view's
   * class does not fit the field, and both name the field through the quoted text.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvDesc and iconExpand form the expandable rules text. The adapter keeps tvDesc on one line
    // unless the coupon is expanded, and switches the iconExpand glyph to match.
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.icon_expand, "field 'iconExpand'");
    target.iconExpand = finder.castView(view, R.id.icon_expand, "field 'iconExpand'");
    view = finder.findRequiredView(source, R.id.img_bg1, "field 'imgBg1'");
    target.imgBg1 = finder.castView(view, R.id.img_bg1, "field 'imgBg1'");
    view = finder.findRequiredView(source, R.id.layout_img_bg1, "field 'layoutImgBg1'");
    target.layoutImgBg1 = finder.castView(view, R.id.layout_img_bg1, "field 'layoutImgBg1'");
    // The adapter shows either layoutCouponsTypeCount or layoutCouponsTypeDiscount depending on
    // the ticket type. It shows or hides tvDiscountCountVipOnly by the VIP-only flag on every row.
    view = finder.findRequiredView(source, R.id.tv_discount_count, "field 'tvDiscountCount'");
    target.tvDiscountCount = finder.castView(view, R.id.tv_discount_count, "field 'tvDiscountCount'");
    view = finder.findRequiredView(source, R.id.tv_discount_count_vip_only, "field 'tvDiscountCountVipOnly'");
    target.tvDiscountCountVipOnly = finder.castView(view, R.id.tv_discount_count_vip_only, "field 'tvDiscountCountVipOnly'");
    view = finder.findRequiredView(source, R.id.layout_coupons_type_count, "field 'layoutCouponsTypeCount'");
    target.layoutCouponsTypeCount = finder.castView(view, R.id.layout_coupons_type_count, "field 'layoutCouponsTypeCount'");
    // tvDiscountPriceHead and tvDiscountPrice are recoloured by the VIP-only flag only in usable
    // rows. tvConditions shows the spending threshold.
    view = finder.findRequiredView(source, R.id.tv_discount_price_head, "field 'tvDiscountPriceHead'");
    target.tvDiscountPriceHead = finder.castView(view, R.id.tv_discount_price_head, "field 'tvDiscountPriceHead'");
    view = finder.findRequiredView(source, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = finder.castView(view, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tv_conditions, "field 'tvConditions'");
    target.tvConditions = finder.castView(view, R.id.tv_conditions, "field 'tvConditions'");
    view = finder.findRequiredView(source, R.id.layout_coupons_type_discount, "field 'layoutCouponsTypeDiscount'");
    target.layoutCouponsTypeDiscount = finder.castView(view, R.id.layout_coupons_type_discount, "field 'layoutCouponsTypeDiscount'");
    // imgUse holds the tap that opens the coupon's link or the VIP join screen. Its image, and the
    // colour of tvUse, change with the VIP-only flag.
    view = finder.findRequiredView(source, R.id.img_use, "field 'imgUse'");
    target.imgUse = finder.castView(view, R.id.img_use, "field 'imgUse'");
    view = finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'");
    target.tvUse = finder.castView(view, R.id.tv_use, "field 'tvUse'");
    view = finder.findRequiredView(source, R.id.icon_select, "field 'iconSelect'");
    target.iconSelect = finder.castView(view, R.id.icon_select, "field 'iconSelect'");
    view = finder.findRequiredView(source, R.id.layout_select, "field 'layoutSelect'");
    target.layoutSelect = finder.castView(view, R.id.layout_select, "field 'layoutSelect'");
    view = finder.findRequiredView(source, R.id.tv_coupons_tag, "field 'tvCouponsTag'");
    target.tvCouponsTag = finder.castView(view, R.id.tv_coupons_tag, "field 'tvCouponsTag'");
    view = finder.findRequiredView(source, R.id.tv_coupons_title, "field 'tvCouponsTitle'");
    target.tvCouponsTitle = finder.castView(view, R.id.tv_coupons_title, "field 'tvCouponsTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // tvNew and layoutVipImg are shown or hidden per coupon, but only in usable rows.
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
    target.tvNew = finder.castView(view, R.id.tv_new, "field 'tvNew'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
    view = finder.findRequiredView(source, R.id.layout_vip_img, "field 'layoutVipImg'");
    target.layoutVipImg = finder.castView(view, R.id.layout_vip_img, "field 'layoutVipImg'");
    // layoutDesc is the tap target that toggles a coupon's expanded state.
    view = finder.findRequiredView(source, R.id.layout_desc, "field 'layoutDesc'");
    target.layoutDesc = finder.castView(view, R.id.layout_desc, "field 'layoutDesc'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is cleared here once, which releases the holder's hold on the
    // row views.
    target.tvDesc = null;
    target.iconExpand = null;
    target.imgBg1 = null;
    target.layoutImgBg1 = null;
    target.tvDiscountCount = null;
    target.tvDiscountCountVipOnly = null;
    target.layoutCouponsTypeCount = null;
    target.tvDiscountPriceHead = null;
    target.tvDiscountPrice = null;
    target.tvConditions = null;
    target.layoutCouponsTypeDiscount = null;
    target.imgUse = null;
    target.tvUse = null;
    target.iconSelect = null;
    target.layoutSelect = null;
    target.tvCouponsTag = null;
    target.tvCouponsTitle = null;
    target.tvDate = null;
    target.tvNew = null;
    target.imgVip = null;
    target.layoutVipImg = null;
    target.layoutDesc = null;
  }
}
