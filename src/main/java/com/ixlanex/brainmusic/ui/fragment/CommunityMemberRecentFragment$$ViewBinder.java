/*
 * Binds the recent-timeline fragment's layout views to its package-visible fields and hooks two
 * reload clicks to one handler. bind looks up each view by resource id, fails if it is missing,
 * casts it to the field's type and assigns it. Both the disconnect text and the empty-view text
 * get a debounced click listener that calls onClickReload. unbind nulls the same six fields, so
 * the fragment no longer points at the old view tree after its view is torn down.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class CommunityMemberRecentFragment$$ViewBinder<T extends CommunityMemberRecentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_recent_list, "field 'rvRecentList'");
    target.rvRecentList = finder.castView(view, R.id.rv_recent_list, "field 'rvRecentList'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_disconnect_reload, "field 'tvDisconnectReload' and method 'onClickReload'");
    target.tvDisconnectReload = finder.castView(view, R.id.tv_disconnect_reload, "field 'tvDisconnectReload'");
    // The disconnect text and the empty-view text share onClickReload, so both recover the list
    // the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_disconnect, "field 'layoutDisconnect'");
    target.layoutDisconnect = finder.castView(view, R.id.layout_disconnect, "field 'layoutDisconnect'");
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and method 'onClickReload'");
    target.tvEmptyViewAddNew = finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
  }

  @Override
  public void unbind(T target) {
    // Runs through ButterKnife.unbind from the fragment's onDestroyView.
    target.rvRecentList = null;
    target.refreshLayout = null;
    target.tvDisconnectReload = null;
    target.layoutDisconnect = null;
    target.tvEmptyViewAddNew = null;
    target.layoutEmptyView = null;
  }
}
