/*
 * Binds the bottom menu fragment's single RecyclerView field from R.id.rv_main_bottom_menu,
 * failing if the view is absent, and nulls it again in unbind.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeBottomMenuFragment$$ViewBinder<T extends HomeBottomMenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_main_bottom_menu, "field 'rvMainBottomMenu'");
    target.rvMainBottomMenu = finder.castView(view, R.id.rv_main_bottom_menu, "field 'rvMainBottomMenu'");
  }

  @Override
  public void unbind(T target) {
    target.rvMainBottomMenu = null;
  }
}
