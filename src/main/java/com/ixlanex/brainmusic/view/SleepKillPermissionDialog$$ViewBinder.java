/*
 * Connects SleepKillPermissionDialog's four TextView fields to the views with matching ids. It
 * also attaches debounced click handlers to the two button views that forward to the dialog's
 * methods. bind runs after the content view is set, and unbind clears the fields again.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class SleepKillPermissionDialog$$ViewBinder<T extends com.ixlanex.brainmusic.view.SleepKillPermissionDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.tv_sign_out, "field 'tvSignOut' and method 'onClickGoSetting'");
    target.tvSignOut = finder.castView(view, R.id.tv_sign_out, "field 'tvSignOut'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap starts
    // the settings screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickClose'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  /**
   * Clears only the fields. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvSignOut = null;
    target.tvCancel = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
