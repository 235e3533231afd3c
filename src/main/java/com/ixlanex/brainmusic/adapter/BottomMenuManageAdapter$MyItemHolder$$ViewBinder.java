/*
 * Connects a BottomMenuManageAdapter.MyItemHolder to the views of its row. bind fills the icon,
 * title and background fields, and unbind sets those three fields back to null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class BottomMenuManageAdapter$MyItemHolder$$ViewBinder<T extends BottomMenuManageAdapter.MyItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id must exist in source. The quoted field name only labels the error that ButterKnife
    // raises when the view is missing.
    view = finder.findRequiredView(source, R.id.dw_main_menu_icon, "field 'dwMainMenuIcon'");
    target.dwMainMenuIcon = finder.castView(view, R.id.dw_main_menu_icon, "field 'dwMainMenuIcon'");
    view = finder.findRequiredView(source, R.id.tv_main_menu_title, "field 'tvMainMenuTitle'");
    target.tvMainMenuTitle = finder.castView(view, R.id.tv_main_menu_title, "field 'tvMainMenuTitle'");
    view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
    target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
  }

  @Override
  public void unbind(T target) {
    target.dwMainMenuIcon = null;
    target.tvMainMenuTitle = null;
    target.layoutBg = null;
  }
}
