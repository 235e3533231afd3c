/*
 * Fills the eight view fields of a HomeDreamListAdapter.MyHolder from its item view and later
 * clears them; ButterKnife.bind on the holder uses this generated binder. Each field is found by
 * resource id with findRequiredView and then cast to its declared type by castView. The quoted
 * field name travels with each call so that a failure can name the field.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class HomeDreamListAdapter$MyHolder$$ViewBinder<T extends HomeDreamListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup must come before its cast, but the eight pairs do not depend on one another.
     * findRequiredView fails when the id is missing from source instead of returning null, so once
     * bind returns every field holds a view of the expected type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_radio_item_cover, "field 'imgRadioItemCover'");
        target.imgRadioItemCover = (MyImageView) finder.castView(view, R.id.img_radio_item_cover, "field 'imgRadioItemCover'");
        view = finder.findRequiredView(source, R.id.layout_pause, "field 'layoutPause'");
        target.layoutPause = (RelativeLayout) finder.castView(view, R.id.layout_pause, "field 'layoutPause'");
        view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
        target.tvRecommend = (TextView) finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
        view = finder.findRequiredView(source, R.id.tv_vip_recommend, "field 'tvVipRecommend'");
        target.tvVipRecommend = (TextView) finder.castView(view, R.id.tv_vip_recommend, "field 'tvVipRecommend'");
        view = finder.findRequiredView(source, R.id.layout_item_radio_cover, "field 'layoutItemRadioCover'");
        target.layoutItemRadioCover = (RelativeLayout) finder.castView(view, R.id.layout_item_radio_cover, "field 'layoutItemRadioCover'");
        view = finder.findRequiredView(source, R.id.tv_music_title, "field 'tvMusicTitle'");
        target.tvMusicTitle = (TextView) finder.castView(view, R.id.tv_music_title, "field 'tvMusicTitle'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
        target.progressBar = (CycleProgressBar) finder.castView(view, R.id.progress, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.icon_play, "field 'iconPlay'");
        target.iconPlay = (IconTextView) finder.castView(view, R.id.icon_play, "field 'iconPlay'");
    }

    /**
     * Nulls exactly the fields that bind set, which drops the holder's references to its views;
     * bind has to run again before any of these fields is used.
     */
    @Override public void unbind(T target) {
        target.imgRadioItemCover = null;
        target.layoutPause = null;
        target.tvRecommend = null;
        target.tvVipRecommend = null;
        target.layoutItemRadioCover = null;
        target.tvMusicTitle = null;
        target.progressBar = null;
        target.iconPlay = null;
    }
}
