/*
 * Binds the views of BindPhoneActivity to its fields by resource id and routes three clicks (back,
 * submit, get code) to activity methods, using ButterKnife's debouncing listener so rapid repeat
 * taps are dropped. bind must run before the activity reads any of these fields, and unbind nulls
 * every field bind set.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.SpaceEditText;
import com.ixlanex.brainmusic.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails the bind with an
   * error quoting the description string, instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in a local so that one instance receives both the field assignment and the
    // click listener; the description names both uses for the error message.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // castView casts to the field's declared type, so an id whose view has a different class fails
    // here.
    target.tvTitleClose = finder.castView(finder.findRequiredView(source, R.id.tv_title_close, "field 'tvTitleClose'"), R.id.tv_title_close, "field 'tvTitleClose'");
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvWebviewShare = finder.castView(finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.loginIconPhone = finder.castView(finder.findRequiredView(source, R.id.login_icon_phone, "field 'loginIconPhone'"), R.id.login_icon_phone, "field 'loginIconPhone'");
    target.etLoginPhone = finder.castView(finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'"), R.id.et_login_phone, "field 'etLoginPhone'");
    target.loginIconCode = finder.castView(finder.findRequiredView(source, R.id.login_icon_code, "field 'loginIconCode'"), R.id.login_icon_code, "field 'loginIconCode'");
    target.etLoginCode = finder.castView(finder.findRequiredView(source, R.id.et_login_code, "field 'etLoginCode'"), R.id.et_login_code, "field 'etLoginCode'");
    view = finder.findRequiredView(source, R.id.tv_login_submit, "field 'tvLoginSubmit' and method 'onClickSubmitPhoneLogin'");
    target.tvLoginSubmit = finder.castView(view, R.id.tv_login_submit, "field 'tvLoginSubmit'");
    // Submit goes to onClickSubmitPhoneLogin, which validates the inputs before any bind request
    // is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitPhoneLogin();
      }
    });
    target.layoutLoginPhone = finder.castView(finder.findRequiredView(source, R.id.layout_login_phone, "field 'layoutLoginPhone'"), R.id.layout_login_phone, "field 'layoutLoginPhone'");
    target.layoutRoot = finder.castView(finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'"), R.id.layout_root, "field 'layoutRoot'");
    view = finder.findRequiredView(source, R.id.tv_login_verification, "field 'tvVerification' and method 'getVerification'");
    target.tvVerification = finder.castView(view, R.id.tv_login_verification, "field 'tvVerification'");
    // The get-code view is wired to getVerification, whose own enable and disable steps keep it
    // from starting a second request while one is in flight.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerification();
      }
    });
  }

  /**
   * Clears all thirteen fields set in bind so the activity drops its view references; the click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleClose = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.loginIconPhone = null;
    target.etLoginPhone = null;
    target.loginIconCode = null;
    target.etLoginCode = null;
    target.tvLoginSubmit = null;
    target.layoutLoginPhone = null;
    target.layoutRoot = null;
    target.tvVerification = null;
  }
}
