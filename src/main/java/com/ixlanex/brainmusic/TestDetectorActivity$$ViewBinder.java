/*
 * Binds the activity's chart field to the view with id char_view_imm when bind runs, throwing if
 * that view is absent, and sets the field back to null on unbind.
 */
package com.ixlanex.brainmusic;

import android.view.View;

import butterknife.ButterKnife;

public class TestDetectorActivity$$ViewBinder<T extends TestDetectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.char_view_imm, "field 'charView'");
    target.charView = finder.castView(view, R.id.char_view_imm, "field 'charView'");
  }

  @Override public void unbind(T target) {
    target.charView = null;
  }
}
