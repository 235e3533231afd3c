/*
 * Connects the row holder of HomeCoaxListAdapter2 to its views: bind looks up each of the eight
 * views in the inflated row by resource id and stores it, cast to the field's declared type, in
 * the matching holder field, and unbind clears those same fields. ButterKnife.bind in the MyHolder
 * constructor is what runs bind, which is why the holder fields must stay reachable from this
 * package.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeCoaxListAdapter2$MyHolder$$ViewBinder<T extends HomeCoaxListAdapter2.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so if the row layout lacks an id, ButterKnife fails here and
        // names the quoted field in its error. A renamed view id has to change in both the layout
        // and this binder.
        view = finder.findRequiredView(source, R.id.img_disc, "field 'imgDisc'");
        target.imgDisc = finder.castView(view, R.id.img_disc, "field 'imgDisc'");
        view = finder.findRequiredView(source, R.id.img_radio_item_cover, "field 'imgRadioItemCover'");
        target.imgRadioItemCover = finder.castView(view, R.id.img_radio_item_cover, "field 'imgRadioItemCover'");
        view = finder.findRequiredView(source, R.id.layout_pause, "field 'layoutPause'");
        target.layoutPause = finder.castView(view, R.id.layout_pause, "field 'layoutPause'");
        view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
        target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
        view = finder.findRequiredView(source, R.id.tv_vip_recommend, "field 'tvVipRecommend'");
        target.tvVipRecommend = finder.castView(view, R.id.tv_vip_recommend, "field 'tvVipRecommend'");
        view = finder.findRequiredView(source, R.id.layout_item_radio_cover, "field 'layoutItemRadioCover'");
        target.layoutItemRadioCover = finder.castView(view, R.id.layout_item_radio_cover, "field 'layoutItemRadioCover'");
        view = finder.findRequiredView(source, R.id.tv_music_title, "field 'tvMusicTitle'");
        target.tvMusicTitle = finder.castView(view, R.id.tv_music_title, "field 'tvMusicTitle'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        // Setting every field that bind filled back to null drops the holder's references to the
        // row's views.
        target.imgDisc = null;
        target.imgRadioItemCover = null;
        target.layoutPause = null;
        target.tvRecommend = null;
        target.tvVipRecommend = null;
        target.layoutItemRadioCover = null;
        target.tvMusicTitle = null;
        target.progressBar = null;
    }
}
