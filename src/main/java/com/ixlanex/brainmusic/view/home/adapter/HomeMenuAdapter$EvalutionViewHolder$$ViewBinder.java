/*
 * Connects an evaluation row holder to its views: bind looks up the pager, the title and the more
 * link in the row's item view by id and stores them in the holder. unbind clears the same three
 * fields, so the holder no longer keeps those views.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeMenuAdapter$EvalutionViewHolder$$ViewBinder<T extends HomeMenuAdapter.EvalutionViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.vp_evaluations, "field 'mViewPager'"), R.id.vp_evaluations, "field 'mViewPager'");
        target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'"), R.id.tv_title, "field 'mTitleTextView'");
        target.mMoreTextView = finder.castView(finder.findRequiredView(source, R.id.tv_more, "field 'mMoreTextView'"), R.id.tv_more, "field 'mMoreTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mTitleTextView = null;
        target.mMoreTextView = null;
    }
}
