/*
 * Binds the drawer row's views to the fields of MainDrawerListAdapter.MyViewHolder, and clears
 * them again. bind looks up each view by id in source and stores it on the holder, and unbind sets
 * the same nine fields back to null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

/**
 * ButterKnife
 */

public class MainDrawerListAdapter$MyViewHolder$$ViewBinder<T extends MainDrawerListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.imgIcon = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'"), R.id.img_icon, "field 'imgIcon'");
        target.tvAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'"), R.id.tv_action, "field 'tvAction'");
        target.tvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
        target.layoutItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'"), R.id.layout_item, "field 'layoutItem'");
        // viewGap and itemArrow are plain View fields, so they are stored without a castView step.
        target.viewGap = (View) finder.findRequiredView(source, R.id.view_gap, "field 'viewGap'");
        target.itemArrow = (View) finder.findRequiredView(source, R.id.img_item_arrow, "field 'itemArrow'");
        target.imgRedPoint = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_red_point, "field 'imgRedPoint'"), R.id.img_red_point, "field 'imgRedPoint'");
        target.tvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'");
        target.tvTextRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_text_right, "field 'tvTextRight'"), R.id.tv_text_right, "field 'tvTextRight'");
    }

    @Override
    public void unbind(T target) {
        target.imgIcon = null;
        target.tvAction = null;
        target.tvInfo = null;
        target.layoutItem = null;
        target.viewGap = null;
        target.itemArrow = null;
        target.imgRedPoint = null;
        target.tvTips = null;
        target.tvTextRight = null;
    }
}
