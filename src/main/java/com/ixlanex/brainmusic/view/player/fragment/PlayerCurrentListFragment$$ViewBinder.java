/*
 * Looks up the fragment's views in a given source by resource id, stores five of them in the
 * fragment's fields and attaches two click listeners that call back into the fragment; unbind
 * clears the same five fields. Each lookup uses findRequiredView, so the layout must contain every
 * id, and the description string names the field or method for the lookup's error text.
 */
package com.ixlanex.brainmusic.view.player.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class PlayerCurrentListFragment$$ViewBinder<T extends com.ixlanex.brainmusic.view.player.fragment.PlayerCurrentListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClickedMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // DebouncingOnClickListener hands each accepted click to doClick and drops a click that
    // arrives right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedMore();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // The bg view is only looked up for its click listener and is not kept in a field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bg, "method 'onClickBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBg();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvMore = null;
    target.layoutTitle = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
