/*
 * Binds an rv recycler and a refresh layout of a CoaxPlayListFragment by resource id. Each view is
 * found as required, cast to the field's type and stored on the target, and unbind clears both
 * fields.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class CoaxPlayListFragment$$ViewBinder<T extends CoaxPlayListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = (MyRecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (StressRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    /**
     * Runs from the fragment's onDestroyView, after which its rv and refreshLayout are null.
     */
    @Override
    public void unbind(T target) {
        target.rv = null;
        target.refreshLayout = null;
    }
}
