/*
 * Copies the five views of a recharge record row into a MyViewHolder's fields when its constructor
 * calls ButterKnife.bind, and nulls them in unbind. The views are the date, status, description,
 * price and order number.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class RechargeListAdapter$MyViewHolder$$ViewBinder<T extends RechargeListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Field names and ids differ, for example tvTime comes from tv_recharge_date. Each lookup
        // is required and fails with the quoted field name if the id is missing or the view is not
        // a TextView.
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_date, "field 'tvTime'"), R.id.tv_recharge_date, "field 'tvTime'");
        target.tvOrderState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_state, "field 'tvOrderState'"), R.id.tv_recharge_state, "field 'tvOrderState'");
        target.tvOrderDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_detail, "field 'tvOrderDesc'"), R.id.tv_recharge_detail, "field 'tvOrderDesc'");
        target.tvOrderPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_price, "field 'tvOrderPrice'"), R.id.tv_recharge_price, "field 'tvOrderPrice'");
        target.tvOrderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNumber'"), R.id.tv_order_num, "field 'tvOrderNumber'");
    }

    @Override
    public void unbind(T target) {
        target.tvTime = null;
        target.tvOrderState = null;
        target.tvOrderDesc = null;
        target.tvOrderPrice = null;
        target.tvOrderNumber = null;
    }
}
