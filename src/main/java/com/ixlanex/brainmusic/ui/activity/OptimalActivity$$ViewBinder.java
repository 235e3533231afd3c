/*
 * Fills seven view fields of OptimalActivity from its layout. bind finds each view by id, casts it
 * to the field's type and stores it, and routes debounced clicks on the back icon to goBack.
 * unbind sets the same seven fields back to null. mTopView is stored as a plain View, so it needs
 * no cast.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class OptimalActivity$$ViewBinder<T extends OptimalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon is both stored and given a click listener, so the lookup's error message names
    // the field and the method together.
    view = finder.findRequiredView(source, R.id.itv_back, "field 'mBackIconTextView' and method 'goBack'");
    target.mBackIconTextView = finder.castView(view, R.id.itv_back, "field 'mBackIconTextView'");
    // ButterKnife's debouncing listener drops repeat taps until it re-enables itself, so a fast
    // double tap calls goBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.miv_top, "field 'mTopImageView'");
    target.mTopImageView = finder.castView(view, R.id.miv_top, "field 'mTopImageView'");
    view = finder.findRequiredView(source, R.id.rv_optimal, "field 'mOptimalRecyclerView'");
    target.mOptimalRecyclerView = finder.castView(view, R.id.rv_optimal, "field 'mOptimalRecyclerView'");
    view = finder.findRequiredView(source, R.id.osv, "field 'mObservableScrollView'");
    target.mObservableScrollView = finder.castView(view, R.id.osv, "field 'mObservableScrollView'");
    view = finder.findRequiredView(source, R.id.vbg, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'topRelativeLayout'");
    target.topRelativeLayout = finder.castView(view, R.id.rl_top, "field 'topRelativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tipTextView'");
    target.tipTextView = finder.castView(view, R.id.tv_tip, "field 'tipTextView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listener set on the back icon stays attached to
    // the view.
    target.mBackIconTextView = null;
    target.mTopImageView = null;
    target.mOptimalRecyclerView = null;
    target.mObservableScrollView = null;
    target.mTopView = null;
    target.topRelativeLayout = null;
    target.tipTextView = null;
  }
}
