/*
 * Wires the activity's view fields and click handlers to the views found in a layout source, and
 * clears those fields again on unbind. bind looks up each required view by id, casts it to the
 * field's type and, for three of them, installs a click listener that forwards to the activity.
 * unbind nulls the same nine fields that bind fills. bind needs every listed id to be present in
 * the source, since findRequiredView fails on a missing one.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class NewAddCollectToPlayListActivity$$ViewBinder<T extends NewAddCollectToPlayListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only labels the failure reported when the id is absent. The view
        // is kept in the local so that the click listener below can be attached to the same
        // instance.
        view = (View) finder.findRequiredView(source, R.id.tv_left, "field 'tvSelectAll' and method 'onViewClicked'");
        target.tvSelectAll = (TextView) finder.castView(view, R.id.tv_left, "field 'tvSelectAll'");
        // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap reaches
        // onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(
                    View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitleTitle'"), R.id.tv_title, "field 'tvTitleTitle'");
        // tv_right forwards to the same onViewClicked as tv_left, and the handler tells the two
        // apart by view id.
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvSelectFinish' and method 'onViewClicked'");
        target.tvSelectFinish = (TextView) finder.castView(view, R.id.tv_right, "field 'tvSelectFinish'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(
                    View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'"), R.id.tv_add, "field 'tvAdd'");
        target.layoutGeneralTitleBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.mAddRelativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_add, "field 'mAddRelativeLayout'"), R.id.rl_add, "field 'mAddRelativeLayout'");
        target.mEmptyRelativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_empty, "field 'mEmptyRelativeLayout'"), R.id.rl_empty, "field 'mEmptyRelativeLayout'");
        target.rvCollect = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_collect, "field 'rvCollect'"), R.id.rv_collect, "field 'rvCollect'");
        // The add button's clicks go to addToPlayList, which takes no view argument, so v is
        // ignored here.
        view = (View) finder.findRequiredView(source, R.id.rcrl_add_btn, "field 'mAddRoundCornerRelativeLayout' and method 'addToPlayList'");
        target.mAddRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView(view, R.id.rcrl_add_btn, "field 'mAddRoundCornerRelativeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(
                    View v) {
                target.addToPlayList();
            }
        });
    }

    /**
     * Nulls every field that bind assigned, so the activity keeps no view references after
     * unbinding; the listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvSelectAll = null;
        target.tvTitleTitle = null;
        target.tvSelectFinish = null;
        target.tvAdd = null;
        target.layoutGeneralTitleBg = null;
        target.mAddRelativeLayout = null;
        target.mEmptyRelativeLayout = null;
        target.rvCollect = null;
        target.mAddRoundCornerRelativeLayout = null;
    }
}
