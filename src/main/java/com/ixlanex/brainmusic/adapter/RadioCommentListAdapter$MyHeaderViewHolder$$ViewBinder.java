/*
 * Binds and clears the single title view of the comment list's header row. Bind fails if the row
 * has no view with that id or if that view is not a TextView.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class RadioCommentListAdapter$MyHeaderViewHolder$$ViewBinder<T extends RadioCommentListAdapter.MyHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  public RadioCommentListAdapter$MyHeaderViewHolder$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvArticleListTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_article_list_title, "field 'tvArticleListTitle'"), R.id.tv_article_list_title, "field 'tvArticleListTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvArticleListTitle = null;
  }
}
