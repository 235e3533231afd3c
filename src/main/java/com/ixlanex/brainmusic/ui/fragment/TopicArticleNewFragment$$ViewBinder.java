/*
 * Binds the fragment's view fields from a layout source: bind looks up each required view by
 * resource ID, casts it to the field's type and assigns it, and unbind clears those fields again.
 * Only the new-count text view also gets a click listener, which forwards taps to onClickNewCount.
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

public class TopicArticleNewFragment$$ViewBinder<T extends TopicArticleNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    target.layoutEmpty = (LinearLayout) finder.castView(view, R.id.layout_empty, "field 'layoutEmpty'");
    view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (MyRecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = (View) finder.findRequiredView(source, R.id.refresh_community_list, "field 'refreshCommunityList'");
    target.refreshCommunityList = (StressRefreshLayout) finder.castView(view, R.id.refresh_community_list, "field 'refreshCommunityList'");
    view = (View) finder.findRequiredView(source, R.id.tv_new_count, "field 'tvNewCount' and method 'onClickNewCount'");
    target.tvNewCount = (TextView) finder.castView(view, R.id.tv_new_count, "field 'tvNewCount'");
    // ButterKnife's debouncing listener drops repeat clicks that follow an accepted one too
    // closely, and doClick runs only for the accepted ones.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewCount();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_disconnect, "field 'layoutDisconnect'");
    target.layoutDisconnect = (LinearLayout) finder.castView(view, R.id.layout_disconnect, "field 'layoutDisconnect'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views, so bind must run again
    // before any of them is used.
    target.layoutEmpty = null;
    target.rvList = null;
    target.refreshCommunityList = null;
    target.tvNewCount = null;
    target.layoutDisconnect = null;
  }
}
