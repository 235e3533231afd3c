/*
 * Wires DiscoverActivity to its layout. bind looks up three required views, casts them into the
 * activity's fields and puts a debounced click listener on the back title view that calls
 * onClickBack. unbind later clears those three fields.
 */
package com.ixlanex.brainmusic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DiscoverActivity$$ViewBinder<T extends com.ixlanex.brainmusic.DiscoverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the given description, when the id is absent, so a layout
    // without any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.rv_discover, "field 'rvDiscover'");
    target.rvDiscover = finder.castView(view, R.id.rv_discover, "field 'rvDiscover'");
    view = finder.findRequiredView(source, R.id.ptr_recyclerView, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.ptr_recyclerView, "field 'ptrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.rvDiscover = null;
    target.ptrClassicFrameLayout = null;
    target.tvTitleTitle = null;
  }
}
