/*
 * Looks up five views of the coupon list layout by id, casts each to its widget type and assigns
 * it to the matching package-private field of CouponsListFragment. unbind clears the same five
 * fields. Each lookup uses ButterKnife's required variant, so a layout without one of these ids
 * fails during bind instead of leaving a null field. bind has to run before
 * CouponsListFragment.initView, which uses all five fields straight away.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class CouponsListFragment$$ViewBinder<T extends CouponsListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The quoted field name only labels the error
        // reported when a view is missing or has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (StressRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.empty_coupon_layout, "field 'vEmptyCouponLayout'");
        target.vEmptyCouponLayout = (LinearLayout) finder.castView(view, R.id.empty_coupon_layout, "field 'vEmptyCouponLayout'");
        view = finder.findRequiredView(source, R.id.empty_coupon_image, "field 'vEmptyCouponImage'");
        target.vEmptyCouponImage = (ImageView) finder.castView(view, R.id.empty_coupon_image, "field 'vEmptyCouponImage'");
        view = finder.findRequiredView(source, R.id.empty_coupon_tip_text, "field 'vEmptyCouponTipText'");
        target.vEmptyCouponTipText = (TextView) finder.castView(view, R.id.empty_coupon_tip_text, "field 'vEmptyCouponTipText'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields means the fragment no longer references views from a hierarchy that
        // has been torn down.
        target.rvList = null;
        target.refreshLayout = null;
        target.vEmptyCouponLayout = null;
        target.vEmptyCouponImage = null;
        target.vEmptyCouponTipText = null;
    }
}
