/*
 * Binds a normal recommendation row's holder by looking up its title, its "more" area, its nested
 * list and its root layout in the inflated view, and storing each in the matching holder field.
 * Unbind sets all four back to null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.ixlanex.brainmusic.R;

public class HomeRecommendListAdapter$NormalHolder$$ViewBinder<T extends HomeRecommendListAdapter.NormalHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in declaration order, and each is required. A missing id stops binding at that
   * id, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'");
    target.tvRecommendTitle = finder.castView(view, R.id.tv_recommend_title, "field 'tvRecommendTitle'");
    view = finder.findRequiredView(source, R.id.layout_article_more, "field 'layoutArticleMore'");
    target.layoutArticleMore = finder.castView(view, R.id.layout_article_more, "field 'layoutArticleMore'");
    view = finder.findRequiredView(source, R.id.rv_recommend_list, "field 'rvRecommendList'");
    target.rvRecommendList = finder.castView(view, R.id.rv_recommend_list, "field 'rvRecommendList'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
  }

  /**
   * Clearing every field drops the holder's references to the row's views. Fields added to
   * NormalHolder must also be bound in bind and cleared here.
   */
  @Override public void unbind(T target) {
    target.tvRecommendTitle = null;
    target.layoutArticleMore = null;
    target.rvRecommendList = null;
    target.layoutRoot = null;
  }
}
