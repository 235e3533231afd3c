/*
 * Connects UnlockRecordListFragment to its layout: bind looks up four required views by id, casts
 * each to its field's type and stores it on the target, and also attaches a click listener to the
 * reload text that calls onClickReload. unbind nulls the same four fields. The quoted descriptions
 * go into the error ButterKnife raises if a view is missing or has the wrong type.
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

public class UnlockRecordListFragment$$ViewBinder<T extends UnlockRecordListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_order_list, "field 'rvOrderList'");
        target.rvOrderList = (MyRecyclerView) finder.castView(view, R.id.rv_order_list, "field 'rvOrderList'");
        view = finder.findRequiredView(source, R.id.refresh_order_list, "field 'refreshOrderList'");
        target.refreshOrderList = (StressRefreshLayout) finder.castView(view, R.id.refresh_order_list, "field 'refreshOrderList'");
        view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and method 'onClickReload'");
        target.tvEmptyViewAddNew = (TextView) finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
        // DebouncingOnClickListener ignores a click that comes too soon after one it has just
        // handled, so rapid repeated taps lead to a single reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReload();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
        target.layoutEmptyView = (LinearLayout) finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
    }

    @Override
    public void unbind(T target) {
        target.rvOrderList = null;
        target.refreshOrderList = null;
        target.tvEmptyViewAddNew = null;
        target.layoutEmptyView = null;
    }
}
