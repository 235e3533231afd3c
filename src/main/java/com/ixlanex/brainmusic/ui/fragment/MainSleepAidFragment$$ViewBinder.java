/*
 * Binds the sleep-aid fragment's layout views into its package-visible fields and wires two click
 * actions to its methods. `bind` looks up each required id in `source`, casts the view to the
 * field's type and assigns it; `unbind` later clears those fields. `bind` must run on an inflated
 * layout before the fragment touches any bound field.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets the same binder fill any subclass of the fragment, since only the
 * inherited fields and methods are used.
 */
public class MainSleepAidFragment$$ViewBinder<T extends MainSleepAidFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // `findRequiredView` fails when the id is absent from the layout, and the quoted text
        // names the field in that failure message; `castView` then converts to the field's
        // declared type.
        target.mSleepTypeListRecyclerView = finder.castView((View)finder.findRequiredView(source, R.id.rv_type_list, "field 'mSleepTypeListRecyclerView'"), R.id.rv_type_list, "field 'mSleepTypeListRecyclerView'");
        target.mWaitSleepTypeListRecyclerView = finder.castView((View)finder.findRequiredView(source, R.id.rv_type_list_wait, "field 'mWaitSleepTypeListRecyclerView'"), R.id.rv_type_list_wait, "field 'mWaitSleepTypeListRecyclerView'");
        target.mExploreListRecyclerView = finder.castView((View)finder.findRequiredView(source, R.id.rv_explore_list, "field 'mExploreListRecyclerView'"), R.id.rv_explore_list, "field 'mExploreListRecyclerView'");
        target.mRootRelativeLayout = finder.castView((View)finder.findRequiredView(source, R.id.layout_root, "field 'mRootRelativeLayout'"), R.id.layout_root, "field 'mRootRelativeLayout'");
        target.mExploreMoreTextView = finder.castView((View)finder.findRequiredView(source, R.id.tv_explore_more, "field 'mExploreMoreTextView'"), R.id.tv_explore_more, "field 'mExploreMoreTextView'");
        target.refreshLayout = finder.castView((View)finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'"), R.id.refresh_view, "field 'refreshLayout'");
        target.title = finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
        target.mLoadErrorLinearLayout = finder.castView((View)finder.findRequiredView(source, R.id.ll_load_error, "field 'mLoadErrorLinearLayout'"), R.id.ll_load_error, "field 'mLoadErrorLinearLayout'");
        target.mLoadErrorImageView = finder.castView((View)finder.findRequiredView(source, R.id.iv_load_error, "field 'mLoadErrorImageView'"), R.id.iv_load_error, "field 'mLoadErrorImageView'");
        target.mLoadErrorTextView = finder.castView((View)finder.findRequiredView(source, R.id.tv_load_error, "field 'mLoadErrorTextView'"), R.id.tv_load_error, "field 'mLoadErrorTextView'");
        // One local is reused because the search view needs both a field assignment and a click
        // listener, while the refresh view needs only a listener.
        View view;
        view = finder.findRequiredView(source, R.id.itv_search, "field 'mIconTextView2' and method 'search'");
        target.mIconTextView2 = finder.castView(view, R.id.itv_search, "field 'mIconTextView2'");
        // The debouncing listener ignores repeated taps that arrive before it re-enables clicks,
        // so a quick double tap opens the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        // No field is kept for the retry view, so `unbind` has nothing to clear for it, and its
        // listener stays on the view.
        view = finder.findRequiredView(source, R.id.rcrl_refresh, "method 'refresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh();
            }
        });
    }

    /**
     * Nulls all eleven bound fields so the fragment holds no views after its layout is gone; click
     * listeners are left on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mSleepTypeListRecyclerView = null;
        target.mWaitSleepTypeListRecyclerView = null;
        target.mExploreListRecyclerView = null;
        target.mRootRelativeLayout = null;
        target.mExploreMoreTextView = null;
        target.refreshLayout = null;
        target.title = null;
        target.mLoadErrorLinearLayout = null;
        target.mLoadErrorImageView = null;
        target.mLoadErrorTextView = null;
        target.mIconTextView2 = null;
    }
}
