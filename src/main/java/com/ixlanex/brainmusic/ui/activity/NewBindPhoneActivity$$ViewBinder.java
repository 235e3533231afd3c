/*
 * Connects the bind-phone screen's views to the fields of a NewBindPhoneActivity and routes taps
 * to its methods. bind looks up nine views by id in the given source, stores each in its field,
 * and puts click listeners on three of them: clear, back and get-code. unbind nulls the same nine
 * fields and nothing else.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class NewBindPhoneActivity$$ViewBinder<T extends NewBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails when the id is missing from source, and its description string
   * names the field or method in that failure. castView then converts the found view to the type
   * of the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.tv_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearImageView' and method 'clearPhone'");
    target.mClearImageView = finder.castView(view, R.id.iv_clear, "field 'mClearImageView'");
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // so several quick taps on the clear icon run clearPhone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
    target.etLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
    // The back icon is stored as mCloseIconTextView2 and also wired to goback, so hiding it in the
    // activity also removes the only way this binder gives to close the screen.
    view = finder.findRequiredView(source, R.id.itv_back, "field 'mCloseIconTextView2' and method 'goback'");
    target.mCloseIconTextView2 = finder.castView(view, R.id.itv_back, "field 'mCloseIconTextView2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goback();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_area_code, "field 'mAreaCodeTextView'");
    target.mAreaCodeTextView = finder.castView(view, R.id.tv_phone_area_code, "field 'mAreaCodeTextView'");
    view = finder.findRequiredView(source, R.id.tv_get_code_text, "field 'mGetCodeTextTextView'");
    target.mGetCodeTextTextView = finder.castView(view, R.id.tv_get_code_text, "field 'mGetCodeTextTextView'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'mRootRelativeLayout'");
    target.mRootRelativeLayout = finder.castView(view, R.id.layout_root, "field 'mRootRelativeLayout'");
    view = finder.findRequiredView(source, R.id.rcrl_edit, "field 'mEditRoundCornerRelativeLayout'");
    target.mEditRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_edit, "field 'mEditRoundCornerRelativeLayout'");
    // Taps on the whole get-code layout call getVerificationCode, and that method checks for
    // itself whether a request is allowed.
    view = finder.findRequiredView(source, R.id.rcrl_get_code, "field 'mGetCodeRoundCornerRelativeLayout' and method 'getVerificationCode'");
    target.mGetCodeRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_get_code, "field 'mGetCodeRoundCornerRelativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getVerificationCode();
      }
    });
  }

  /**
   * Only the fields are cleared here; the three click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mClearImageView = null;
    target.etLoginPhone = null;
    target.mCloseIconTextView2 = null;
    target.mAreaCodeTextView = null;
    target.mGetCodeTextTextView = null;
    target.mRootRelativeLayout = null;
    target.mEditRoundCornerRelativeLayout = null;
    target.mGetCodeRoundCornerRelativeLayout = null;
  }
}
