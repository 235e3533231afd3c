/*
 * Finds ExchangeGoodDialog's nine view fields by id and attaches click handlers to three views:
 * the exchange button calls goExchange, the address row calls selectAddress, and the close icon
 * calls close. Each lookup is required, so bind has to run after the dialog's content view is set.
 * unbind nulls the nine fields and leaves the listeners on the views.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class ExchangeGoodDialog$$ViewBinder<T extends ExchangeGoodDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_good_num, "field 'mGoodNumTextView'");
    target.mGoodNumTextView = finder.castView(view, R.id.tv_good_num, "field 'mGoodNumTextView'");
    view = finder.findRequiredView(source, R.id.tv_good_title, "field 'mGoodTitleTextView'");
    target.mGoodTitleTextView = finder.castView(view, R.id.tv_good_title, "field 'mGoodTitleTextView'");
    // The exchange text view is both a field and a click target, because initView restyles its
    // text and alpha while taps must still reach goExchange.
    view = finder.findRequiredView(source, R.id.tv_go_exchange, "field 'mGoExchangeTextView' and method 'goExchange'");
    target.mGoExchangeTextView = finder.castView(view, R.id.tv_go_exchange, "field 'mGoExchangeTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.goExchange();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_address, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.tv_select_address, "field 'mAddressTextView'");
    view = finder.findRequiredView(source, R.id.layout_loading, "field 'mLoadingLinearLayout'");
    target.mLoadingLinearLayout = finder.castView(view, R.id.layout_loading, "field 'mLoadingLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_usable_integral, "field 'mUsableIntegralTextView'");
    target.mUsableIntegralTextView = finder.castView(view, R.id.tv_usable_integral, "field 'mUsableIntegralTextView'");
    view = finder.findRequiredView(source, R.id.tv_need_pay_integral, "field 'mNeedPayIntegralTextView'");
    target.mNeedPayIntegralTextView = finder.castView(view, R.id.tv_need_pay_integral, "field 'mNeedPayIntegralTextView'");
    // The whole address row is clickable, and the same view is kept as a field so the dialog can
    // hide it when no address is needed.
    view = finder.findRequiredView(source, R.id.rl_select_address, "field 'mAddressRelativeLayout' and method 'selectAddress'");
    target.mAddressRelativeLayout = finder.castView(view, R.id.rl_select_address, "field 'mAddressRelativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.selectAddress();
      }
    });
    // This container is the panel whose bottom margin the dialog raises by the navigation bar
    // height.
    view = finder.findRequiredView(source, R.id.layout, "field 'mMainRelativeLayout'");
    target.mMainRelativeLayout = finder.castView(view, R.id.layout, "field 'mMainRelativeLayout'");
    // The close icon has only a method binding and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.icon_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mGoodNumTextView = null;
    target.mGoodTitleTextView = null;
    target.mGoExchangeTextView = null;
    target.mAddressTextView = null;
    target.mLoadingLinearLayout = null;
    target.mUsableIntegralTextView = null;
    target.mNeedPayIntegralTextView = null;
    target.mAddressRelativeLayout = null;
    target.mMainRelativeLayout = null;
  }
}
