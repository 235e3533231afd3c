/*
 * Connects a SceneFragment to its inflated layout: bind looks up each view by resource id, casts
 * it to the target field's type and stores it on the fragment, and unbind clears those fields
 * again. The three list fields are filled in the fixed order of the base, "2" and "3" ids, and
 * SceneFragment relies on that shared order to pair each cover with its title and subtitle by
 * index.
 */
package com.ixlanex.brainmusic.view.home;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class SceneFragment$$ViewBinder<T extends SceneFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_scenes, "field 'mRecyclerView'"), R.id.rv_scenes, "field 'mRecyclerView'");
        target.mDefaultBgImageView = finder.castView(finder.findRequiredView(source, R.id.iv_default_bg, "field 'mDefaultBgImageView'"), R.id.iv_default_bg, "field 'mDefaultBgImageView'");
        target.mLoadingLinearLayout = finder.castView(finder.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLinearLayout'"), R.id.ll_loading, "field 'mLoadingLinearLayout'");
        // Each list holds exactly three views; findRequiredView fails when an id is absent, and
        // the quoted text names the field in that failure.
        target.mCoverRoundCornerRelativeLayouts = ButterKnife.Finder.listOf((RoundCornerRelativeLayout)finder.findRequiredView(source, R.id.rcrl_cover_bg, "field 'mCoverRoundCornerRelativeLayouts'"), (RoundCornerRelativeLayout)finder.findRequiredView(source, R.id.rcrl_cover_bg2, "field 'mCoverRoundCornerRelativeLayouts'"), (RoundCornerRelativeLayout)finder.findRequiredView(source, R.id.rcrl_cover_bg3, "field 'mCoverRoundCornerRelativeLayouts'"));
        target.mTitles = ButterKnife.Finder.listOf(finder.findRequiredView(source, R.id.tv_scene_item_title, "field 'mTitles'"), finder.findRequiredView(source, R.id.tv_scene_item_title2, "field 'mTitles'"), finder.findRequiredView(source, R.id.tv_scene_item_title3, "field 'mTitles'"));
        target.mSubTitles = ButterKnife.Finder.listOf(finder.findRequiredView(source, R.id.tv_scene_item_sub_title, "field 'mSubTitles'"), finder.findRequiredView(source, R.id.tv_scene_item_sub_title2, "field 'mSubTitles'"), finder.findRequiredView(source, R.id.tv_scene_item_sub_title3, "field 'mSubTitles'"));
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be collected once the layout is gone; after this
        // runs the fragment finds these fields null.
        target.mRecyclerView = null;
        target.mDefaultBgImageView = null;
        target.mLoadingLinearLayout = null;
        target.mCoverRoundCornerRelativeLayouts = null;
        target.mTitles = null;
        target.mSubTitles = null;
    }
}
