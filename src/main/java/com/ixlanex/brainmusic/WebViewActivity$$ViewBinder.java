/*
 * Connects WebViewActivity's views and click handlers. bind looks up each required view by
 * resource id, casts it into the matching activity field, and attaches click listeners that
 * forward to the activity's methods. unbind sets those fields back to null. bind needs a view
 * hierarchy that already holds every id listed, because each lookup here is a required one.
 */
package com.ixlanex.brainmusic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_stress_buluo, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_stress_buluo, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitle' and method 'onClickTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitle'");
    // ButterKnife's DebouncingOnClickListener drops clicks that follow each other in quick
    // succession, so a double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTitle();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_study, "field 'tvGoStudy' and method 'onClickGoStudy'");
    target.tvGoStudy = finder.castView(view, R.id.tv_go_study, "field 'tvGoStudy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoStudy();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_web_go_study, "field 'layoutWebGoStudy'");
    target.layoutWebGoStudy = finder.castView(view, R.id.layout_web_go_study, "field 'layoutWebGoStudy'");
    view = finder.findRequiredView(source, R.id.tv_title_close, "field 'imgClose' and method 'close'");
    target.imgClose = finder.castView(view, R.id.tv_title_close, "field 'imgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore' and method 'onClickShare'");
    target.layoutMore = finder.castView(view, R.id.layout_more, "field 'layoutMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShare();
      }
    });
    // The back view gets only a listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.tvTitle = null;
    target.tvGoStudy = null;
    target.layoutWebGoStudy = null;
    target.imgClose = null;
    target.layoutMore = null;
  }
}
