/*
 * Wires the collected-articles screen's views and click handlers to an ArticleCollectActivity
 * instance, then releases them. bind looks up each view by id in the source, casts it to the
 * field's declared type and stores it on the target. Back, play-state and reload taps are routed
 * to the activity's handler methods. unbind clears the same ten fields so the activity no longer
 * holds the views.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets one binder serve ArticleCollectActivity or any subclass of it, since
 * every field and method used is reached through target.
 */
public class ArticleCollectActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.ArticleCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted text names the
    // field and method and ends up in that failure message.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = (LinearLayout) finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been dispatched, so a double tap finishes or reloads only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = (TextView) finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.anim_play_state, "field 'animPlayState' and method 'onClickPlayState'");
    target.animPlayState = (LottieAnimationView) finder.castView(view, R.id.anim_play_state, "field 'animPlayState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayState();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'");
    target.layoutTitleMusicPlaying = (LinearLayout) finder.castView(view, R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = (RelativeLayout) finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.rv_article_collect, "field 'rvArticleCollect'");
    target.rvArticleCollect = (MyRecyclerView) finder.castView(view, R.id.rv_article_collect, "field 'rvArticleCollect'");
    view = finder.findRequiredView(source, R.id.layout_disconnect, "field 'layoutDisconnect'");
    target.layoutDisconnect = (LinearLayout) finder.castView(view, R.id.layout_disconnect, "field 'layoutDisconnect'");
    view = finder.findRequiredView(source, R.id.refresh_rv_article_collect, "field 'refreshRvArticleCollect'");
    target.refreshRvArticleCollect = (StressRefreshLayout) finder.castView(view, R.id.refresh_rv_article_collect, "field 'refreshRvArticleCollect'");
    // The empty-view button and the disconnect reload button both call onClickReload, so either
    // state offers the same retry.
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and method 'onClickReload'");
    target.tvEmptyViewAddNew = (TextView) finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = (LinearLayout) finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
    // Only a click handler is attached here; the activity keeps no field for this view.
    view = finder.findRequiredView(source, R.id.tv_disconnect_reload, "method 'onClickReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload();
      }
    });
  }

  /**
   * Only the bound fields are nulled; listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.animPlayState = null;
    target.layoutTitleMusicPlaying = null;
    target.layoutGeneralTitleBg = null;
    target.rvArticleCollect = null;
    target.layoutDisconnect = null;
    target.refreshRvArticleCollect = null;
    target.tvEmptyViewAddNew = null;
    target.layoutEmptyView = null;
  }
}
