/*
 * Generated ButterKnife binder that connects the order detail screen's layout views to its fields
 * and click methods. bind looks up each view by id in the source, casts it to the field's declared
 * type and stores it on the target, and attaches debounced click listeners for the copy and back
 * actions. unbind nulls the same fields afterwards. Every view is requested as required, so a
 * layout missing any of these ids fails during bind rather than leaving a null field.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets the binder work for the activity or any subclass, since it only touches
 * fields and methods declared on OrdersDetailActivity.
 */
public class OrdersDetailActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.OrdersDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The copy view is looked up once and used twice: stored as mCopyTextView and given the click
    // listener that calls copy(). The quoted text only feeds the error message thrown when the id
    // is absent.
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'mCopyTextView' and method 'copy'");
    target.mCopyTextView = finder.castView(view, R.id.tv_copy, "field 'mCopyTextView'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // copy() once; the listener holds the final target reference captured here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    // Each remaining pair repeats the same pattern: findRequiredView fails if the id is absent,
    // and castView fails if the view is not the field's type, e.g. an ImageView under an id bound
    // to a TextView field.
    view = finder.findRequiredView(source, R.id.iv_order, "field 'mOrderImageView'");
    target.mOrderImageView = finder.castView(view, R.id.iv_order, "field 'mOrderImageView'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.tv_address, "field 'mAddressTextView'");
    view = finder.findRequiredView(source, R.id.tv_pay_amount, "field 'mAmountTextView'");
    target.mAmountTextView = finder.castView(view, R.id.tv_pay_amount, "field 'mAmountTextView'");
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.tv_title_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'mIntegralTextView'");
    target.mIntegralTextView = finder.castView(view, R.id.tv_integral, "field 'mIntegralTextView'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'mOrderNameTextView'");
    target.mOrderNameTextView = finder.castView(view, R.id.tv_order_name, "field 'mOrderNameTextView'");
    view = finder.findRequiredView(source, R.id.tv_person_name, "field 'mPersonNameTextView'");
    target.mPersonNameTextView = finder.castView(view, R.id.tv_person_name, "field 'mPersonNameTextView'");
    view = finder.findRequiredView(source, R.id.tv_orders_state, "field 'mOrderStateTextView'");
    target.mOrderStateTextView = finder.castView(view, R.id.tv_orders_state, "field 'mOrderStateTextView'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'mPhoneNumberTextView'");
    target.mPhoneNumberTextView = finder.castView(view, R.id.tv_phone_number, "field 'mPhoneNumberTextView'");
    view = finder.findRequiredView(source, R.id.tv_orders_detail, "field 'mOrderDetailTextView'");
    target.mOrderDetailTextView = finder.castView(view, R.id.tv_orders_detail, "field 'mOrderDetailTextView'");
    view = finder.findRequiredView(source, R.id.tv_orders_number, "field 'mOrderNumberTextView'");
    target.mOrderNumberTextView = finder.castView(view, R.id.tv_orders_number, "field 'mOrderNumberTextView'");
    view = finder.findRequiredView(source, R.id.tv_logistics_number, "field 'mLogisticsNumberTextView'");
    target.mLogisticsNumberTextView = finder.castView(view, R.id.tv_logistics_number, "field 'mLogisticsNumberTextView'");
    view = finder.findRequiredView(source, R.id.tv_logistics_company, "field 'mLogisticsCompanyTextView'");
    target.mLogisticsCompanyTextView = finder.castView(view, R.id.tv_logistics_company, "field 'mLogisticsCompanyTextView'");
    // The back view is bound only as a click target, with no field assignment, so unbind has
    // nothing of its own to clear for it.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fourteen field references are cleared here; the click listeners set in bind stay
    // attached to their views.
    target.mCopyTextView = null;
    target.mOrderImageView = null;
    target.mAddressTextView = null;
    target.mAmountTextView = null;
    target.mTitleTextView = null;
    target.mIntegralTextView = null;
    target.mOrderNameTextView = null;
    target.mPersonNameTextView = null;
    target.mOrderStateTextView = null;
    target.mPhoneNumberTextView = null;
    target.mOrderDetailTextView = null;
    target.mOrderNumberTextView = null;
    target.mLogisticsNumberTextView = null;
    target.mLogisticsCompanyTextView = null;
  }
}
