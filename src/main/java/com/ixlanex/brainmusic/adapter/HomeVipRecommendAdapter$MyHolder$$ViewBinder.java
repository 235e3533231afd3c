/*
 * Connects the three views of a VIP recommend item to the fields of
 * HomeVipRecommendAdapter.MyHolder. bind finds each id in the inflated item view through the
 * ButterKnife finder, casts it to the field's type and assigns it. unbind clears the same three
 * fields. MyHolder's constructor calls ButterKnife.bind, so these fields are filled before it
 * styles the image.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

public class HomeVipRecommendAdapter$MyHolder$$ViewBinder<T extends HomeVipRecommendAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required: an id missing from the layout stops binding with an error that
        // quotes the field name given here.
        view = finder.findRequiredView(source, R.id.dw_item_recommend_img, "field 'dwItemRecommendImg'");
        target.dwItemRecommendImg = finder.castView(view, R.id.dw_item_recommend_img, "field 'dwItemRecommendImg'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
        target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    }

    @Override
    public void unbind(T target) {
        target.dwItemRecommendImg = null;
        target.tvTitle = null;
        target.layoutRoot = null;
    }
}
