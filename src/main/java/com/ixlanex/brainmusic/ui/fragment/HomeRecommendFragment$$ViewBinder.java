/*
 * Copies three views from the inflated layout into the fragment's bound fields, and nulls those
 * fields again on unbind.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeRecommendFragment$$ViewBinder<T extends HomeRecommendFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks the id, so
        // a missing view surfaces at bind time rather than later as a null field.
        view = finder.findRequiredView(source, R.id.rv_recommend_list, "field 'rvRecommendList'");
        target.rvRecommendList = finder.castView(view, R.id.rv_recommend_list, "field 'rvRecommendList'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
        target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    }

    @Override
    public void unbind(T target) {
        // Called from ButterKnife.unbind in onDestroyView so the fragment holds no views after its
        // view is destroyed.
        target.rvRecommendList = null;
        target.refreshLayout = null;
        target.layoutRoot = null;
    }
}
