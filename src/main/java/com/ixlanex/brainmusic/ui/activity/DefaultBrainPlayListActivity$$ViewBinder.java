/*
 * Binds the twelve view fields and four click handlers of DefaultBrainPlayListActivity from a view
 * hierarchy, and clears those fields again in unbind. bind looks up each id through the
 * ButterKnife Finder, casts the view to the field's type and stores it on the target. The click
 * listeners pass taps straight to the activity's public methods goBack, more and playAll. The
 * activity's code can only use these fields after bind has run, and they are null again after
 * unbind.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class DefaultBrainPlayListActivity$$ViewBinder<T extends DefaultBrainPlayListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If an id is missing from the layout, the Finder fails and the
   * quoted text names the field or method that needed it, so a layout change shows up here rather
   * than as a null later on.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_play_list, "field 'mPlayListRecyclerView'");
    target.mPlayListRecyclerView = finder.castView(view, R.id.rv_play_list, "field 'mPlayListRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_play_list_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.tv_play_list_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.rl_top_title, "field 'mTopTitleRelativeLayout'");
    target.mTopTitleRelativeLayout = finder.castView(view, R.id.rl_top_title, "field 'mTopTitleRelativeLayout'");
    view = finder.findRequiredView(source, R.id.rcrl_top, "field 'mRoundCornerRelativeLayout'");
    target.mRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_top, "field 'mRoundCornerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_play_list_intro, "field 'tvPlayListStatistics'");
    target.tvPlayListStatistics = finder.castView(view, R.id.tv_play_list_intro, "field 'tvPlayListStatistics'");
    // This view is both a field and a click target, which is why its description names both; the
    // same local is reused when the listener is attached below.
    view = finder.findRequiredView(source, R.id.tv_play_all, "field 'mPlayAllTextView' and method 'playAll'");
    target.mPlayAllTextView = finder.castView(view, R.id.tv_play_all, "field 'mPlayAllTextView'");
    // The debouncing listener merges rapid repeated taps, so one quick double tap does not fire
    // playAll twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAll();
      }
    });
    view = finder.findRequiredView(source, R.id.color_progress, "field 'colorProgress'");
    target.colorProgress = finder.castView(view, R.id.color_progress, "field 'colorProgress'");
    view = finder.findRequiredView(source, R.id.color_progress_bg, "field 'mBgColorProgress'");
    target.mBgColorProgress = finder.castView(view, R.id.color_progress_bg, "field 'mBgColorProgress'");
    view = finder.findRequiredView(source, R.id.bar_opr_music, "field 'mPlayerStateView'");
    target.mPlayerStateView = finder.castView(view, R.id.bar_opr_music, "field 'mPlayerStateView'");
    view = finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
    target.triangleViewPlayList = finder.castView(view, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
    view = finder.findRequiredView(source, R.id.rcrl_bg_cover, "field 'mCoverRoundCornerRelativeLayout'");
    target.mCoverRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_bg_cover, "field 'mCoverRoundCornerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.layout_cover_bg, "field 'mTriCoverRoundCornerRelativeLayout'");
    target.mTriCoverRoundCornerRelativeLayout = finder.castView(view, R.id.layout_cover_bg, "field 'mTriCoverRoundCornerRelativeLayout'");
    // Back, more and the play-all container are bound only for their clicks; the activity has no
    // field for them.
    view = finder.findRequiredView(source, R.id.itv_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.itv_more, "method 'more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    // The container around the play-all label also calls playAll, so a tap on either the label or
    // its container starts the list.
    view = finder.findRequiredView(source, R.id.rcrl_play_all, "method 'playAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAll();
      }
    });
  }

  /**
   * Only the view fields are set to null here; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mPlayListRecyclerView = null;
    target.mTitleTextView = null;
    target.mTopTitleRelativeLayout = null;
    target.mRoundCornerRelativeLayout = null;
    target.tvPlayListStatistics = null;
    target.mPlayAllTextView = null;
    target.colorProgress = null;
    target.mBgColorProgress = null;
    target.mPlayerStateView = null;
    target.triangleViewPlayList = null;
    target.mCoverRoundCornerRelativeLayout = null;
    target.mTriCoverRoundCornerRelativeLayout = null;
  }
}
