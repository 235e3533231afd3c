/*
 * Binds the four view fields of the recharge order list fragment from its inflated layout and
 * wires a click on the reload text to the fragment's onClickReload. unbind clears the same fields.
 * Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
 * instead of leaving a null field.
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

public class RechargeOrderListFragment$$ViewBinder<T extends RechargeOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.rvOrderList = (MyRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_order_list, "field 'rvOrderList'"), R.id.rv_order_list, "field 'rvOrderList'");
    target.refreshOrderList = (StressRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_order_list, "field 'refreshOrderList'"), R.id.refresh_order_list, "field 'refreshOrderList'");
    // One lookup serves both the field cast and the click listener, because the same view is both
    // stored and made clickable.
    View view = (View) finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and method 'onClickReload'");
    target.tvEmptyViewAddNew = (TextView) finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to the
    // fragment, so a double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload();
      }
    });
    target.layoutEmptyView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'"), R.id.layout_empty_view, "field 'layoutEmptyView'");
  }

  /**
   * Only the field references are cleared here; the click listener stays attached to the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.rvOrderList = null;
    target.refreshOrderList = null;
    target.tvEmptyViewAddNew = null;
    target.layoutEmptyView = null;
  }
}
