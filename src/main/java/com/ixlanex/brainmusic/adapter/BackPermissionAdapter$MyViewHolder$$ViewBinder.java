/*
 * Attaches the title, arrow and red-dot views of a permission row to a MyViewHolder by resource
 * id, and unbind clears those same three fields again.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class BackPermissionAdapter$MyViewHolder$$ViewBinder<T extends BackPermissionAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_permission_title, "field 'tvPermissionTitle'");
    target.tvPermissionTitle = (TextView) finder.castView(view, R.id.tv_permission_title, "field 'tvPermissionTitle'");
    view = finder.findRequiredView(source, R.id.img_item_arrow, "field 'imgItemArrow'");
    target.imgItemArrow = (ImageView) finder.castView(view, R.id.img_item_arrow, "field 'imgItemArrow'");
    // The red dot stays a plain View; the adapter only changes its visibility.
    view = finder.findRequiredView(source, R.id.view_red_point, "field 'viewRedPoint'");
    target.viewRedPoint = view;
  }

  @Override
  public void unbind(T target) {
    // Drops the holder's references to the row views.
    target.tvPermissionTitle = null;
    target.imgItemArrow = null;
    target.viewRedPoint = null;
  }
}
