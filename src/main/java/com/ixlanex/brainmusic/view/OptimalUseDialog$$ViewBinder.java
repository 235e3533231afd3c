/*
 * Binds the dialog's title text, bottom spacer and recycler view from its content view, and wires
 * two click handlers. A tap on the root view dismisses the dialog. A tap on the content area goes
 * to an empty method, so that tap is consumed there and does not reach the root.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class OptimalUseDialog$$ViewBinder<T extends OptimalUseDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.tv_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.view, "field 'mBottomView'");
    target.mBottomView = view;
    view = finder.findRequiredView(source, R.id.rv_optimal, "field 'mOptimalRecyclerView'");
    target.mOptimalRecyclerView = finder.castView(view, R.id.rv_optimal, "field 'mOptimalRecyclerView'");
    // Both handlers use the debouncing listener, which drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.root, "method 'dismissLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "method 'noDismiss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noDismiss();
      }
    });
  }

  /**
   * Only the three view fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleTextView = null;
    target.mBottomView = null;
    target.mOptimalRecyclerView = null;
  }
}
