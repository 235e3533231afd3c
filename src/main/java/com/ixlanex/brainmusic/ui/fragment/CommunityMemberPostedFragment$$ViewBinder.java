/*
 * Looks up each required view by id in the given source, casts it into the matching field of the
 * target fragment, and attaches debounced click listeners so that the disconnect reload text and
 * the empty-view add button both call the fragment's onClickReload. unbind nulls the five view
 * fields again, so the fragment keeps no view references once its view is gone.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class CommunityMemberPostedFragment$$ViewBinder<T extends com.ixlanex.brainmusic.ui.fragment.CommunityMemberPostedFragment> extends Object implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the string passed with each id names the field or
    // method being bound, and the finder puts it in its error message when a required view is
    // missing.
    View view;
    view = finder.findRequiredView(source, R.id.rv_article_collect, "field 'rvArticleCollect'");
    target.rvArticleCollect = finder.castView(view, R.id.rv_article_collect, "field 'rvArticleCollect'");
    view = finder.findRequiredView(source, R.id.refresh_rv_article_collect, "field 'refreshRvArticleCollect'");
    target.refreshRvArticleCollect = finder.castView(view, R.id.refresh_rv_article_collect, "field 'refreshRvArticleCollect'");
    view = finder.findRequiredView(source, R.id.tv_disconnect_reload, "field 'tvDisconnectReload' and method 'onClickReload'");
    target.tvDisconnectReload = finder.castView(view, R.id.tv_disconnect_reload, "field 'tvDisconnectReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReload();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_disconnect, "field 'layoutDisconnect'");
    target.layoutDisconnect = finder.castView(view, R.id.layout_disconnect, "field 'layoutDisconnect'");
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
    // This view gets only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "method 'onClickReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReload();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvArticleCollect = null;
    target.refreshRvArticleCollect = null;
    target.tvDisconnectReload = null;
    target.layoutDisconnect = null;
    target.layoutEmptyView = null;
  }
}
