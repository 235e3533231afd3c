/*
 * Binds the small-card holder's views. After the base binder sets the tag views, it takes the
 * brain icon list, play controls, cover image, both titles and the dark mask from the item layout
 * by id, casting each to its field's type. Because MyViewHolder's constructor runs this bind,
 * imgCard is already set when SmallHolder's constructor configures it. unbind nulls the fields so
 * a recycled holder no longer refers to the views.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeMenuChildAdapter$SmallHolder$$ViewBinder<T extends HomeMenuChildAdapter.SmallHolder> extends HomeMenuChildAdapter$MyViewHolder$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.rvBrainIconList = finder.castView(finder.findRequiredView(source, R.id.rv_brain_icon_list, "field 'rvBrainIconList'"), R.id.rv_brain_icon_list, "field 'rvBrainIconList'");
        target.iconMusicControl = finder.castView(finder.findRequiredView(source, R.id.icon_music_control, "field 'iconMusicControl'"), R.id.icon_music_control, "field 'iconMusicControl'");
        target.layoutMusicControl = finder.castView(finder.findRequiredView(source, R.id.layout_music_control, "field 'layoutMusicControl'"), R.id.layout_music_control, "field 'layoutMusicControl'");
        target.imgCard = finder.castView(finder.findRequiredView(source, R.id.img_card, "field 'imgCard'"), R.id.img_card, "field 'imgCard'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvSubTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'"), R.id.tv_sub_title, "field 'tvSubTitle'");
        // viewMask comes from the view_dark_mask id, the same id the mid binder uses.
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
