/*
 * Assigns the title, icon, intro text, new tag and background views of a topic row to a
 * HomeTopicsListAdapter.MyHolder by resource id when the holder calls ButterKnife.bind, and sets
 * them back to null on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeTopicsListAdapter$MyHolder$$ViewBinder<T extends HomeTopicsListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the id is missing or when castView
    // cannot produce the field's type.
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
    view = finder.findRequiredView(source, R.id.img_topics_icon, "field 'imgTopicsIcon'");
    target.imgTopicsIcon = finder.castView(view, R.id.img_topics_icon, "field 'imgTopicsIcon'");
    view = finder.findRequiredView(source, R.id.tv_com_comment_count, "field 'tvComCommentCount'");
    target.tvComCommentCount = finder.castView(view, R.id.tv_com_comment_count, "field 'tvComCommentCount'");
    view = finder.findRequiredView(source, R.id.img_new_tag, "field 'imgNewTag'");
    target.imgNewTag = finder.castView(view, R.id.img_new_tag, "field 'imgNewTag'");
    view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
    target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
  }

  @Override
  public void unbind(T target) {
    // Releases the five view references that bind set.
    target.tvArticleTitle = null;
    target.imgTopicsIcon = null;
    target.tvComCommentCount = null;
    target.imgNewTag = null;
    target.layoutBg = null;
  }
}
