/*
 * Binds the list, refresh layout and tag list views of MainCoaxSleepHomeFragment by id, failing
 * with the field description if any is absent, and nulls all three on unbind so no destroyed view
 * stays referenced.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class MainCoaxSleepHomeFragment$$ViewBinder<T extends MainCoaxSleepHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_tags, "field 'rvTags'");
    target.rvTags = finder.castView(view, R.id.rv_tags, "field 'rvTags'");
  }

  @Override public void unbind(T target) {
    target.rv = null;
    target.refreshLayout = null;
    target.rvTags = null;
  }
}
