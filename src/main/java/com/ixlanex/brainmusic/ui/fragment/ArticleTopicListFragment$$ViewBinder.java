/*
 * Binds the two views of an ArticleTopicListFragment by resource id. bind finds each required view
 * in the source through the Finder, casts it to the field's type and stores it on the target.
 * unbind nulls both fields again.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class ArticleTopicListFragment$$ViewBinder<T extends ArticleTopicListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_topics_list, "field 'rvTopicsList'");
        target.rvTopicsList = (MyRecyclerView) finder.castView(view, R.id.rv_topics_list, "field 'rvTopicsList'");
        view = finder.findRequiredView(source, R.id.refresh_topics, "field 'refreshTopics'");
        target.refreshTopics = (StressRefreshLayout) finder.castView(view, R.id.refresh_topics, "field 'refreshTopics'");
    }

    /**
     * ButterKnife.unbind in the fragment's onDestroyView lands here, so the fragment keeps no
     * references to the destroyed view tree.
     */
    @Override
    public void unbind(T target) {
        target.rvTopicsList = null;
        target.refreshTopics = null;
    }
}
