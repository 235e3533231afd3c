/*
 * Binds the tab indicator and the pager of a scene row into its holder by id and clears both on
 * unbind. The adapter later links these two views so tab taps and swipes stay in step.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class MusicMenuAdapter$SceneViewHolder$$ViewBinder<T extends MusicMenuAdapter.SceneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mMagicIndicator'");
    target.mMagicIndicator = finder.castView(view, R.id.indicator, "field 'mMagicIndicator'");
    view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
