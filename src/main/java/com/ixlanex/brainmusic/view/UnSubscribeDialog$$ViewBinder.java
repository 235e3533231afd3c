/*
 * Binds the unsubscribe dialog's seven views from its layout onto the dialog's fields, and wires
 * two of them, the sign-out text and the close area, to the dialog's onViewClicked handler. Each
 * lookup is required and fails with the given description if the id is absent, so bind must run
 * after the content view is set. unbind clears the same seven fields.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ixlanex.brainmusic.R;

public class UnSubscribeDialog$$ViewBinder<T extends UnSubscribeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one looked-up view is both cast into the field and given the click listener, so the
    // description names both uses for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_sign_out, "field 'tvSignOut' and method 'onViewClicked'");
    target.tvSignOut = finder.castView(view, R.id.tv_sign_out, "field 'tvSignOut'");
    // DebouncingOnClickListener ignores a second tap that arrives right after the first, so a fast
    // double tap on sign-out does not start two cancellations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutDialog = finder.castView(finder.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'"), R.id.layout_dialog, "field 'layoutDialog'");
    target.spinKit = finder.castView(finder.findRequiredView(source, R.id.spin_kit, "field 'spinKit'"), R.id.spin_kit, "field 'spinKit'");
    target.layoutLoadingDialog = finder.castView(finder.findRequiredView(source, R.id.layout_loading_dialog, "field 'layoutLoadingDialog'"), R.id.layout_loading_dialog, "field 'layoutLoadingDialog'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onViewClicked'");
    target.layoutClose = finder.castView(view, R.id.layout_close, "field 'layoutClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.tvSignOut = null;
    target.layoutDialog = null;
    target.spinKit = null;
    target.layoutLoadingDialog = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.layoutClose = null;
  }
}
