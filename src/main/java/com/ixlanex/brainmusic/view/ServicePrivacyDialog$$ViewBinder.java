/*
 * Binds the dialog's view fields by id from its content and wires two click handlers. The confirm
 * view calls onViewClicked and the cancel view calls onClickClose. unbind clears the same eight
 * fields.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class ServicePrivacyDialog$$ViewBinder<T extends ServicePrivacyDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent from the layout, so
    // every id listed here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.tv_service_privacy, "field 'tvServicePrivacy'");
    target.tvServicePrivacy = finder.castView(view, R.id.tv_service_privacy, "field 'tvServicePrivacy'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so one tap reaches the commit callback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_privacy_title, "field 'tvServicePrivacyTitle'");
    target.tvServicePrivacyTitle = finder.castView(view, R.id.tv_service_privacy_title, "field 'tvServicePrivacyTitle'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickClose'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_top, "field 'mTopImageView'");
    target.mTopImageView = finder.castView(view, R.id.iv_top, "field 'mTopImageView'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'descTextView'");
    target.descTextView = finder.castView(view, R.id.tv_desc, "field 'descTextView'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'rootLinearLayout'");
    target.rootLinearLayout = finder.castView(view, R.id.ll_root, "field 'rootLinearLayout'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mBottomLinearLayout'");
    target.mBottomLinearLayout = finder.castView(view, R.id.ll_bottom, "field 'mBottomLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.tvServicePrivacy = null;
    target.tvCommit = null;
    target.tvServicePrivacyTitle = null;
    target.tvCancel = null;
    target.mTopImageView = null;
    target.descTextView = null;
    target.rootLinearLayout = null;
    target.mBottomLinearLayout = null;
  }
}
