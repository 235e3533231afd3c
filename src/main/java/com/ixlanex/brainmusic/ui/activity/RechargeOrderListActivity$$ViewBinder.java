/*
 * Attaches RechargeOrderListActivity's views to its fields after the layout is inflated, and
 * detaches them again. bind looks up each id through the finder, casts the view to the field's
 * declared type and assigns it. findRequiredView fails if the id is missing, and castView fails if
 * the view has the wrong type; the quoted field name is what appears in that error. The back view
 * is the one view that also gets a click listener, which forwards to onClickBack. unbind nulls the
 * same eight fields that bind set.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class RechargeOrderListActivity$$ViewBinder<T extends RechargeOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is looked up once and serves both as the tvTitleBack field and as the click
    // target, which is why its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing listener drops repeat taps that come in before the first is handled, so a
      // quick double tap calls onClickBack, and so finish, once.
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.rv_order_list, "field 'rvOrderList'");
    target.rvOrderList = finder.castView(view, R.id.rv_order_list, "field 'rvOrderList'");
    view = finder.findRequiredView(source, R.id.refresh_order_list, "field 'refreshOrderList'");
    target.refreshOrderList = finder.castView(view, R.id.refresh_order_list, "field 'refreshOrderList'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    target.layoutEmpty = finder.castView(view, R.id.layout_empty, "field 'layoutEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
    target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
  }

  @Override
  public void unbind(T target) {
    // After this the fields are null until bind runs again, so any code that touches them in
    // between would hit a NullPointerException.
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.rvOrderList = null;
    target.refreshOrderList = null;
    target.layoutEmpty = null;
    target.tvEmptyText = null;
  }
}
