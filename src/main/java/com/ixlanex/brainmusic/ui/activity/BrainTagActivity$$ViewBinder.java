/*
 * Binds the tag screen's views into the activity's fields and routes clicks on seven views to its
 * handler methods. bind runs in layout order, looking up each id in source, storing the cast view
 * and attaching a debouncing click listener where a handler exists. unbind reverses only the field
 * assignments.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class BrainTagActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.BrainTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field or method if the layout has no view
    // with this id, and castView fails the same way if the view is not of the field's type. The
    // single local view is reused for every id, so each click listener must be attached before
    // view is reassigned.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickSearch'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // The back area is wired to onClickSearch, which opens the search panel rather than leaving
    // the screen. The debouncing listener drops repeat clicks that arrive before it resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_close, "field 'tvTitleClose'");
    target.tvTitleClose = finder.castView(view, R.id.tv_title_close, "field 'tvTitleClose'");
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare' and method 'onClickTitleRight'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    // The share area opens the same search panel through onClickTitleRight.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitleRight();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText'");
    target.tvTitleRightText = finder.castView(view, R.id.tv_title_right_text, "field 'tvTitleRightText'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.rv_tag_list, "field 'rvTagList'");
    target.rvTagList = finder.castView(view, R.id.rv_tag_list, "field 'rvTagList'");
    view = finder.findRequiredView(source, R.id.refresh_tag_list, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_tag_list, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRight'");
    target.imgTitleRight = finder.castView(view, R.id.img_title_right_button, "field 'imgTitleRight'");
    view = finder.findRequiredView(source, R.id.switch_tag_mode, "field 'switchTagMode'");
    target.switchTagMode = finder.castView(view, R.id.switch_tag_mode, "field 'switchTagMode'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.img_clear, "field 'imgClear'");
    target.imgClear = finder.castView(view, R.id.img_clear, "field 'imgClear'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancelSearch', method 'onClickCloseSearch', and method 'onViewClicked'");
    target.tvCancelSearch = finder.castView(view, R.id.tv_cancel, "field 'tvCancelSearch'");
    // One listener serves both handlers on the cancel view and calls them in this order: the panel
    // is hidden first, then onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseSearch();
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
    target.rvSearch = finder.castView(view, R.id.rv_search, "field 'rvSearch'");
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and method 'onClickReload'");
    target.tvEmptyViewAddNew = finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    // Tapping the empty-view text runs the search again at once instead of waiting for the next
    // text change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
    // layout_clear is bound only for its click, so no field holds it and unbind has nothing to
    // clear for it; the click empties the search text.
    view = finder.findRequiredView(source, R.id.layout_clear, "method 'onClickClearSearchText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearSearchText();
      }
    });
    // tv_close_list likewise has no field; its click finishes the activity.
    view = finder.findRequiredView(source, R.id.tv_close_list, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the 18 fields set in bind are nulled. The click listeners stay on the views, so a click
    // after unbind still reaches the target's handler methods.
    target.tvTitleBack = null;
    target.tvTitleClose = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.tvTitleRightText = null;
    target.layoutGeneralTitleBg = null;
    target.rvTagList = null;
    target.refreshView = null;
    target.imgTitleRight = null;
    target.switchTagMode = null;
    target.imgSearch = null;
    target.etSearch = null;
    target.imgClear = null;
    target.tvCancelSearch = null;
    target.rvSearch = null;
    target.layoutSearch = null;
    target.tvEmptyViewAddNew = null;
    target.layoutEmptyView = null;
  }
}
