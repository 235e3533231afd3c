/*
 * Wires the activity's view fields and click handlers to its inflated layout for ButterKnife. bind
 * finds each view by resource id through the finder, casts it to the field's declared type and
 * stores it on the target. It also attaches two debounced click listeners that call back into the
 * activity. unbind clears the same twelve fields so the activity no longer holds its views. bind
 * needs the layout already set, since every lookup is required.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class PointExchangeMoreActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.PointExchangeMoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is looked up once and then used for both the field and its click listener,
        // so its description string names both the field and the method, for the lookup's error
        // message.
        view = (View) finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
        target.tvTitleBack = (LinearLayout) finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        // The debouncing listener drops clicks that follow another too closely, so a quick double
        // tap on back calls onClickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        // Each remaining line does the lookup and the cast in one expression, and a failed cast
        // reports the field named in the string, which points to the field whose type no longer
        // matches the layout.
        target.tvTitleClose = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_close, "field 'tvTitleClose'"), R.id.tv_title_close, "field 'tvTitleClose'");
        target.tvTitleTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
        target.imgTitleRightButton = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
        target.tvWebviewShare = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
        target.tvTitleRightText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText'"), R.id.tv_title_right_text, "field 'tvTitleRightText'");
        target.layoutAddShortcutAlarm = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'"), R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'");
        target.layoutGeneralTitleBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.rvPointExchange = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_point_exchange, "field 'rvPointExchange'"), R.id.rv_point_exchange, "field 'rvPointExchange'");
        target.root = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
        target.layoutRefresh = (StressRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'");
        target.layoutEmptyView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'"), R.id.layout_empty_view, "field 'layoutEmptyView'");
        // The empty-view refresh button has no field; it is looked up only to attach the click
        // that calls onViewClickedRefresh.
        view = (View) finder.findRequiredView(source, R.id.tv_empty_view_refresh, "method 'onViewClickedRefresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedRefresh();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.tvTitleBack = null;
        target.tvTitleClose = null;
        target.tvTitleTitle = null;
        target.imgTitleRightButton = null;
        target.tvWebviewShare = null;
        target.tvTitleRightText = null;
        target.layoutAddShortcutAlarm = null;
        target.layoutGeneralTitleBg = null;
        target.rvPointExchange = null;
        target.root = null;
        target.layoutRefresh = null;
        target.layoutEmptyView = null;
    }
}
