/*
 * Looks up the four views of a share row by resource id and assigns each to the matching
 * package-private field of PlayerShareAdapter.MyHolder, then clears them on unbind.
 * findRequiredView fails when the layout lacks an id, and castView converts the view to the
 * field's declared type; the quoted text names the field in any such error.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class PlayerShareAdapter$MyHolder$$ViewBinder<T extends com.ixlanex.brainmusic.view.player.adapter.PlayerShareAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.layout_icon, "field 'layoutIcon'");
    target.layoutIcon = finder.castView(view, R.id.layout_icon, "field 'layoutIcon'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_icon, "field 'mImageView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.icon = null;
    target.tvName = null;
    target.layoutIcon = null;
    target.mImageView = null;
  }
}
