/*
 * Wires UpdateUserNameActivity's views for ButterKnife. bind finds the name field and the update
 * button in source, stores them on the target, and attaches debounced click listeners that call
 * update and goBack; unbind nulls the two stored fields. Every lookup uses findRequiredView, so a
 * layout lacking any of these IDs fails during bind rather than later.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class UpdateUserNameActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.UpdateUserNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mUserNameEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_user_name, "field 'mUserNameEditText'"), R.id.et_user_name, "field 'mUserNameEditText'");
    View view;
    // One lookup serves both the field and the click handler, so the stored view and the wired
    // view are the same instance.
    view = (View) finder.findRequiredView(source, R.id.rcrl_update, "field 'mUpdateRoundCornerRelativeLayout' and method 'update'");
    target.mUpdateRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView(view, R.id.rcrl_update, "field 'mUpdateRoundCornerRelativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.itv_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mUserNameEditText = null;
    target.mUpdateRoundCornerRelativeLayout = null;
  }
}
