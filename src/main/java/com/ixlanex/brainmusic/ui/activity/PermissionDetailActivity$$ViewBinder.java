/*
 * Connects the permission detail screen's layout views to the activity's fields and routes taps on
 * the back control and the submit button to the activity. bind finds each view by id through the
 * Finder, which throws when a required id is missing, and casts it to the field's type. For the
 * two clickable views it also installs debouncing listeners that call onClickFinish and
 * onClickPermissionSubmit. unbind clears the same nine view fields so the activity stops
 * referencing them.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class PermissionDetailActivity$$ViewBinder<T extends PermissionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler, so the description names both and
    // appears in the error if the id is absent.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickFinish'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // The debouncing listener suppresses rapid repeated taps, so a double tap cannot close the
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    // Views without click handlers are found and cast in one expression, and the shared view
    // variable is not touched.
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.imgTitleRightButton = finder.castView(finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
    target.tvWebviewShare = finder.castView(finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.tvPermissionDesc = finder.castView(finder.findRequiredView(source, R.id.tv_permission_desc, "field 'tvPermissionDesc'"), R.id.tv_permission_desc, "field 'tvPermissionDesc'");
    target.tvPermissionRed = finder.castView(finder.findRequiredView(source, R.id.tv_permission_red, "field 'tvPermissionRed'"), R.id.tv_permission_red, "field 'tvPermissionRed'");
    target.imgDesc = finder.castView(finder.findRequiredView(source, R.id.img_desc, "field 'imgDesc'"), R.id.img_desc, "field 'imgDesc'");
    // The view variable is reused here for the submit button, which gets both a field and a click
    // handler.
    view = finder.findRequiredView(source, R.id.tv_permission_submit, "field 'tvPermissionSubmit' and method 'onClickPermissionSubmit'");
    target.tvPermissionSubmit = finder.castView(view, R.id.tv_permission_submit, "field 'tvPermissionSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPermissionSubmit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind only nulls fields; the listeners set in bind stay on the views themselves.
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.imgTitleRightButton = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.tvPermissionDesc = null;
    target.tvPermissionRed = null;
    target.imgDesc = null;
    target.tvPermissionSubmit = null;
  }
}
