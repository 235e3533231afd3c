/*
 * Binds the cover image, title and cover container of a VIP card row to the fields of
 * VipCardAdapter.MyHolder, throwing if an id is missing or has another view type, and nulls those
 * three fields on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

public class VipCardAdapter$MyHolder$$ViewBinder<T extends VipCardAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This binding must run before the holder constructor sets radius and mode on
        // imgHumanCategoryCover, since that field is null until then.
        view = finder.findRequiredView(source, R.id.img_human_category_cover, "field 'imgHumanCategoryCover'");
        target.imgHumanCategoryCover = (SDRoundImageView) finder.castView(view, R.id.img_human_category_cover, "field 'imgHumanCategoryCover'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.layout_img_human_category_cover, "field 'layoutImgHumanCategoryCover'");
        target.layoutImgHumanCategoryCover = (RelativeLayout) finder.castView(view, R.id.layout_img_human_category_cover, "field 'layoutImgHumanCategoryCover'");
    }

    @Override
    public void unbind(T target) {
        target.imgHumanCategoryCover = null;
        target.tvTitle = null;
        target.layoutImgHumanCategoryCover = null;
    }
}
