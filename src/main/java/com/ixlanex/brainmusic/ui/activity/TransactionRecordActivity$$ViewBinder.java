/*
 * Binds TransactionRecordActivity's title bar, pager and two tab views by resource id and routes
 * taps. The back button calls onClickBack. Both tab layouts call the shared onViewClicked with the
 * tapped view, which the activity tells apart by id. unbind nulls the same twelve fields that bind
 * fills, so the activity no longer references the views afterwards.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class TransactionRecordActivity$$ViewBinder<T extends TransactionRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view holds each view that gets a click listener, so the listener is attached to the same
    // object that was just cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.imgTitleRightButton = finder.castView(finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
    target.tvWebviewShare = finder.castView(finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.vpTransactionRecord = finder.castView(finder.findRequiredView(source, R.id.vp_transaction_record, "field 'vpTransactionRecord'"), R.id.vp_transaction_record, "field 'vpTransactionRecord'");
    target.tvTag1 = finder.castView(finder.findRequiredView(source, R.id.tv_tag1, "field 'tvTag1'"), R.id.tv_tag1, "field 'tvTag1'");
    // The underline views are stored as plain View, so no cast is needed.
    target.lineTag1 = finder.findRequiredView(source, R.id.line_tag1, "field 'lineTag1'");
    view = finder.findRequiredView(source, R.id.layout_tag1, "field 'layoutTag1' and method 'onViewClicked'");
    target.layoutTag1 = finder.castView(view, R.id.layout_tag1, "field 'layoutTag1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTag2 = finder.castView(finder.findRequiredView(source, R.id.tv_tag2, "field 'tvTag2'"), R.id.tv_tag2, "field 'tvTag2'");
    target.lineTag2 = finder.findRequiredView(source, R.id.line_tag2, "field 'lineTag2'");
    view = finder.findRequiredView(source, R.id.layout_tag2, "field 'layoutTag2' and method 'onViewClicked'");
    target.layoutTag2 = finder.castView(view, R.id.layout_tag2, "field 'layoutTag2'");
    // The second tab uses the same handler; its id, not the listener, selects page 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, including the ones without listeners.
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.imgTitleRightButton = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.vpTransactionRecord = null;
    target.tvTag1 = null;
    target.lineTag1 = null;
    target.layoutTag1 = null;
    target.tvTag2 = null;
    target.lineTag2 = null;
    target.layoutTag2 = null;
  }
}
