/*
 * Looks up the fragment's recycler view and refresh layout by id in the given source, assigns them
 * to the fragment's fields, and clears both fields again on unbind.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class ArticleChoicenessListFragment$$ViewBinder<T extends com.ixlanex.brainmusic.ui.fragment.ArticleChoicenessListFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rv_topics_list, "field 'rvTopicsList'");
    target.rvTopicsList = (MyRecyclerView) finder.castView(view, R.id.rv_topics_list, "field 'rvTopicsList'");
    view = finder.findRequiredView(source, R.id.refresh_topics, "field 'refreshTopics'");
    target.refreshTopics = (StressRefreshLayout) finder.castView(view, R.id.refresh_topics, "field 'refreshTopics'");
  }

  @Override
  public void unbind(T target) {
    target.rvTopicsList = null;
    target.refreshTopics = null;
  }
}
