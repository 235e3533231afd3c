/*
 * Binds the top row's pager, its page dots and its rounded background into the holder by id, and
 * clears the three fields on unbind.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class MusicMenuAdapter$TopViewHolder$$ViewBinder<T extends MusicMenuAdapter.TopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Required lookups fail at bind time if the layout lacks one of these ids.
    view = finder.findRequiredView(source, R.id.vp_top, "field 'mTopViewPager'");
    target.mTopViewPager = finder.castView(view, R.id.vp_top, "field 'mTopViewPager'");
    view = finder.findRequiredView(source, R.id.pageIndicatorView, "field 'mPageIndicatorView'");
    target.mPageIndicatorView = finder.castView(view, R.id.pageIndicatorView, "field 'mPageIndicatorView'");
    // This rounded layout is the view whose background color the adapter switches between its dark
    // and light values.
    view = finder.findRequiredView(source, R.id.rcrl_bg, "field 'mRoundCornerRelativeLayout'");
    target.mRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_bg, "field 'mRoundCornerRelativeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTopViewPager = null;
    target.mPageIndicatorView = null;
    target.mRoundCornerRelativeLayout = null;
  }
}
