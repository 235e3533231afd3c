/*
 * Wires the coupon list screen's views and click handlers into a CouponsListActivity instance for
 * ButterKnife. bind looks up each view by id from source, casts it to the field's type and stores
 * it on target. It also attaches debounced click listeners to the back, rules and add-new views.
 * unbind clears the same ten fields. bind can only succeed once the layout is inflated, because
 * every lookup is required.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class CouponsListActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.CouponsListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
        target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        // DebouncingOnClickListener collapses rapid repeat taps into one call, so a quick double
        // tap does not run onClickBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'")
                , R.id.tv_title_title, "field 'tvTitleTitle'");

        // The right-hand title text carries onClickRules. The activity only sets it visible when
        // coupon_ticket_exchange is non-empty.
        view = finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText' and " +
                "method 'onClickRules'");
        target.tvTitleRightText = finder.castView(view, R.id.tv_title_right_text, "field 'tvTitleRightText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRules();
            }
        });
        target.imgTitleRightButton = finder.castView(finder.findRequiredView(source, R.id
                .img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button,
                "field 'imgTitleRightButton'");
        target.tvWebviewShare = finder.castView(finder.findRequiredView(source, R.id.tv_webview_share,
                "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
        target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg,
                "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list,
                "field 'rvList'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field " +
                "'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        // The add-new view inside the empty-state panel calls onClickAddNew, which restarts a
        // refresh of the list.
        view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and " +
                "method 'onClickAddNew'");
        target.tvEmptyViewAddNew = finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddNew();
            }
        });
        target.layoutEmptyView = finder.castView(finder.findRequiredView(source, R.id.layout_empty_view,
                "field 'layoutEmptyView'"), R.id.layout_empty_view, "field 'layoutEmptyView'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitleBack = null;
        target.tvTitleTitle = null;
        target.tvTitleRightText = null;
        target.imgTitleRightButton = null;
        target.tvWebviewShare = null;
        target.layoutGeneralTitleBg = null;
        target.rvList = null;
        target.refreshLayout = null;
        target.tvEmptyViewAddNew = null;
        target.layoutEmptyView = null;
    }
}
