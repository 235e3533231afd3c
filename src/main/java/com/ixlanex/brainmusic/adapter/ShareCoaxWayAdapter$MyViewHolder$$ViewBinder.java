/*
 * Binds the icon and title views of one share-option row into ShareCoaxWayAdapter.MyViewHolder,
 * and clears both in unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class ShareCoaxWayAdapter$MyViewHolder$$ViewBinder<T extends ShareCoaxWayAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Throws if the id is missing from the inflated row; the quoted field name appears in that
    // error.
    view = finder.findRequiredView(source, R.id.dw_main_menu_icon, "field 'dwMainMenuIcon'");
    target.dwMainMenuIcon = (MyImageView) finder.castView(view, R.id.dw_main_menu_icon, "field 'dwMainMenuIcon'");
    view = finder.findRequiredView(source, R.id.tv_main_menu_title, "field 'tvMainMenuTitle'");
    target.tvMainMenuTitle = (TextView) finder.castView(view, R.id.tv_main_menu_title, "field 'tvMainMenuTitle'");
  }

  @Override
  public void unbind(T target) {
    target.dwMainMenuIcon = null;
    target.tvMainMenuTitle = null;
  }
}
