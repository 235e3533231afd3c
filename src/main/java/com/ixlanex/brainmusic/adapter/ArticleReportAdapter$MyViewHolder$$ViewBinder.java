/*
 * Fills tvArticleLongClick and divider of an ArticleReportAdapter row from its inflated layout and
 * clears both on unbind. The divider is stored as a plain View, so view_divider needs no cast,
 * while tv_article_long_click must cast to the holder's TextView field.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class ArticleReportAdapter$MyViewHolder$$ViewBinder<T extends ArticleReportAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_article_long_click, "field 'tvArticleLongClick'");
        target.tvArticleLongClick = finder.castView(view, R.id.tv_article_long_click, "field 'tvArticleLongClick'");
        view = finder.findRequiredView(source, R.id.view_divider, "field 'divider'");
        target.divider = view;
    }

    @Override
    public void unbind(T target) {
        target.tvArticleLongClick = null;
        target.divider = null;
    }
}
