/*
 * Generated ButterKnife binder: bind looks up the fragment's recycler view and refresh layout by
 * ID, casts each to its field type and assigns it, and unbind sets both fields back to null.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HumanSpecialCategoryFragment$$ViewBinder<T extends HumanSpecialCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is not in the layout, using the quoted field name in its
    // message.
    view = finder.findRequiredView(source, R.id.rv_special_category, "field 'rvSpecialCategory'");
    target.rvSpecialCategory = finder.castView(view, R.id.rv_special_category, "field 'rvSpecialCategory'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.rvSpecialCategory = null;
    target.refreshLayout = null;
  }
}
