/*
 * Fills the four widgets of a recommended-gift row. bind looks up each view by resource id in the
 * source and casts it into the matching holder field, and unbind sets the same four fields back to
 * null so the holder no longer refers to those views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class PointExchangeRecommendAdapter$MyHolder$$ViewBinder<T extends PointExchangeRecommendAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is used in the error ButterKnife raises when the id is not
    // found in the source, so a layout without any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.tv_do_exchange, "field 'tvExchangeGo'");
    target.tvExchangeGo = finder.castView(view, R.id.tv_do_exchange, "field 'tvExchangeGo'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields assigned in bind; a new field needs a line in both methods.
    target.imgIcon = null;
    target.tvTitle = null;
    target.tvPoint = null;
    target.tvExchangeGo = null;
  }
}
