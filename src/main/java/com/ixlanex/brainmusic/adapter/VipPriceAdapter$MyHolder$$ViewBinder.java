/*
 * Binds the views of a VipPriceAdapter row holder and releases them again. bind looks up each of
 * six required ids in the row view and stores the view on the holder, cast to the field's type.
 * unbind sets the same six fields back to null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.ixlanex.brainmusic.R;

public class  VipPriceAdapter$MyHolder$$ViewBinder<T extends VipPriceAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view does not match the field type; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
        target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
        view = finder.findRequiredView(source, R.id.tv_vip_mode, "field 'tvVipMode'");
        target.tvVipMode = finder.castView(view, R.id.tv_vip_mode, "field 'tvVipMode'");
        view = finder.findRequiredView(source, R.id.tv_avg_month_price, "field 'tvAvgMonthPrice'");
        target.tvAvgMonthPrice = finder.castView(view, R.id.tv_avg_month_price, "field 'tvAvgMonthPrice'");
        view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
        target.tvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
        target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the holder stop referring to the row's views.
        target.tvRecommend = null;
        target.tvVipMode = null;
        target.tvAvgMonthPrice = null;
        target.tvOriginPrice = null;
        target.tvPrice = null;
        target.layoutBg = null;
    }
}
