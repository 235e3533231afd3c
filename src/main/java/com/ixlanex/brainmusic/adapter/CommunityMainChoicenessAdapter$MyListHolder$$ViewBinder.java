/*
 * Fills the four view fields of a CommunityMainChoicenessAdapter.MyListHolder from an inflated
 * topic row and nulls them on unbind. ButterKnife chooses this binder for holders whose runtime
 * class is MyListHolder.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class CommunityMainChoicenessAdapter$MyListHolder$$ViewBinder<T extends CommunityMainChoicenessAdapter.MyListHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the row and match its field's type; otherwise binding fails, and the
   * quoted description names the view.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
    view = finder.findRequiredView(source, R.id.tv_article_content, "field 'tvArticleContent'");
    target.tvArticleContent = finder.castView(view, R.id.tv_article_content, "field 'tvArticleContent'");
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic'");
    target.tvTopic = finder.castView(view, R.id.tv_topic, "field 'tvTopic'");
    view = finder.findRequiredView(source, R.id.layout_article, "field 'layoutArticle'");
    target.layoutArticle = finder.castView(view, R.id.layout_article, "field 'layoutArticle'");
  }

  /**
   * Nulls all four fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.tvArticleTitle = null;
    target.tvArticleContent = null;
    target.tvTopic = null;
    target.layoutArticle = null;
  }
}
