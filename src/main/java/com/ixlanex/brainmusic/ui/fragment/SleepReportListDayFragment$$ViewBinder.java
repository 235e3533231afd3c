/*
 * Looks up the fragment's list and refresh-layout views in the inflated layout by id and casts
 * each to its widget type, then sets both fields back to null on unbind.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class SleepReportListDayFragment$$ViewBinder<T extends SleepReportListDayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is missing, so the layout must contain both
    // ids.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (MyRecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (StressRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override
  public void unbind(T target) {
    target.rvList = null;
    target.refreshView = null;
  }
}
