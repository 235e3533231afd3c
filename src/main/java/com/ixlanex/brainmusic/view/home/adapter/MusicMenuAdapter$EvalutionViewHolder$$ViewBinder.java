/*
 * Looks up the pager, title and more-link views of an evaluation row by resource id and stores
 * them in the holder's fields, then clears those fields on unbind so the holder no longer
 * references the row's views.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class MusicMenuAdapter$EvalutionViewHolder$$ViewBinder<T extends MusicMenuAdapter.EvalutionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A required lookup, so a layout without this id fails at bind time instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.vp_evaluations, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_evaluations, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.tv_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mMoreTextView'");
    target.mMoreTextView = finder.castView(view, R.id.tv_more, "field 'mMoreTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mTitleTextView = null;
    target.mMoreTextView = null;
  }
}
