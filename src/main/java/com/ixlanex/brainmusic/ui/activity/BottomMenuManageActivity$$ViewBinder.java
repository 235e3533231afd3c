/*
 * Binds the menu-management screen's views into the fields of a BottomMenuManageActivity, and
 * clears them again. bind looks up each id in source, casts the view to the field's type and
 * assigns it. Only the back button also gets a click listener, which calls onClickBack. unbind
 * nulls the same nine fields that bind filled.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class BottomMenuManageActivity$$ViewBinder<T extends BottomMenuManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The quoted text names the field
    // and the method, so the error shows which binding broke.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener drops a click that follows right after another one, so a rapid
    // double tap does not start two back navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    // The remaining views are bound as fields only, with no listeners attached.
    target.tvTitleClose = finder.castView(finder.findRequiredView(source, R.id.tv_title_close, "field 'tvTitleClose'"), R.id.tv_title_close, "field 'tvTitleClose'");
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.imgTitleRightButton = finder.castView(finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
    target.tvWebviewShare = finder.castView(finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvTitleRightText = finder.castView(finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText'"), R.id.tv_title_right_text, "field 'tvTitleRightText'");
    target.layoutAddShortcutAlarm = finder.castView(finder.findRequiredView(source, R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'"), R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'");
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.rvManageMenu = finder.castView(finder.findRequiredView(source, R.id.rv_manage_menu, "field 'rvManageMenu'"), R.id.rv_manage_menu, "field 'rvManageMenu'");
  }

  @Override
  public void unbind(T target) {
    // Releasing the references lets the views be collected once the activity is done with its
    // layout. The fields must not be used after this.
    target.tvTitleBack = null;
    target.tvTitleClose = null;
    target.tvTitleTitle = null;
    target.imgTitleRightButton = null;
    target.tvWebviewShare = null;
    target.tvTitleRightText = null;
    target.layoutAddShortcutAlarm = null;
    target.layoutGeneralTitleBg = null;
    target.rvManageMenu = null;
  }
}
