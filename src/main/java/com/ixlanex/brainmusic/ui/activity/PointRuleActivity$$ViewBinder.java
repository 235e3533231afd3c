/*
 * Binds PointRuleActivity's title text field and attaches a debounced click listener to the back
 * view that calls onClickFinish. unbind clears only the title field.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class PointRuleActivity$$ViewBinder<T extends PointRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = (TextView) finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    // The back view is looked up only to attach its listener and is never stored on the target.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitleTitle = null;
  }
}
