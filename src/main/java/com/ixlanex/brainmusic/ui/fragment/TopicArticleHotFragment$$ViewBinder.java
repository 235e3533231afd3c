/*
 * Connects TopicArticleHotFragment to its layout. bind looks up six views by id through the Finder
 * and casts each into the matching package-private field of the fragment. It then puts a debounced
 * click listener on each of the three sort containers, and all three forward to onViewClicked.
 * unbind sets the six fields back to null so the fragment keeps no references to the old views.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class TopicArticleHotFragment$$ViewBinder<T extends TopicArticleHotFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.tv_sort1, "field 'tvSort1'");
    target.tvSort1 = (TextView) finder.castView(view, R.id.tv_sort1, "field 'tvSort1'");
    view = finder.findRequiredView(source, R.id.tv_sort2, "field 'tvSort2'");
    target.tvSort2 = (TextView) finder.castView(view, R.id.tv_sort2, "field 'tvSort2'");
    view = finder.findRequiredView(source, R.id.tv_sort3, "field 'tvSort3'");
    target.tvSort3 = (TextView) finder.castView(view, R.id.tv_sort3, "field 'tvSort3'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    target.layoutEmpty = (LinearLayout) finder.castView(view, R.id.layout_empty, "field 'layoutEmpty'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (MyRecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.refresh_community_list, "field 'refreshCommunityList'");
    target.refreshCommunityList = (StressRefreshLayout) finder.castView(view, R.id.refresh_community_list, "field 'refreshCommunityList'");
    // The three containers share one onViewClicked, which tells them apart by the clicked view's
    // id. DebouncingOnClickListener suppresses rapid repeated clicks.
    view = finder.findRequiredView(source, R.id.layout_sort1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sort2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sort3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six field references are cleared here; the click listeners are not removed.
    target.tvSort1 = null;
    target.tvSort2 = null;
    target.tvSort3 = null;
    target.layoutEmpty = null;
    target.rvList = null;
    target.refreshCommunityList = null;
  }
}
