/*
 * Binds the topic-selection screen's views to fields on the activity and routes the back and
 * commit buttons to onViewClicked. bind looks up each view by id through the Finder, fails on any
 * view missing from the layout, and casts it into its field. Of the seven views, only two get
 * click listeners; the rest are plain field bindings. unbind sets all seven fields back to null.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class ArticleSelectTopicsActivity$$ViewBinder<T extends ArticleSelectTopicsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A field binding with no listener, unlike tv_title_back just below.
    view = finder.findRequiredView(source, R.id.tv_title_back_text, "field 'tvTitleBackText'");
    target.tvTitleBackText = finder.castView(view, R.id.tv_title_back_text, "field 'tvTitleBackText'");
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // Debounced, so a rapid second tap within the same frame does not call onViewClicked again.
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
    // The title background, the list and the refresh layout are bound with no handlers; load-more
    // for the refresh layout is attached by the activity.
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.rv_article_select_music, "field 'rvArticleSelectMusic'");
    target.rvArticleSelectMusic = finder.castView(view, R.id.rv_article_select_music, "field 'rvArticleSelectMusic'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled, and the listeners added in bind remain on the views.
    target.tvTitleBackText = null;
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvSelectMusicNext = null;
    target.layoutGeneralTitleBg = null;
    target.rvArticleSelectMusic = null;
    target.refreshLayout = null;
  }
}
