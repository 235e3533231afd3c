/*
 * Binds the seven views of an unlock-record row onto the holder's fields and releases them again.
 * bind finds each view by its id inside source and casts it to the field's declared type. unbind
 * sets those same fields back to null, so the holder stops referencing the row's views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class UnlockRecordAdapter$MyHolder$$ViewBinder<T extends UnlockRecordAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout missing any of these ids fails here. The quoted
   * field name labels the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_icon_vip, "field 'tvIconVip'");
    target.tvIconVip = finder.castView(view, R.id.tv_icon_vip, "field 'tvIconVip'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_order_desc, "field 'tvOrderDesc'");
    target.tvOrderDesc = finder.castView(view, R.id.tv_order_desc, "field 'tvOrderDesc'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
  }

  /**
   * Clears exactly the seven fields that bind filled, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvOrderState = null;
    target.tvIconVip = null;
    target.tvOrderName = null;
    target.tvOrderDesc = null;
    target.tvOrderPrice = null;
    target.tvOrderNumber = null;
  }
}
