/*
 * Connects the eight views of a VIP price row to the holder's fields by id. Each view is cast to
 * its field's type: TextView for all but the background, which is a RelativeLayout. Every lookup
 * is required, so the row layout must contain all eight ids or bind fails. unbind sets the same
 * eight fields back to null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class NewVipPriceAdapter$MyHolder$$ViewBinder<T extends NewVipPriceAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_vip_mode, "field 'tvVipMode'");
        target.tvVipMode = (TextView) finder.castView(view, R.id.tv_vip_mode, "field 'tvVipMode'");
        view = finder.findRequiredView(source, R.id.tv_avg_month_price, "field 'tvAvgMonthPrice'");
        target.tvAvgMonthPrice = (TextView) finder.castView(view, R.id.tv_avg_month_price, "field 'tvAvgMonthPrice'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
        target.tvOriginPrice = (TextView) finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
        view = finder.findRequiredView(source, R.id.tv_coupons_discount, "field 'tvCouponsDiscount'");
        target.tvCouponsDiscount = (TextView) finder.castView(view, R.id.tv_coupons_discount, "field 'tvCouponsDiscount'");
        // layout_bg is the view whose background NewVipPriceAdapter swaps to mark the selected
        // plan.
        view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
        target.layoutBg = (RelativeLayout) finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
        view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
        target.tvRecommend = (TextView) finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
        view = finder.findRequiredView(source, R.id.tv_price_head, "field 'tvPriceHead'");
        target.tvPriceHead = (TextView) finder.castView(view, R.id.tv_price_head, "field 'tvPriceHead'");
    }

    @Override
    public void unbind(T target) {
        target.tvVipMode = null;
        target.tvAvgMonthPrice = null;
        target.tvPrice = null;
        target.tvOriginPrice = null;
        target.tvCouponsDiscount = null;
        target.layoutBg = null;
        target.tvRecommend = null;
        target.tvPriceHead = null;
    }
}
