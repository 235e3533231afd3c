/*
 * Binds the order list screen's layout views onto the activity's fields: the title bar, the
 * recycler view, the refresh layout and the empty-state views. Each id is looked up as a required
 * view and cast to its field's declared type. Two views also receive debounced click listeners:
 * the title back button calls onClickBack, and the empty view's add button calls onClickReload.
 * unbind clears all eight fields. bind must run after the layout is inflated.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class VipOrderListActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.VipOrderListActivity> implements ButterKnife.ViewBinder<T> {

@Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is both stored in the field and given a listener, which routes taps to
    // onClickBack.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view,R.id.tv_title_back,"field 'tvTitleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
      public void doClick(View v) {
            target.onClickBack();         }
    });
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"),R.id.tv_title_title,"field 'tvTitleTitle'");
    target.tvWebviewShare = finder.castView(finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"),R.id.tv_webview_share,"field 'tvWebviewShare'");
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"),R.id.layout_general_title_bg,"field 'layoutGeneralTitleBg'");
    target.rvOrderList = finder.castView(finder.findRequiredView(source, R.id.rv_order_list, "field 'rvOrderList'"),R.id.rv_order_list,"field 'rvOrderList'");
    target.refreshOrderList = finder.castView(finder.findRequiredView(source, R.id.refresh_order_list, "field 'refreshOrderList'"),R.id.refresh_order_list,"field 'refreshOrderList'");
    target.layoutEmptyView = finder.castView(finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'"),R.id.layout_empty_view,"field 'layoutEmptyView'");
    // The view is reused in the same way here: it is assigned to tvEmptyViewAddNew and its taps
    // are routed to onClickReload.
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and method 'onClickReload'");
    target.tvEmptyViewAddNew = finder.castView(view,R.id.tv_empty_view_add_new,"field 'tvEmptyViewAddNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
      public void doClick(View v) {
            target.onClickReload();         }
    });
}

@Override
public void unbind(T target) {
      // Only field references are cleared. Listeners attached in bind remain on the views.
      target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.rvOrderList = null;
    target.refreshOrderList = null;
    target.layoutEmptyView = null;
    target.tvEmptyViewAddNew = null;
  }
}
