/*
 * Binds CancelOrSureDialog's views: it looks up the cancel, confirm and content text views in the
 * bound source and stores them in the dialog's package-visible fields. Taps on the first two are
 * routed to cancel() and sure(), and unbind clears the same three fields.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class CancelOrSureDialog$$ViewBinder<T extends CancelOrSureDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error thrown when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTextView' and method 'cancel'");
    target.mCancelTextView = finder.castView(view, R.id.tv_cancel, "field 'mCancelTextView'");
    // The debouncing listener ignores a repeat tap until the main thread has run again, so a fast
    // double tap calls cancel() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mSureTextView' and method 'sure'");
    target.mSureTextView = finder.castView(view, R.id.tv_sure, "field 'mSureTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.tv_content, "field 'mContentTextView'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared; the click listeners stay attached to the views.
    target.mCancelTextView = null;
    target.mSureTextView = null;
    target.mContentTextView = null;
  }
}
