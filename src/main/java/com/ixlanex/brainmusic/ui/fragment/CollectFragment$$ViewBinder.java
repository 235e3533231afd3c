/*
 * Connects the views of CollectFragment's layout to its fields and sends their clicks to its
 * handler methods. bind looks up each view by id in source, casts it to the field's type, stores
 * it on target and, where a method is tied to the id, sets a click listener that calls it. unbind
 * later clears the stored view fields, so bind must run before the fragment touches any of them.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * Generic over T so that the same binding code also serves any subclass of CollectFragment.
 */
public class CollectFragment$$ViewBinder<T extends CollectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field or method in ButterKnife's error when the id is
        // absent from the layout, so a missing view fails here instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.refresh_collect, "field 'refreshLayoutCollect'");
        target.refreshLayoutCollect = finder.castView(view, R.id.refresh_collect, "field 'refreshLayoutCollect'");
        view = finder.findRequiredView(source, R.id.rv_music_brain_collect, "field 'rvCollect'");
        target.rvCollect = finder.castView(view, R.id.rv_music_brain_collect, "field 'rvCollect'");
        view = finder.findRequiredView(source, R.id.tips_login, "field 'layoutTipsLogin'");
        target.layoutTipsLogin = finder.castView(view, R.id.tips_login, "field 'layoutTipsLogin'");
        view = finder.findRequiredView(source, R.id.tv_collect_login_1, "field 'tvTips1'");
        target.tvTips1 = finder.castView(view, R.id.tv_collect_login_1, "field 'tvTips1'");
        view = finder.findRequiredView(source, R.id.tv_collect_login_2, "field 'tvTips2'");
        target.tvTips2 = finder.castView(view, R.id.tv_collect_login_2, "field 'tvTips2'");
        // This id feeds both a field and a click method, so the same looked-up view is cast for
        // the field and then given the listener.
        view = finder.findRequiredView(source, R.id.img_close_login, "field 'imgTipsClose' and method 'onClickCloseTipsLogin'");
        target.imgTipsClose = finder.castView(view, R.id.img_close_login, "field 'imgTipsClose'");
        // ButterKnife's debouncing listener drops extra clicks that arrive before its posted reset
        // runs, so a quick double tap reaches onClickCloseTipsLogin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCloseTipsLogin();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmtpy'");
        target.layoutEmtpy = finder.castView(view, R.id.layout_empty, "field 'layoutEmtpy'");
        view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
        target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
        // The description lists the field and its method together because this view is both stored
        // and wired to onClickAddPlayList.
        view = finder.findRequiredView(source, R.id.layout_full_list_recycle, "field 'layoutFullListAddPlayList' and method 'onClickAddPlayList'");
        target.layoutFullListAddPlayList = finder.castView(view, R.id.layout_full_list_recycle, "field 'layoutFullListAddPlayList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAddPlayList();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_full_list_delete, "field 'layoutFullListDelete' and method 'onClickFullListSetDelete'");
        target.layoutFullListDelete = finder.castView(view, R.id.layout_full_list_delete, "field 'layoutFullListDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickFullListSetDelete();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_full_list_set_top, "field 'layoutFullListSetTop' and method 'onClickFullListSetTop'");
        target.layoutFullListSetTop = finder.castView(view, R.id.layout_full_list_set_top, "field 'layoutFullListSetTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickFullListSetTop();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_full_list_exit_edit, "field 'layoutFullListExitEdit' and method 'onClickFullListExitEdit'");
        target.layoutFullListExitEdit = finder.castView(view, R.id.layout_full_list_exit_edit, "field 'layoutFullListExitEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickFullListExitEdit();
            }
        });
        // layoutEditMode is stored only; CollectFragment resizes it in setCollectListDragMode
        // instead of taking clicks on it.
        view = finder.findRequiredView(source, R.id.layout_bottom_edit, "field 'layoutEditMode'");
        target.layoutEditMode = finder.castView(view, R.id.layout_bottom_edit, "field 'layoutEditMode'");
        // tv_collect_login is bound only to a method, so there is no cast, no field, and nothing
        // to clear for it in unbind.
        view = finder.findRequiredView(source, R.id.tv_collect_login, "method 'onCLickLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCLickLogin();
            }
        });
    }

    /**
     * Sets all thirteen stored view fields to null. The click listeners set in bind stay on the
     * views themselves, and nothing is done for the method-only login view.
     */
    @Override
    public void unbind(T target) {
        target.refreshLayoutCollect = null;
        target.rvCollect = null;
        target.layoutTipsLogin = null;
        target.tvTips1 = null;
        target.tvTips2 = null;
        target.imgTipsClose = null;
        target.layoutEmtpy = null;
        target.tvEmptyText = null;
        target.layoutFullListAddPlayList = null;
        target.layoutFullListDelete = null;
        target.layoutFullListSetTop = null;
        target.layoutFullListExitEdit = null;
        target.layoutEditMode = null;
    }
}
