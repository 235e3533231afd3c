/*
 * Connects each view field of a recommendation row's holder to its view by resource id, and
 * releases those views again. bind finds every id in the source and casts it into the matching
 * field of the target. unbind nulls the same fields so the holder no longer keeps the views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

/**
 * Typed to the adapter's row holder, whose package-visible fields it writes directly.
 */
public class HomeMusicRecommendRecyclerAdapter2$MyViewHolder$$ViewBinder<T extends HomeMusicRecommendRecyclerAdapter2.MyViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is not in the
        // layout, so all eight ids must exist in the row layout.
        view = (View) finder.findRequiredView(source, R.id.img_radio_item_cover, "field 'imgRadioItemCover'");
        target.imgRadioItemCover = finder.castView(view, R.id.img_radio_item_cover, "field 'imgRadioItemCover'");
        view = (View) finder.findRequiredView(source, R.id.layout_pause, "field 'layoutPause'");
        target.layoutPause = finder.castView(view, R.id.layout_pause, "field 'layoutPause'");
        view = (View) finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
        view = (View) finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
        target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
        view = (View) finder.findRequiredView(source, R.id.tv_vip_recommend, "field 'tvVipRecommend'");
        target.tvVipRecommend = finder.castView(view, R.id.tv_vip_recommend, "field 'tvVipRecommend'");
        view = (View) finder.findRequiredView(source, R.id.layout_item_radio_cover, "field 'layoutItemRadioCover'");
        target.layoutItemRadioCover = finder.castView(view, R.id.layout_item_radio_cover, "field 'layoutItemRadioCover'");
        view = (View) finder.findRequiredView(source, R.id.tv_music_title, "field 'tvMusicTitle'");
        target.tvMusicTitle = finder.castView(view, R.id.tv_music_title, "field 'tvMusicTitle'");
        view = (View) finder.findRequiredView(source, R.id.icon_play, "field 'iconPlay'");
        target.iconPlay = finder.castView(view, R.id.icon_play, "field 'iconPlay'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eight fields that bind filled; the holder must be bound again before its
        // views are used.
        target.imgRadioItemCover = null;
        target.layoutPause = null;
        target.progress = null;
        target.tvRecommend = null;
        target.tvVipRecommend = null;
        target.layoutItemRadioCover = null;
        target.tvMusicTitle = null;
        target.iconPlay = null;
    }
}
