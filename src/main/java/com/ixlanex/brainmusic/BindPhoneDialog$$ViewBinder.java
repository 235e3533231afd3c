/*
 * Connects BindPhoneDialog's eight view fields to their layout ids and routes clicks on three of
 * those views to dialog methods. bind finds each required view and casts it into its field. For
 * tv_login_verification, tv_login_submit and layout_close it also attaches a
 * DebouncingOnClickListener whose doClick calls getVerification, onClickSubmitPhoneLogin or
 * onClickClose. unbind sets all eight fields back to null.
 */
package com.ixlanex.brainmusic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BindPhoneDialog$$ViewBinder<T extends com.ixlanex.brainmusic.BindPhoneDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if its id is missing from the content, so the
    // layout must contain all eight ids.
    view = finder.findRequiredView(source, R.id.tv_icon_, "field 'tvIcon'");
    target.tvIcon = finder.castView(view, R.id.tv_icon_, "field 'tvIcon'");
    view = finder.findRequiredView(source, R.id.login_icon_phone, "field 'loginIconPhone'");
    target.loginIconPhone = finder.castView(view, R.id.login_icon_phone, "field 'loginIconPhone'");
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
    target.etLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
    view = finder.findRequiredView(source, R.id.login_icon_code, "field 'loginIconCode'");
    target.loginIconCode = finder.castView(view, R.id.login_icon_code, "field 'loginIconCode'");
    view = finder.findRequiredView(source, R.id.et_login_code, "field 'etLoginCode'");
    target.etLoginCode = finder.castView(view, R.id.et_login_code, "field 'etLoginCode'");
    view = finder.findRequiredView(source, R.id.tv_login_verification, "field 'tvVerification' and method 'getVerification'");
    target.tvVerification = finder.castView(view, R.id.tv_login_verification, "field 'tvVerification'");
    // The same found view receives both the field assignment and the listener. The listener
    // captures the target, so clicks call into the dialog that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerification();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_submit, "field 'tvLoginSubmit' and method 'onClickSubmitPhoneLogin'");
    target.tvLoginSubmit = finder.castView(view, R.id.tv_login_submit, "field 'tvLoginSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitPhoneLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onClickClose'");
    target.layoutClose = finder.castView(view, R.id.layout_close, "field 'layoutClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvIcon = null;
    target.loginIconPhone = null;
    target.etLoginPhone = null;
    target.loginIconCode = null;
    target.etLoginCode = null;
    target.tvVerification = null;
    target.tvLoginSubmit = null;
    target.layoutClose = null;
  }
}
