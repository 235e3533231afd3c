/*
 * Copies the recycler view and the refresh layout from an inflated layout into a
 * MainCoaxSleepChildFragment's fields. unbind nulls those fields again, so no views stay
 * referenced once the fragment's view is torn down.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class MainCoaxSleepChildFragment$$ViewBinder<T extends com.ixlanex.brainmusic.ui.fragment.MainCoaxSleepChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain both ids.
    view = (View) finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = (MyRecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (StressRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rv = null;
    target.refreshLayout = null;
  }
}
