/*
 * Wires the check-phone screen's layout views into the activity's fields and routes four taps to
 * its methods: back, request code, need help and confirm. Every lookup is required, so ButterKnife
 * throws during bind if any of these ids is missing from the inflated layout. unbind clears the
 * same eleven fields so the activity no longer holds its views.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class UserWriteOffCheckPhoneActivity$$ViewBinder<T extends UserWriteOffCheckPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that also gets a click listener, so the listener goes on the same
    // view that was just cast into the field.
    View view;
    // The description string only appears in the error ButterKnife raises when the id is absent or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener drops taps that arrive while a previous one is still being
    // handled, so a quick double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Views without a handler are looked up and cast in one expression; castView fails if the
    // view's class does not match the field type.
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvWebviewShare = finder.castView(finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.layoutMore = finder.castView(finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'"), R.id.layout_more, "field 'layoutMore'");
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.loginIconCode = finder.castView(finder.findRequiredView(source, R.id.login_icon_code, "field 'loginIconCode'"), R.id.login_icon_code, "field 'loginIconCode'");
    target.etLoginCode = finder.castView(finder.findRequiredView(source, R.id.et_login_code, "field 'etLoginCode'"), R.id.et_login_code, "field 'etLoginCode'");
    // A tap asks for a new code; the activity keeps the button disabled while it counts down.
    view = finder.findRequiredView(source, R.id.tv_login_verification, "field 'tvLoginVerification' and method 'getVerification'");
    target.tvLoginVerification = finder.castView(view, R.id.tv_login_verification, "field 'tvLoginVerification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerification();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_need_help, "field 'tvNeedHelp' and method 'onClickNeedHelp'");
    target.tvNeedHelp = finder.castView(view, R.id.tv_need_help, "field 'tvNeedHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNeedHelp();
      }
    });
    // The confirm button; onViewClicked checks the entered code length before moving to the next
    // screen.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'"), R.id.tv_phone_number, "field 'tvPhoneNumber'");
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutMore = null;
    target.layoutGeneralTitleBg = null;
    target.loginIconCode = null;
    target.etLoginCode = null;
    target.tvLoginVerification = null;
    target.tvNeedHelp = null;
    target.tvOk = null;
    target.tvPhoneNumber = null;
  }
}
