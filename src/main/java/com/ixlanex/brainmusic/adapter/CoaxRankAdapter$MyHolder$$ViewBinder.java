/*
 * Copies five views from an inflated rank-row layout into the fields of a CoaxRankAdapter.MyHolder
 * and clears those fields again on unbind, so the holder needs no manual view lookups.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class CoaxRankAdapter$MyHolder$$ViewBinder<T extends CoaxRankAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found by its id and then cast to the field's declared type. A missing view, or
   * one of the wrong type, makes binding fail, and the quoted field description names the view in
   * the error.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_contributor_avatar, "field 'imgContributorAvatar'");
    target.imgContributorAvatar = finder.castView(view, R.id.img_contributor_avatar, "field 'imgContributorAvatar'");
    view = finder.findRequiredView(source, R.id.layout_avatar, "field 'layoutAvatar'");
    target.layoutAvatar = finder.castView(view, R.id.layout_avatar, "field 'layoutAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_score, "field 'tvUserScore'");
    target.tvUserScore = finder.castView(view, R.id.tv_user_score, "field 'tvUserScore'");
    view = finder.findRequiredView(source, R.id.tv_user_rank, "field 'tvUserRank'");
    target.tvUserRank = finder.castView(view, R.id.tv_user_rank, "field 'tvUserRank'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer holds references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.imgContributorAvatar = null;
    target.layoutAvatar = null;
    target.tvUserName = null;
    target.tvUserScore = null;
    target.tvUserRank = null;
  }
}
