/*
 * Binds HelpActivity's view fields and click handlers to views found by resource id, and clears
 * those fields again on unbind. bind looks up each required view through the Finder and casts it
 * to the field's type. It also wires the back button and the feedback link to the activity's click
 * methods. unbind nulls the same eight fields that bind filled. Each description string names the
 * field or method, so a missing view's error says which binding failed.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class HelpActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is kept in a local so the same view can fill the field and also receive the
    // click listener.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickFinish'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener ignores rapid repeated taps, so a burst of taps calls
    // onClickFinish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.animPlayState = finder.castView(finder.findRequiredView(source, R.id.anim_play_state, "field 'animPlayState'"), R.id.anim_play_state, "field 'animPlayState'");
    target.layoutTitleMusicPlaying = finder.castView(finder.findRequiredView(source, R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'"), R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'");
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.rvHelpList = finder.castView(finder.findRequiredView(source, R.id.rv_help_list, "field 'rvHelpList'"), R.id.rv_help_list, "field 'rvHelpList'");
    target.layoutMore = finder.castView(finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'"), R.id.layout_more, "field 'layoutMore'");
    target.refreshView = finder.castView(finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'");
    // The feedback view is bound only as a click target and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_go_feed_back, "method 'onClickFeedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.animPlayState = null;
    target.layoutTitleMusicPlaying = null;
    target.layoutGeneralTitleBg = null;
    target.rvHelpList = null;
    target.layoutMore = null;
    target.refreshView = null;
  }
}
