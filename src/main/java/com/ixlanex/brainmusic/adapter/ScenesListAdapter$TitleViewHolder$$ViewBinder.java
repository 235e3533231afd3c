/*
 * Connects the two heading text fields of ScenesListAdapter.TitleViewHolder to their views, and
 * clears them on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class ScenesListAdapter$TitleViewHolder$$ViewBinder<T extends ScenesListAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
  }

  @Override
  public void unbind(T target) {
    // Both fields set in bind are reset to null here.
    target.tvTitle1 = null;
    target.tvTitle2 = null;
  }
}
