/*
 * Binds the mid-card holder's views after the base binder has set the tag views, taking seven
 * views from the item layout by id. unbind nulls these fields after the base fields. Every id is
 * required, so the mid layout must hold the brain icon list and the play controls too, even though
 * the adapter only hides the control layout for this card.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeMenuChildAdapter$MidHolder$$ViewBinder<T extends HomeMenuChildAdapter.MidHolder> extends HomeMenuChildAdapter$MyViewHolder$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.rvBrainIconList = finder.castView(finder.findRequiredView(source, R.id.rv_brain_icon_list, "field 'rvBrainIconList'"), R.id.rv_brain_icon_list, "field 'rvBrainIconList'");
        target.iconMusicControl = finder.castView(finder.findRequiredView(source, R.id.icon_music_control, "field 'iconMusicControl'"), R.id.icon_music_control, "field 'iconMusicControl'");
        target.layoutMusicControl = finder.castView(finder.findRequiredView(source, R.id.layout_music_control, "field 'layoutMusicControl'"), R.id.layout_music_control, "field 'layoutMusicControl'");
        target.imgCard = finder.castView(finder.findRequiredView(source, R.id.img_card, "field 'imgCard'"), R.id.img_card, "field 'imgCard'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvSubTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'"), R.id.tv_sub_title, "field 'tvSubTitle'");
        // The mask field is read from the view_dark_mask id, not from an id named after the field;
        // the adapter shows the mask only in dark mode.
        target.viewMask = finder.castView(finder.findRequiredView(source, R.id.view_dark_mask, "field 'viewMask'"), R.id.view_dark_mask, "field 'viewMask'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.rvBrainIconList = null;
        target.iconMusicControl = null;
        target.layoutMusicControl = null;
        target.imgCard = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.viewMask = null;
    }
}
