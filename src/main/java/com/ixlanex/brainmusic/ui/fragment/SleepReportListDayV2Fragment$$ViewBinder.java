/*
 * Binds the four views that SleepReportListDayV2Fragment needs from its layout. Each view is
 * looked up by id as a required view. The list and refresh views are cast to their field types,
 * and the other two are stored as plain Views. unbind clears the same fields, so the fragment no
 * longer holds the views.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class SleepReportListDayV2Fragment$$ViewBinder<T extends SleepReportListDayV2Fragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'vList'");
    target.vList = finder.castView(view, R.id.rv_list, "field 'vList'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'vRefreshView'");
    target.vRefreshView = finder.castView(view, R.id.refresh_view, "field 'vRefreshView'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'vLayoutEmpty'");
    target.vLayoutEmpty = view;
    view = finder.findRequiredView(source, R.id.layout_jump_record_sleep, "field 'vJumpRecordSleep'");
    target.vJumpRecordSleep = view;
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the four fields that bind assigned.
    target.vList = null;
    target.vRefreshView = null;
    target.vLayoutEmpty = null;
    target.vJumpRecordSleep = null;
  }
}
