/*
 * Connects a TopicsListActivity to its inflated layout with ButterKnife. bind looks up each
 * required view in source by resource id, casts it to the field's type and stores it on the
 * target. It also attaches click listeners that send taps on the back button to onClickBack and
 * taps on the play-state animation to onClickPlayState. unbind clears the same eight fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class TopicsListActivity$$ViewBinder<T extends TopicsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each view that also needs a click handler, so the listener goes onto the
    // same object whose cast was just stored.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.anim_play_state, "field 'animPlayState' and method 'onClickPlayState'");
    target.animPlayState = finder.castView(view, R.id.anim_play_state, "field 'animPlayState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayState();
      }
    });
    target.layoutTitleMusicPlaying = finder.castView(finder.findRequiredView(source, R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'"), R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'");
    target.layoutMore = finder.castView(finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'"), R.id.layout_more, "field 'layoutMore'");
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.rvTopicsList = finder.castView(finder.findRequiredView(source, R.id.rv_topics_list, "field 'rvTopicsList'"), R.id.rv_topics_list, "field 'rvTopicsList'");
    target.refreshTopics = finder.castView(finder.findRequiredView(source, R.id.refresh_topics, "field 'refreshTopics'"), R.id.refresh_topics, "field 'refreshTopics'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to the views once the layout is
    // released.
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.animPlayState = null;
    target.layoutTitleMusicPlaying = null;
    target.layoutMore = null;
    target.layoutGeneralTitleBg = null;
    target.rvTopicsList = null;
    target.refreshTopics = null;
  }
}
