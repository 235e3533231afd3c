/*
 * Wires BindAccountDialog's three view fields to the views with ids tv_desc, tv_sign_out and
 * layout_close in the dialog's content, and clears them again in unbind.
 */
package com.ixlanex.brainmusic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BindAccountDialog$$ViewBinder<T extends com.ixlanex.brainmusic.BindAccountDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // then converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_sign_out, "field 'tvSignOut'");
    target.tvSignOut = finder.castView(view, R.id.tv_sign_out, "field 'tvSignOut'");
    view = finder.findRequiredView(source, R.id.layout_close, "field 'layoutCancel'");
    target.layoutCancel = finder.castView(view, R.id.layout_close, "field 'layoutCancel'");
  }

  @Override
  public void unbind(T target) {
    target.tvDesc = null;
    target.tvSignOut = null;
    target.layoutCancel = null;
  }
}
