/*
 * Looks up the five views of a music recommendation row by resource ID, casts them to the field
 * types and assigns them to the holder; unbind nulls the same five fields. The holder calls bind
 * from its constructor, so onBindViewHolder can use the fields. If a layout lacks one of these
 * IDs, findRequiredView fails at once, and the quoted field name appears in that error.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class VipRecommendSQAdapter$MyHolder$$ViewBinder<T extends VipRecommendSQAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.layout_bg_music_shadow, "field 'layoutBgMusicShadow'");
        target.layoutBgMusicShadow = finder.castView(view, R.id.layout_bg_music_shadow, "field 'layoutBgMusicShadow'");
        view = (View) finder.findRequiredView(source, R.id.layout_bg_music, "field 'layoutBgMusic'");
        target.layoutBgMusic = finder.castView(view, R.id.layout_bg_music, "field 'layoutBgMusic'");
        view = (View) finder.findRequiredView(source, R.id.img_music_icon, "field 'imgMusicIcon'");
        target.imgMusicIcon = finder.castView(view, R.id.img_music_icon, "field 'imgMusicIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
        target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned. A field left out here would keep its view
        // referenced after unbind.
        target.layoutBgMusicShadow = null;
        target.layoutBgMusic = null;
        target.imgMusicIcon = null;
        target.tvTitle = null;
        target.tvRecommend = null;
    }
}
