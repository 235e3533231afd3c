/*
 * On bind, sets the single title TextView of a BottomMenuManageAdapter.MyTitleHolder from its row
 * view, and on unbind sets that field to null. The lookup fails if tv_main_menu_title is absent
 * from the layout.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class BottomMenuManageAdapter$MyTitleHolder$$ViewBinder<T extends BottomMenuManageAdapter.MyTitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_main_menu_title, "field 'tvMainMenuTitle'");
    target.tvMainMenuTitle = finder.castView(view, R.id.tv_main_menu_title, "field 'tvMainMenuTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvMainMenuTitle = null;
  }
}
