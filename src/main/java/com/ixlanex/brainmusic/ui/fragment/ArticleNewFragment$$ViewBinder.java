/*
 * Binds the fragment's four view fields to the views found by id in the given source, and routes
 * clicks on the new-article count label to onClickNewCount; unbind nulls the same four fields.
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

public class ArticleNewFragment$$ViewBinder<T extends ArticleNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvList = (MyRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.refreshCommunityList = (StressRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_community_list, "field 'refreshCommunityList'"), R.id.refresh_community_list, "field 'refreshCommunityList'");
    View view;
    // A single lookup serves both the field and the click listener, so the description names both
    // uses and a missing view reports each of them.
    view = (View) finder.findRequiredView(source, R.id.tv_new_count, "field 'tvNewCount' and method 'onClickNewCount'");
    target.tvNewCount = (TextView) finder.castView(view, R.id.tv_new_count, "field 'tvNewCount'");
    // DebouncingOnClickListener filters rapid repeat clicks before they reach the fragment, which
    // also applies its own 500 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNewCount();
      }
    });
    target.layoutDisconnect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_disconnect, "field 'layoutDisconnect'"), R.id.layout_disconnect, "field 'layoutDisconnect'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references stops the fragment from holding views after its layout is torn down.
    target.rvList = null;
    target.refreshCommunityList = null;
    target.tvNewCount = null;
    target.layoutDisconnect = null;
  }
}
