/*
 * Binds the seven views of an OrderListAdapter.MyViewHolder row (six TextViews and one
 * SDRoundImageView) by resource id through ButterKnife, and clears them on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

public class OrderListAdapter$MyViewHolder$$ViewBinder<T extends OrderListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All lookups are required, so both row layouts that OrderListAdapter may inflate need every one
   * of these ids, tv_order_number and tv_icon_vip included. A missing id makes bind fail, with the
   * quoted field name in the error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvOrderState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'"), R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'"), R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_desc, "field 'tvOrderDesc'"), R.id.tv_order_desc, "field 'tvOrderDesc'");
    target.tvOrderPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'"), R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvIconVip = (SDRoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_icon_vip, "field 'tvIconVip'"), R.id.tv_icon_vip, "field 'tvIconVip'");
  }

  /**
   * Drops every view reference the holder took in bind.
   */
  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvOrderState = null;
    target.tvOrderName = null;
    target.tvOrderDesc = null;
    target.tvOrderPrice = null;
    target.tvOrderNumber = null;
    target.tvIconVip = null;
  }
}
