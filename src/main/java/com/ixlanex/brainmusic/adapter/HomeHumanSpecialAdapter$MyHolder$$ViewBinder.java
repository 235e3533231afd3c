/*
 * Connects each view field of a HomeHumanSpecialAdapter.MyHolder to its view in the row layout,
 * and releases them again. bind looks up seven views by resource id through the Finder, each as a
 * required view, and casts each one to its field's type. unbind sets the same seven fields to
 * null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

public class HomeHumanSpecialAdapter$MyHolder$$ViewBinder<T extends HomeHumanSpecialAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each found view just long enough for the cast that follows, so the seven
        // lookup-and-cast pairs do not depend on each other.
        View view;
        // The quoted field name goes with each id so the Finder can name the field in its error if
        // the view is absent or has the wrong type.
        view = finder.findRequiredView(source, R.id.img_human_category_cover, "field 'imgHumanCategoryCover'");
        target.imgHumanCategoryCover = (SDRoundImageView) finder.castView(view, R.id.img_human_category_cover, "field 'imgHumanCategoryCover'");
        view = finder.findRequiredView(source, R.id.tv_human_category_title, "field 'tvHumanCategoryTitle'");
        target.tvHumanCategoryTitle = (TextView) finder.castView(view, R.id.tv_human_category_title, "field 'tvHumanCategoryTitle'");
        view = finder.findRequiredView(source, R.id.tv_human_category_desc, "field 'tvHumanCategoryDesc'");
        target.tvHumanCategoryDesc = (TextView) finder.castView(view, R.id.tv_human_category_desc, "field 'tvHumanCategoryDesc'");
        view = finder.findRequiredView(source, R.id.rv_human_recommend, "field 'rvHumanRecommend'");
        target.rvHumanRecommend = (MyRecyclerView) finder.castView(view, R.id.rv_human_recommend, "field 'rvHumanRecommend'");
        view = finder.findRequiredView(source, R.id.layout_list, "field 'layoutList'");
        target.layoutList = (RoundCornerRelativeLayout) finder.castView(view, R.id.layout_list, "field 'layoutList'");
        view = finder.findRequiredView(source, R.id.img_gradient, "field 'imgGradient'");
        target.imgGradient = (SDRoundImageView) finder.castView(view, R.id.img_gradient, "field 'imgGradient'");
        view = finder.findRequiredView(source, R.id.layout_human_special_bg, "field 'layoutHumanSpecialBg'");
        target.layoutHumanSpecialBg = (MyRelativeLayout) finder.castView(view, R.id.layout_human_special_bg, "field 'layoutHumanSpecialBg'");
    }

    /**
     * Mirrors bind field for field, so the holder keeps no references to the views once it is
     * unbound; a field added to bind must also be cleared here.
     */
    @Override
    public void unbind(T target) {
        target.imgHumanCategoryCover = null;
        target.tvHumanCategoryTitle = null;
        target.tvHumanCategoryDesc = null;
        target.rvHumanRecommend = null;
        target.layoutList = null;
        target.imgGradient = null;
        target.layoutHumanSpecialBg = null;
    }
}
