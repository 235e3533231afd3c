/*
 * Finds the single title view of a comment list header row when bound, and nulls it when unbound.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class CoaxCommentListAdapter$MyHeaderViewHolder$$ViewBinder<T extends CoaxCommentListAdapter.MyHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Fails with this field name in the message if the header layout has no
        // tv_article_list_title view.
        target.tvArticleListTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_article_list_title, "field 'tvArticleListTitle'"), R.id.tv_article_list_title, "field 'tvArticleListTitle'");
    }

    @Override
    public void unbind(T target) {
        target.tvArticleListTitle = null;
    }
}
