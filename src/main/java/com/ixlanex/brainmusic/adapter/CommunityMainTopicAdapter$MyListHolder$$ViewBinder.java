/*
 * Copies the four views of a topic row into a MyListHolder and clears them again. bind finds each
 * id in the inflated row and casts it to the type of the holder field, and unbind sets those
 * fields back to null. The holder constructor reaches this class through ButterKnife.bind, which
 * picks the binder by the holder's runtime type.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class CommunityMainTopicAdapter$MyListHolder$$ViewBinder<T extends CommunityMainTopicAdapter.MyListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the row lacks the id, and castView throws if the view does not
    // fit the field's type. Both name the field through the quoted text, so renaming an id in the
    // layout means changing it here too.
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

  @Override
  public void unbind(T target) {
    target.tvArticleTitle = null;
    target.tvArticleContent = null;
    target.tvTopic = null;
    target.layoutArticle = null;
  }
}
