/*
 * Fills a NewHelpListAdapter.MyViewHolder with the title, subtitle and number views of one help
 * row, and clears them again on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class NewHelpListAdapter$MyViewHolder$$ViewBinder<T extends NewHelpListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvItemSubTitle'");
    target.tvItemSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvItemSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_num, "field 'tvNumber'");
  }

  @Override
  public void unbind(T target) {
    target.tvItemTitle = null;
    target.tvItemSubTitle = null;
    target.tvNumber = null;
  }
}
