/*
 * Binds MainActivity's views and click handlers. bind looks up each required view in source
 * through the finder, casts it into the matching field of target and attaches debounced click
 * listeners that call back into the activity. unbind clears those fields again. bind needs a
 * layout that holds every id used here, because a missing id makes the lookup fail.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_main, "field 'vpMain'");
    target.vpMain = finder.castView(view, R.id.vp_main, "field 'vpMain'");
    view = finder.findRequiredView(source, R.id.root, "field 'layoutDecor'");
    target.layoutDecor = finder.castView(view, R.id.root, "field 'layoutDecor'");
    view = finder.findRequiredView(source, R.id.navigation_bar2, "field 'newNavigationBar'");
    target.newNavigationBar = finder.castView(view, R.id.navigation_bar2, "field 'newNavigationBar'");
    view = finder.findRequiredView(source, R.id.layout_auto_dark_mode_tips, "field 'layoutAutoDarkModeTips'");
    target.layoutAutoDarkModeTips = finder.castView(view, R.id.layout_auto_dark_mode_tips, "field 'layoutAutoDarkModeTips'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'");
    target.mBlurringView = finder.castView(view, R.id.blurring_view, "field 'mBlurringView'");
    view = finder.findRequiredView(source, R.id.tv_test_tips, "field 'tvTestTips'");
    target.tvTestTips = finder.castView(view, R.id.tv_test_tips, "field 'tvTestTips'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.layout_scan_qrcode, "field 'layoutQrCode' and method 'onClickScanQRCode'");
    target.layoutQrCode = finder.castView(view, R.id.layout_scan_qrcode, "field 'layoutQrCode'");
    // The debounced listener filters out rapid repeat taps so the handler does not fire several
    // times. The scan handler takes no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanQRCode();
      }
    });
    // This close button and the background image below have only a listener and no field. Both
    // call the same handler with the tapped view, so the activity can tell them apart.
    view = finder.findRequiredView(source, R.id.layout_auto_dark_mode_tips_close, "method 'onClickAutoDarkModeTipsItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAutoDarkModeTipsItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_auto_dark_mode_tips_bg, "method 'onClickAutoDarkModeTipsItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAutoDarkModeTipsItem(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vpMain = null;
    target.layoutDecor = null;
    target.newNavigationBar = null;
    target.layoutAutoDarkModeTips = null;
    target.rootView = null;
    target.mBlurringView = null;
    target.tvTestTips = null;
    target.tvTips = null;
    target.layoutQrCode = null;
  }
}
