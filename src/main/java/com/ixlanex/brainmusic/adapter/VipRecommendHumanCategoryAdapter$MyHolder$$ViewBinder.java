/*
 * Connects a human-category list row's views to its holder fields by resource ID, and clears those
 * fields again on unbind. bind must run before the holder touches any of the four fields. With
 * findRequiredView, a layout that lacks one of these IDs fails at bind time rather than later, and
 * the quoted field text is what the error names.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class VipRecommendHumanCategoryAdapter$MyHolder$$ViewBinder<T extends VipRecommendHumanCategoryAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_human_category_title, "field 'tvHumanCategoryTitle'");
        target.tvHumanCategoryTitle = finder.castView(view, R.id.tv_human_category_title, "field 'tvHumanCategoryTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
        target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
        view = (View) finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
        target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
        view = (View) finder.findRequiredView(source, R.id.img_human_category_cover, "field 'imgHumanCategoryCover'");
        target.imgHumanCategoryCover = finder.castView(view, R.id.img_human_category_cover, "field 'imgHumanCategoryCover'");
    }

    @Override
    public void unbind(T target) {
        // After this the four fields are null until bind runs again, so the holder must not be
        // drawn in between.
        target.tvHumanCategoryTitle = null;
        target.tvCategory = null;
        target.layoutBg = null;
        target.imgHumanCategoryCover = null;
    }
}
