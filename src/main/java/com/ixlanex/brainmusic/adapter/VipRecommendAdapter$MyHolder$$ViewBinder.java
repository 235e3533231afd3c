/*
 * Binds the three views of a VipRecommendAdapter row holder by id, casting each one to its field
 * type, and clears them again in unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class  VipRecommendAdapter$MyHolder$$ViewBinder<T extends VipRecommendAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Throws if the id is absent from the row layout or if the view has a different type.
        view = finder.findRequiredView(source, R.id.icon_recommend, "field 'iconRecommend'");
        target.iconRecommend = finder.castView(view, R.id.icon_recommend, "field 'iconRecommend'");
        view = finder.findRequiredView(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'");
        target.tvRecommendTitle = finder.castView(view, R.id.tv_recommend_title, "field 'tvRecommendTitle'");
        view = finder.findRequiredView(source, R.id.layout_radio_bg, "field 'layoutRadioBg'");
        target.layoutRadioBg = finder.castView(view, R.id.layout_radio_bg, "field 'layoutRadioBg'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.iconRecommend = null;
        target.tvRecommendTitle = null;
        target.layoutRadioBg = null;
    }
}
