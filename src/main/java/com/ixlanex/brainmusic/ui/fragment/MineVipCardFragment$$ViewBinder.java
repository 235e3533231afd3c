/*
 * Wires MineVipCardFragment's view fields and click handlers to views found in the source by
 * resource id, and clears those fields again in unbind. The fragment calls ButterKnife.bind from
 * onCreateView and ButterKnife.unbind from onDestroyView, so the fields are set only while its
 * view exists.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class MineVipCardFragment$$ViewBinder<T extends com.ixlanex.brainmusic.ui.fragment.MineVipCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup; findRequiredView fails instead of returning
    // null when an id is absent, so every listed view must be in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.rv_message, "field 'rvMessage'");
    target.rvMessage = finder.castView(view, R.id.rv_message, "field 'rvMessage'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.layout_disconnect, "field 'layoutDisconnect'");
    target.layoutDisconnect = finder.castView(view, R.id.layout_disconnect, "field 'layoutDisconnect'");
    // This view fills a field and also gets a click handler, so the description passed for error
    // messages names both.
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and method 'onClickAddNew'");
    target.tvEmptyViewAddNew = finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current one has been
    // dispatched, so a quick double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAddNew();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
    // The reload button only gets a listener; no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_disconnect_reload, "method 'onClickReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickReload();
      }
    });
  }

  /**
   * Nulls every bound field so the fragment holds no views after its view is destroyed; the click
   * listeners remain on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.rvMessage = null;
    target.refreshView = null;
    target.layoutDisconnect = null;
    target.tvEmptyViewAddNew = null;
    target.layoutEmptyView = null;
  }
}
