/*
 * Binds the single title TextView of a MyHeaderViewHolder and clears it again; bind fails if the
 * inflated header layout has no tv_article_list_title view.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class ArticleCommentListAdapter$MyHeaderViewHolder$$ViewBinder<T extends ArticleCommentListAdapter.MyHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_article_list_title, "field 'tvArticleListTitle'");
        target.tvArticleListTitle = finder.castView(view, R.id.tv_article_list_title, "field 'tvArticleListTitle'");
    }

    @Override
    public void unbind(T target) {
        target.tvArticleListTitle = null;
    }
}
