/*
 * Fills the eight view fields of a CoaxStartListAdapter.MyHolder from an inflated star-list row,
 * including its three RoundCornerRelativeLayout containers, and nulls them all again when unbound.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class CoaxStartListAdapter$MyHolder$$ViewBinder<T extends CoaxStartListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view by id and casts it to the type of its field. Binding fails at the first
   * view that is missing or has a mismatched type, and the quoted field description names that
   * view in the error. Every field the holder declares is assigned here.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar'");
    target.imgUserAvatar = finder.castView(view, R.id.img_user_avatar, "field 'imgUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_level, "field 'tvUserLevel'");
    target.tvUserLevel = finder.castView(view, R.id.tv_user_level, "field 'tvUserLevel'");
    view = finder.findRequiredView(source, R.id.layout_icon_tags, "field 'layoutIconTags'");
    target.layoutIconTags = finder.castView(view, R.id.layout_icon_tags, "field 'layoutIconTags'");
    view = finder.findRequiredView(source, R.id.layout_icon, "field 'layoutIcon'");
    target.layoutIcon = finder.castView(view, R.id.layout_icon, "field 'layoutIcon'");
    view = finder.findRequiredView(source, R.id.tv_coax_title, "field 'tvCoaxTitle'");
    target.tvCoaxTitle = finder.castView(view, R.id.tv_coax_title, "field 'tvCoaxTitle'");
    view = finder.findRequiredView(source, R.id.tv_coax_score, "field 'tvCoaxScore'");
    target.tvCoaxScore = finder.castView(view, R.id.tv_coax_score, "field 'tvCoaxScore'");
    view = finder.findRequiredView(source, R.id.tv_lighten_star, "field 'tvLightenStar'");
    target.tvLightenStar = finder.castView(view, R.id.tv_lighten_star, "field 'tvLightenStar'");
    view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
    target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
  }

  /**
   * Drops every reference that bind set, so the holder no longer keeps the row's views.
   */
  @Override
  public void unbind(T target) {
    target.imgUserAvatar = null;
    target.tvUserLevel = null;
    target.layoutIconTags = null;
    target.layoutIcon = null;
    target.tvCoaxTitle = null;
    target.tvCoaxScore = null;
    target.tvLightenStar = null;
    target.layoutBg = null;
  }
}
