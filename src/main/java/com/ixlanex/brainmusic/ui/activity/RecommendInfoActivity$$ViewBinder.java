/*
 * Binds the recommendation screen's six views to their fields. bind looks up each required view by
 * id in the source, casts it into the matching field of the target, and gives the back button a
 * debounced click handler that calls onClickBack. unbind nulls the same six fields, so the
 * activity stops holding references to the views.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class RecommendInfoActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.RecommendInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the error uses
    // this description, so every id bound here must exist in activity_recommend_info.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.rv_recommend, "field 'rvRecommend'");
    target.rvRecommend = finder.castView(view, R.id.rv_recommend, "field 'rvRecommend'");
    view = finder.findRequiredView(source, R.id.refresh_recommend, "field 'refreshRecommend'");
    target.refreshRecommend = finder.castView(view, R.id.refresh_recommend, "field 'refreshRecommend'");
  }

  @Override
  public void unbind(T target) {
    // Exactly the fields set in bind are cleared here, so a field added to bind also needs a line
    // here.
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.rvRecommend = null;
    target.refreshRecommend = null;
  }
}
