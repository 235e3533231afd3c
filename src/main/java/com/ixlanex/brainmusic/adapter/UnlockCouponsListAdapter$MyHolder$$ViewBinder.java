/*
 * Binds every view of a coupon list row to the matching field of
 * UnlockCouponsListAdapter.MyHolder, and clears those fields again. ButterKnife runs bind when the
 * holder constructor calls ButterKnife.bind(this, itemView), passing the inflated row as source.
 * Each field is found by resource id and then cast to the field's declared type. unbind is the
 * reverse step and sets the same fields to null. Both methods must cover the same set of fields,
 * so a field added to one belongs in the other too.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * The class name is the holder's binary name plus $$ViewBinder, which is the name ButterKnife
 * looks up at runtime for MyHolder, so renaming either side breaks the lookup. T is bounded by
 * MyHolder so the fields can be assigned directly, which requires them not to be private.
 */
public class UnlockCouponsListAdapter$MyHolder$$ViewBinder<T extends UnlockCouponsListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup throws when the id is absent from source, and each cast throws when the
     * view is not of the field's type; the quoted field text only appears in those error messages.
     * The adapter inflates one of two row layouts depending on selection, so both layouts need all
     * 22 of these ids with compatible view types, or creating a holder fails.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused scratch variable holding the last found view until it is cast into its field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.icon_expand, "field 'iconExpand'");
        target.iconExpand = (IconTextView) finder.castView(view, R.id.icon_expand, "field 'iconExpand'");
        view = finder.findRequiredView(source, R.id.img_bg1, "field 'imgBg1'");
        target.imgBg1 = (MyImageView) finder.castView(view, R.id.img_bg1, "field 'imgBg1'");
        view = finder.findRequiredView(source, R.id.layout_img_bg1, "field 'layoutImgBg1'");
        target.layoutImgBg1 = (RoundCornerRelativeLayout) finder.castView(view, R.id.layout_img_bg1, "field 'layoutImgBg1'");
        view = finder.findRequiredView(source, R.id.tv_discount_count, "field 'tvDiscountCount'");
        target.tvDiscountCount = (TextView) finder.castView(view, R.id.tv_discount_count, "field 'tvDiscountCount'");
        view = finder.findRequiredView(source, R.id.tv_discount_count_vip_only, "field 'tvDiscountCountVipOnly'");
        target.tvDiscountCountVipOnly = (TextView) finder.castView(view, R.id.tv_discount_count_vip_only, "field 'tvDiscountCountVipOnly'");
        view = finder.findRequiredView(source, R.id.layout_coupons_type_count, "field 'layoutCouponsTypeCount'");
        target.layoutCouponsTypeCount = (LinearLayout) finder.castView(view, R.id.layout_coupons_type_count, "field 'layoutCouponsTypeCount'");
        view = finder.findRequiredView(source, R.id.tv_discount_price_head, "field 'tvDiscountPriceHead'");
        target.tvDiscountPriceHead = (TextView) finder.castView(view, R.id.tv_discount_price_head, "field 'tvDiscountPriceHead'");
        view = finder.findRequiredView(source, R.id.tv_discount_price, "field 'tvDiscountPrice'");
        target.tvDiscountPrice = (TextView) finder.castView(view, R.id.tv_discount_price, "field 'tvDiscountPrice'");
        view = finder.findRequiredView(source, R.id.tv_conditions, "field 'tvConditions'");
        target.tvConditions = (TextView) finder.castView(view, R.id.tv_conditions, "field 'tvConditions'");
        view = finder.findRequiredView(source, R.id.layout_coupons_type_discount, "field 'layoutCouponsTypeDiscount'");
        target.layoutCouponsTypeDiscount = (LinearLayout) finder.castView(view, R.id.layout_coupons_type_discount, "field 'layoutCouponsTypeDiscount'");
        view = finder.findRequiredView(source, R.id.img_use, "field 'imgUse'");
        target.imgUse = (MyImageView) finder.castView(view, R.id.img_use, "field 'imgUse'");
        view = finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'");
        target.tvUse = (TextView) finder.castView(view, R.id.tv_use, "field 'tvUse'");
        view = finder.findRequiredView(source, R.id.icon_select, "field 'iconSelect'");
        target.iconSelect = (IconTextView) finder.castView(view, R.id.icon_select, "field 'iconSelect'");
        // layoutSelect must be a RelativeLayout in the row layout to match its declared type in
        // MyHolder; a mismatch is caught only at runtime by castView, not at compile time.
        view = finder.findRequiredView(source, R.id.layout_select, "field 'layoutSelect'");
        target.layoutSelect = (RelativeLayout) finder.castView(view, R.id.layout_select, "field 'layoutSelect'");
        view = finder.findRequiredView(source, R.id.tv_coupons_tag, "field 'tvCouponsTag'");
        target.tvCouponsTag = (TextView) finder.castView(view, R.id.tv_coupons_tag, "field 'tvCouponsTag'");
        view = finder.findRequiredView(source, R.id.tv_coupons_title, "field 'tvCouponsTitle'");
        target.tvCouponsTitle = (TextView) finder.castView(view, R.id.tv_coupons_title, "field 'tvCouponsTitle'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
        target.tvNew = (TextView) finder.castView(view, R.id.tv_new, "field 'tvNew'");
        view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
        target.imgVip = (ImageView) finder.castView(view, R.id.img_vip, "field 'imgVip'");
        view = finder.findRequiredView(source, R.id.layout_vip_img, "field 'layoutVipImg'");
        target.layoutVipImg = (RelativeLayout) finder.castView(view, R.id.layout_vip_img, "field 'layoutVipImg'");
        // The adapter attaches its expand and collapse click listener to this view, so it must
        // exist in both row layouts.
        view = finder.findRequiredView(source, R.id.layout_desc, "field 'layoutDesc'");
        target.layoutDesc = (RoundCornerRelativeLayout) finder.castView(view, R.id.layout_desc, "field 'layoutDesc'");
    }

    /**
     * Nulls the 22 fields set in bind so the holder no longer references the row's views; it does
     * nothing else and leaves the click listeners set by the adapter in place.
     */
    @Override
    public void unbind(T target) {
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
