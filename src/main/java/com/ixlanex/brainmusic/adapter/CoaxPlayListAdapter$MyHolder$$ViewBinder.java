/*
 * Attaches the ten view fields of a play list row holder to their views in the item layout when
 * bound. When unbound, it sets the same ten fields back to null, so the holder drops its views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class CoaxPlayListAdapter$MyHolder$$ViewBinder<T extends CoaxPlayListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails with the quoted field name if the id is missing from source or its
        // view is of another type. Every id listed here must therefore exist in the row layout.
        target.tvItemHumanPosition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_human_position, "field 'tvItemHumanPosition'"), R.id.tv_item_human_position, "field 'tvItemHumanPosition'");
        target.imgNewTag = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_new_tag, "field 'imgNewTag'"), R.id.img_new_tag, "field 'imgNewTag'");
        // imgDisc must be a RotateAnimationImageView, since the adapter calls its rotate method.
        target.imgDisc = (RotateAnimationImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_disc, "field 'imgDisc'"), R.id.img_disc, "field 'imgDisc'");
        target.imgHumanItemCover = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_human_item_cover, "field 'imgHumanItemCover'"), R.id.img_human_item_cover, "field 'imgHumanItemCover'");
        target.layoutItemHumanCover = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_item_human_cover, "field 'layoutItemHumanCover'"), R.id.layout_item_human_cover, "field 'layoutItemHumanCover'");
        target.tvItemHumanTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_human_title, "field 'tvItemHumanTitle'"), R.id.tv_item_human_title, "field 'tvItemHumanTitle'");
        target.tvItemHumanIntro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_human_intro, "field 'tvItemHumanIntro'"), R.id.tv_item_human_intro, "field 'tvItemHumanIntro'");
        target.tvHumanRecommendTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_human_recommend_tag, "field 'tvHumanRecommendTag'"), R.id.tv_human_recommend_tag, "field 'tvHumanRecommendTag'");
        target.layoutItemAlpha = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_item_alpha, "field 'layoutItemAlpha'"), R.id.layout_item_alpha, "field 'layoutItemAlpha'");
        target.itemHuman = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_human, "field 'itemHuman'"), R.id.item_human, "field 'itemHuman'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind filled, so a field added to bind needs a line here too.
        target.tvItemHumanPosition = null;
        target.imgNewTag = null;
        target.imgDisc = null;
        target.imgHumanItemCover = null;
        target.layoutItemHumanCover = null;
        target.tvItemHumanTitle = null;
        target.tvItemHumanIntro = null;
        target.tvHumanRecommendTag = null;
        target.layoutItemAlpha = null;
        target.itemHuman = null;
    }
}
