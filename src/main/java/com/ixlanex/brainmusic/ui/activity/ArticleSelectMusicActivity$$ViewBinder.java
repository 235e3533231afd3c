/*
 * Binds the music-selection screen's views to fields on the activity and wires its click handlers.
 * bind looks each view up by id through the Finder and casts it into the matching field. The back
 * and next buttons both send their clicks to onViewClicked, and the noise layout sends its clicks
 * to goNoise. unbind clears the five view fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class ArticleSelectMusicActivity$$ViewBinder<T extends ArticleSelectMusicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description in its message when the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_music_next, "field 'tvSelectMusicNext' and method 'onViewClicked'");
    target.tvSelectMusicNext = finder.castView(view, R.id.tv_select_music_next, "field 'tvSelectMusicNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_article_select_music, "field 'rvArticleSelectMusic'");
    target.rvArticleSelectMusic = finder.castView(view, R.id.rv_article_select_music, "field 'rvArticleSelectMusic'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmptyView'");
    target.llEmptyView = finder.castView(view, R.id.ll_empty, "field 'llEmptyView'");
    // Bound only for its click, with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_go_noise, "method 'goNoise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goNoise();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here, and the listeners set in bind stay on their views.
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvSelectMusicNext = null;
    target.rvArticleSelectMusic = null;
    target.llEmptyView = null;
  }
}
