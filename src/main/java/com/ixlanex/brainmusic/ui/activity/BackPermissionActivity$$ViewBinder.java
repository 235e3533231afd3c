/*
 * Binds the views of BackPermissionActivity's layout into its package-visible fields and sends
 * clicks on the back view to onClickFinish. unbind clears the same five fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class BackPermissionActivity$$ViewBinder<T extends BackPermissionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the source,
        // so the layout must contain every id bound here.
        view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickFinish'");
        target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a double tap calls onClickFinish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFinish();
            }
        });
        // castView converts the found view to the field's type and fails with the description if
        // the view is of another class.
        target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
        target.tvWebviewShare = finder.castView(finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
        target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.rvBackPermission = finder.castView(finder.findRequiredView(source, R.id.rv_back_permission, "field 'rvBackPermission'"), R.id.rv_back_permission, "field 'rvBackPermission'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the activity from holding its views after unbinding. The click
        // listener set in bind is not removed here.
        target.tvTitleBack = null;
        target.tvTitleTitle = null;
        target.tvWebviewShare = null;
        target.layoutGeneralTitleBg = null;
        target.rvBackPermission = null;
    }
}
