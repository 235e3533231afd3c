/*
 * Wires ArticleHotFragment's views after its layout is inflated. bind looks up five required views
 * by resource ID, stores them in the target's fields, and gives the three sort layouts click
 * listeners that all forward to target.onViewClicked. unbind clears those fields again.
 * ArticleHotFragment calls bind from onCreateView and unbind from onDestroyView.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class ArticleHotFragment$$ViewBinder<T extends com.ixlanex.brainmusic.ui.fragment.ArticleHotFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an ID missing from the layout fails here. The quoted text names
    // the field in that failure, and castView converts the view to the field's declared type.
    target.tvSort1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sort1, "field 'tvSort1'"), R.id.tv_sort1, "field 'tvSort1'");
    target.tvSort2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sort2, "field 'tvSort2'"), R.id.tv_sort2, "field 'tvSort2'");
    target.tvSort3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sort3, "field 'tvSort3'"), R.id.tv_sort3, "field 'tvSort3'");
    target.rvList = (MyRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.refreshCommunityList = (StressRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_community_list, "field 'refreshCommunityList'"), R.id.refresh_community_list, "field 'refreshCommunityList'");
    // The local view is reused for all three sort layouts and none is kept as a field, so
    // onViewClicked tells them apart by ID.
    view = (View) finder.findRequiredView(source, R.id.layout_sort1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_sort2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_sort3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners set in bind stay on their views.
    target.tvSort1 = null;
    target.tvSort2 = null;
    target.tvSort3 = null;
    target.rvList = null;
    target.refreshCommunityList = null;
  }
}
