package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

/**
 * Binds the icon and title of item_main_menu. findRequiredView fails if either id is missing from
 * the inflated view.
 */
public class ShareCollectWayAdapter$MyViewHolder$$ViewBinder<T extends ShareCollectWayAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dw_main_menu_icon, "field 'dwMainMenuIcon'");
    target.dwMainMenuIcon = (MyImageView) finder.castView(view, R.id.dw_main_menu_icon, "field 'dwMainMenuIcon'");
    view = finder.findRequiredView(source, R.id.tv_main_menu_title, "field 'tvMainMenuTitle'");
    target.tvMainMenuTitle = (TextView) finder.castView(view, R.id.tv_main_menu_title, "field 'tvMainMenuTitle'");
  }

  /**
   * Drops both view references so the holder no longer points at the layout.
   */
  @Override
  public void unbind(T target) {
    target.dwMainMenuIcon = null;
    target.tvMainMenuTitle = null;
  }
}
