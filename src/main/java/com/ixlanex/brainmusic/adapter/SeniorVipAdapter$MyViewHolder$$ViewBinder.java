/*
 * Wires the three views of a SeniorVipAdapter row holder to its fields through ButterKnife's
 * finder. bind looks up each id as a required view and casts it to the field's type. unbind clears
 * the same three fields so the holder drops its view references.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SeniorVipAdapter$MyViewHolder$$ViewBinder<T extends SeniorVipAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.iv_icon, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitleName'");
    target.tvSubTitleName = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitleName'");
  }

  @Override
  public void unbind(T target) {
    target.iconImageView = null;
    target.tvTitleName = null;
    target.tvSubTitleName = null;
  }
}
